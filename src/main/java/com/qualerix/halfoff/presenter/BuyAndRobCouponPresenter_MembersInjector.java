/*
 * Fills the five injected fields of a BuyAndRobCouponPresenter from javax.inject providers, which
 * Dagger passes in when it builds the injector. injectMembers sets all five fields in one call,
 * while the static inject methods each set a single field. The injector keeps no state besides its
 * providers, so one instance can inject any number of presenters.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.DrawCouponApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyAndRobCouponPresenter_MembersInjector implements MembersInjector<BuyAndRobCouponPresenter> {
  /**
   * Each provider backs the presenter field of the same type; it is kept for the injector's whole
   * life and asked for a value on every injection.
   */
  private final Provider<ShopApiManager> shopApiManagerProvider;

  private final Provider<DrawCouponApiManager> drawCouponApiManagerProvider;

  private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;

  private final Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider;

  private final Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider;

  public BuyAndRobCouponPresenter_MembersInjector(
      Provider<ShopApiManager> shopApiManagerProvider,
      Provider<DrawCouponApiManager> drawCouponApiManagerProvider,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider) {
    this.shopApiManagerProvider = shopApiManagerProvider;
    this.drawCouponApiManagerProvider = drawCouponApiManagerProvider;
    this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
    this.commonTTWZApiManagerProvider = commonTTWZApiManagerProvider;
    this.ttwzAccountPreferenceProvider = ttwzAccountPreferenceProvider;
  }

  /**
   * Returns a new injector holding the given providers unchanged; no provider is called here, so
   * values are fetched only when injection runs.
   */
  public static MembersInjector<BuyAndRobCouponPresenter> create(
      Provider<ShopApiManager> shopApiManagerProvider,
      Provider<DrawCouponApiManager> drawCouponApiManagerProvider,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider) {
    return new BuyAndRobCouponPresenter_MembersInjector(
        shopApiManagerProvider,
        drawCouponApiManagerProvider,
        userTTWZApiManagerProvider,
        commonTTWZApiManagerProvider,
        ttwzAccountPreferenceProvider);
  }

  @Override
  public void injectMembers(BuyAndRobCouponPresenter instance) {
    // The null check runs before any provider is touched, so injecting into null throws a
    // NullPointerException and fetches no values.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is called once per injection, in the order the fields are listed; whether
    // repeated calls give one shared object or a new one depends on how the provider was bound,
    // not on this class.
    instance.shopApiManager = shopApiManagerProvider.get();
    instance.drawCouponApiManager = drawCouponApiManagerProvider.get();
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
    instance.ttwzAccountPreference = ttwzAccountPreferenceProvider.get();
  }

  /**
   * Sets only this one field; unlike injectMembers it has no null check, so with a null instance
   * the provider is still asked for a value before the field write throws.
   */
  public static void injectShopApiManager(
      BuyAndRobCouponPresenter instance, Provider<ShopApiManager> shopApiManagerProvider) {
    instance.shopApiManager = shopApiManagerProvider.get();
  }

  public static void injectDrawCouponApiManager(
      BuyAndRobCouponPresenter instance,
      Provider<DrawCouponApiManager> drawCouponApiManagerProvider) {
    instance.drawCouponApiManager = drawCouponApiManagerProvider.get();
  }

  public static void injectUserTTWZApiManager(
      BuyAndRobCouponPresenter instance,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }

  public static void injectCommonTTWZApiManager(
      BuyAndRobCouponPresenter instance,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider) {
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
  }

  public static void injectTtwzAccountPreference(
      BuyAndRobCouponPresenter instance,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider) {
    instance.ttwzAccountPreference = ttwzAccountPreferenceProvider.get();
  }
}
