/*
 * Sets WZCouponBoundDtlPresenter's two injected fields from providers held since construction.
 * injectMembers fills shopApiManager and userTTWZApiManager together and throws a
 * NullPointerException for a null instance. The two static methods each fill one field from a
 * provider given at the call, with no null check of their own.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WZCouponBoundDtlPresenter_MembersInjector
    implements MembersInjector<WZCouponBoundDtlPresenter> {
  private final Provider<ShopApiManager> shopApiManagerProvider;

  private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;

  public WZCouponBoundDtlPresenter_MembersInjector(
      Provider<ShopApiManager> shopApiManagerProvider,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    this.shopApiManagerProvider = shopApiManagerProvider;
    this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
  }

  public static MembersInjector<WZCouponBoundDtlPresenter> create(
      Provider<ShopApiManager> shopApiManagerProvider,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    return new WZCouponBoundDtlPresenter_MembersInjector(
        shopApiManagerProvider, userTTWZApiManagerProvider);
  }

  @Override
  public void injectMembers(WZCouponBoundDtlPresenter instance) {
    // A null presenter fails here with a clear message rather than at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called on every injection, so the presenter gets whatever that
    // provider returns at that moment.
    instance.shopApiManager = shopApiManagerProvider.get();
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }

  public static void injectShopApiManager(
      WZCouponBoundDtlPresenter instance, Provider<ShopApiManager> shopApiManagerProvider) {
    instance.shopApiManager = shopApiManagerProvider.get();
  }

  public static void injectUserTTWZApiManager(
      WZCouponBoundDtlPresenter instance, Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }
}
