/*
 * Fills the four @Inject fields of a ModifyPasswordPresenter, taking each from its own provider.
 * injectMembers sets all four in one call and is the path the factory uses right after
 * construction. The static inject methods each set a single field from a provider passed in. Each
 * call asks the provider again, so whether presenters share an instance depends on how those
 * providers are bound.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.LogTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPasswordPresenter_MembersInjector implements MembersInjector<ModifyPasswordPresenter> {
  private final Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider;
  private final Provider<LogTTWZApiManager> logTTWZApiManagerProvider;
  private final Provider<TtwzUserPreference> ttwzUserPreferenceProvider;
  private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;

  /**
   * The providers are kept for the injector's lifetime; no value is fetched until injectMembers or
   * a static helper runs.
   */
  public ModifyPasswordPresenter_MembersInjector(
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider,
      Provider<LogTTWZApiManager> logTTWZApiManagerProvider,
      Provider<TtwzUserPreference> ttwzUserPreferenceProvider,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    this.commonTTWZApiManagerProvider = commonTTWZApiManagerProvider;
    this.logTTWZApiManagerProvider = logTTWZApiManagerProvider;
    this.ttwzUserPreferenceProvider = ttwzUserPreferenceProvider;
    this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
  }

  @Override
  public void injectMembers(ModifyPasswordPresenter instance) {
    // A null presenter fails at once with a NullPointerException instead of at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection; none of these assignments reads another field, so
    // their order does not matter.
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
    instance.logTTWZApiManager = logTTWZApiManagerProvider.get();
    instance.ttwzUserPreference = ttwzUserPreferenceProvider.get();
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }

  /**
   * Argument order must match the constructor: common manager, log manager, preference, then user
   * manager.
   */
  public static MembersInjector<ModifyPasswordPresenter> create(
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider,
      Provider<LogTTWZApiManager> logTTWZApiManagerProvider,
      Provider<TtwzUserPreference> ttwzUserPreferenceProvider,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    return new ModifyPasswordPresenter_MembersInjector(
        commonTTWZApiManagerProvider, logTTWZApiManagerProvider, ttwzUserPreferenceProvider,
        userTTWZApiManagerProvider);
  }

  /**
   * Sets just commonTTWZApiManager from the given provider and leaves the other fields as they
   * are.
   */
  public static void injectCommonTTWZApiManager(ModifyPasswordPresenter instance, Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider) {
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
  }

  public static void injectLogTTWZApiManager(ModifyPasswordPresenter instance, Provider<LogTTWZApiManager> logTTWZApiManagerProvider) {
    instance.logTTWZApiManager = logTTWZApiManagerProvider.get();
  }

  public static void injectTtwzUserPreference(ModifyPasswordPresenter instance, Provider<TtwzUserPreference> ttwzUserPreferenceProvider) {
    instance.ttwzUserPreference = ttwzUserPreferenceProvider.get();
  }
}
