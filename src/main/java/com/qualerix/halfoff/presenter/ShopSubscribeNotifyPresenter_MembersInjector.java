/*
 * Fills the two @Inject fields of ShopSubscribeNotifyPresenter, shopApiManager and
 * userTTWZApiManager, from providers stored at construction. injectMembers sets both at once and
 * is the step the factory runs after building the presenter. The static inject methods each set
 * one field from a provider passed in with the call.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopSubscribeNotifyPresenter_MembersInjector
    implements MembersInjector<ShopSubscribeNotifyPresenter> {
  private final Provider<ShopApiManager> shopApiManagerProvider;

  private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;

  public ShopSubscribeNotifyPresenter_MembersInjector(
      Provider<ShopApiManager> shopApiManagerProvider,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    this.shopApiManagerProvider = shopApiManagerProvider;
    this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
  }

  public static MembersInjector<ShopSubscribeNotifyPresenter> create(
      Provider<ShopApiManager> shopApiManagerProvider,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    return new ShopSubscribeNotifyPresenter_MembersInjector(
        shopApiManagerProvider, userTTWZApiManagerProvider);
  }

  @Override
  public void injectMembers(ShopSubscribeNotifyPresenter instance) {
    // A null instance fails at once with a NullPointerException and no field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get is called on every injection, so the instance receives whatever the
    // provider yields at that moment.
    instance.shopApiManager = shopApiManagerProvider.get();
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }

  /**
   * Unlike injectMembers, these static setters do not check instance for null, so a null instance
   * throws only when the field is assigned.
   */
  public static void injectShopApiManager(
      ShopSubscribeNotifyPresenter instance, Provider<ShopApiManager> shopApiManagerProvider) {
    instance.shopApiManager = shopApiManagerProvider.get();
  }

  public static void injectUserTTWZApiManager(
      ShopSubscribeNotifyPresenter instance,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }
}
