/*
 * Fills UserCouponDtPresenter's injected fields, shopApiManager and userTTWZApiManager, from two
 * providers held since construction. injectMembers sets both at once and rejects a null instance
 * with a NullPointerException. The two static methods each set one field from a provider passed in
 * at the call. The factory's get() runs injectMembers right after construction, since the fields
 * stay empty until then.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCouponDtPresenter_MembersInjector
    implements MembersInjector<UserCouponDtPresenter> {
  private final Provider<ShopApiManager> shopApiManagerProvider;

  private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;

  public UserCouponDtPresenter_MembersInjector(
      Provider<ShopApiManager> shopApiManagerProvider,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    this.shopApiManagerProvider = shopApiManagerProvider;
    this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
  }

  public static MembersInjector<UserCouponDtPresenter> create(
      Provider<ShopApiManager> shopApiManagerProvider,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    return new UserCouponDtPresenter_MembersInjector(
        shopApiManagerProvider, userTTWZApiManagerProvider);
  }

  @Override
  public void injectMembers(UserCouponDtPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() on the provider, so the presenter receives whatever instance that
    // provider returns at that moment.
    instance.shopApiManager = shopApiManagerProvider.get();
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }

  public static void injectShopApiManager(
      UserCouponDtPresenter instance, Provider<ShopApiManager> shopApiManagerProvider) {
    instance.shopApiManager = shopApiManagerProvider.get();
  }

  public static void injectUserTTWZApiManager(
      UserCouponDtPresenter instance, Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }
}
