/*
 * Fills LoginPresenter's three injected fields from providers held since construction.
 * injectMembers sets all three at once, while each static method sets one field on a given
 * instance from a given provider. The fields are assigned directly, which compiles because they
 * are package-private and this class is in the same package.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.LogTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<LogTTWZApiManager> logTTWZApiManagerProvider;

  private final Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider;

  private final Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider;

  public LoginPresenter_MembersInjector(
      Provider<LogTTWZApiManager> logTTWZApiManagerProvider,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider) {
    this.logTTWZApiManagerProvider = logTTWZApiManagerProvider;
    this.ttwzAccountPreferenceProvider = ttwzAccountPreferenceProvider;
    this.commonTTWZApiManagerProvider = commonTTWZApiManagerProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<LogTTWZApiManager> logTTWZApiManagerProvider,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider) {
    return new LoginPresenter_MembersInjector(
        logTTWZApiManagerProvider, ttwzAccountPreferenceProvider, commonTTWZApiManagerProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // Refuses a null target with a NullPointerException before any provider is queried, so no
    // get() call is made for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() on its provider again. Whether presenters share instances
    // therefore depends on how those providers are scoped.
    instance.logTTWZApiManager = logTTWZApiManagerProvider.get();
    instance.ttwzAccountPreference = ttwzAccountPreferenceProvider.get();
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
  }

  /**
   * The static setters take the provider as an argument instead of using the stored ones, and do
   * no null check on the instance.
   */
  public static void injectLogTTWZApiManager(
      LoginPresenter instance, Provider<LogTTWZApiManager> logTTWZApiManagerProvider) {
    instance.logTTWZApiManager = logTTWZApiManagerProvider.get();
  }

  public static void injectTtwzAccountPreference(
      LoginPresenter instance, Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider) {
    instance.ttwzAccountPreference = ttwzAccountPreferenceProvider.get();
  }

  public static void injectCommonTTWZApiManager(
      LoginPresenter instance, Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider) {
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
  }
}
