/*
 * Sets the three @Inject fields of GetHalfCouponPresenter, two API managers and the account
 * preference, from providers supplied at construction. injectMembers sets all three in one pass.
 * Each static helper sets a single field from a provider passed in per call, so a caller can
 * inject fields one at a time.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetHalfCouponPresenter_MembersInjector
    implements MembersInjector<GetHalfCouponPresenter> {
  /**
   * There is one provider per injected field. They are held for the injector's lifetime and
   * queried on every injection.
   */
  private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;

  private final Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider;

  private final Provider<TtwzAccountPreference> accountPreferenceProvider;

  public GetHalfCouponPresenter_MembersInjector(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider,
      Provider<TtwzAccountPreference> accountPreferenceProvider) {
    this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
    this.commonTTWZApiManagerProvider = commonTTWZApiManagerProvider;
    this.accountPreferenceProvider = accountPreferenceProvider;
  }

  public static MembersInjector<GetHalfCouponPresenter> create(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider,
      Provider<TtwzAccountPreference> accountPreferenceProvider) {
    return new GetHalfCouponPresenter_MembersInjector(
        userTTWZApiManagerProvider, commonTTWZApiManagerProvider, accountPreferenceProvider);
  }

  @Override
  public void injectMembers(GetHalfCouponPresenter instance) {
    // A null presenter fails fast with a NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order, and each provider's get() runs once per injection.
    // The providers' scoping therefore decides whether presenters share instances.
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
    instance.accountPreference = accountPreferenceProvider.get();
  }

  /**
   * The static helpers do no null check; a null instance fails on the field write.
   */
  public static void injectUserTTWZApiManager(
      GetHalfCouponPresenter instance, Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }

  public static void injectCommonTTWZApiManager(
      GetHalfCouponPresenter instance,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider) {
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
  }

  public static void injectAccountPreference(
      GetHalfCouponPresenter instance, Provider<TtwzAccountPreference> accountPreferenceProvider) {
    instance.accountPreference = accountPreferenceProvider.get();
  }
}
