/*
 * Fills a BindingPhonePresenter's three injected fields from stored Dagger providers, pulling one
 * value from each provider on every injectMembers call. The static inject methods set a single
 * field from a provider the caller passes in, independent of the stored ones.
 * BindingPhonePresenter_Factory takes a MembersInjector of this type to complete a presenter after
 * construction.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindingPhonePresenter_MembersInjector implements MembersInjector<BindingPhonePresenter> {
  private final Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider;

  private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;

  private final Provider<TtwzUserPreference> ttwzUserPreferenceProvider;

  public BindingPhonePresenter_MembersInjector(
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<TtwzUserPreference> ttwzUserPreferenceProvider) {
    this.commonTTWZApiManagerProvider = commonTTWZApiManagerProvider;
    this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
    this.ttwzUserPreferenceProvider = ttwzUserPreferenceProvider;
  }

  public static MembersInjector<BindingPhonePresenter> create(
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<TtwzUserPreference> ttwzUserPreferenceProvider) {
    return new BindingPhonePresenter_MembersInjector(
        commonTTWZApiManagerProvider,
        userTTWZApiManagerProvider,
        ttwzUserPreferenceProvider);
  }

  @Override
  public void injectMembers(BindingPhonePresenter instance) {
    // Null is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are called in this order; if one throws, the fields after it keep their previous
    // values.
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
    instance.ttwzUserPreference = ttwzUserPreferenceProvider.get();
  }

  /**
   * Uses the given provider, not the stored one; a null instance fails at the field write.
   */
  public static void injectCommonTTWZApiManager(
      BindingPhonePresenter instance,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider) {
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
  }

  public static void injectUserTTWZApiManager(
      BindingPhonePresenter instance,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }

  public static void injectTtwzUserPreference(
      BindingPhonePresenter instance,
      Provider<TtwzUserPreference> ttwzUserPreferenceProvider) {
    instance.ttwzUserPreference = ttwzUserPreferenceProvider.get();
  }
}
