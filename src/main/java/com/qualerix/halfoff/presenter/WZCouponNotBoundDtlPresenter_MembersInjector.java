/*
 * Assigns the four injected dependencies of WZCouponNotBoundDtlPresenter from their providers,
 * either all at once through injectMembers or one at a time through the static inject methods. The
 * presenter's fields are package-private, which is what lets this class, in the same package,
 * write them directly. The factory's get() passes each new presenter through here right after
 * constructing it.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WZCouponNotBoundDtlPresenter_MembersInjector
    implements MembersInjector<WZCouponNotBoundDtlPresenter> {
  /**
   * There is one provider per injected field, and each is asked for a value on every injection, so
   * whether presenters share an instance depends on how that provider is bound.
   */
  private final Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider;

  private final Provider<TtwzAccountPreference> accountPreferenceProvider;

  private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;

  private final Provider<ShopApiManager> shopApiManagerProvider;

  public WZCouponNotBoundDtlPresenter_MembersInjector(
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider,
      Provider<TtwzAccountPreference> accountPreferenceProvider,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<ShopApiManager> shopApiManagerProvider) {
    this.commonTTWZApiManagerProvider = commonTTWZApiManagerProvider;
    this.accountPreferenceProvider = accountPreferenceProvider;
    this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
    this.shopApiManagerProvider = shopApiManagerProvider;
  }

  /**
   * Static creator with the same effect as calling the constructor.
   */
  public static MembersInjector<WZCouponNotBoundDtlPresenter> create(
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider,
      Provider<TtwzAccountPreference> accountPreferenceProvider,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<ShopApiManager> shopApiManagerProvider) {
    return new WZCouponNotBoundDtlPresenter_MembersInjector(
        commonTTWZApiManagerProvider,
        accountPreferenceProvider,
        userTTWZApiManagerProvider,
        shopApiManagerProvider);
  }

  @Override
  public void injectMembers(WZCouponNotBoundDtlPresenter instance) {
    // A null target fails fast with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // No field is read during injection, so the order of these assignments carries no dependency.
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
    instance.accountPreference = accountPreferenceProvider.get();
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
    instance.shopApiManager = shopApiManagerProvider.get();
  }

  /**
   * Sets just this one field from the given provider and leaves the other three untouched.
   */
  public static void injectCommonTTWZApiManager(
      WZCouponNotBoundDtlPresenter instance,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider) {
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
  }

  public static void injectAccountPreference(
      WZCouponNotBoundDtlPresenter instance,
      Provider<TtwzAccountPreference> accountPreferenceProvider) {
    instance.accountPreference = accountPreferenceProvider.get();
  }

  public static void injectUserTTWZApiManager(
      WZCouponNotBoundDtlPresenter instance,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }

  public static void injectShopApiManager(
      WZCouponNotBoundDtlPresenter instance, Provider<ShopApiManager> shopApiManagerProvider) {
    instance.shopApiManager = shopApiManagerProvider.get();
  }
}
