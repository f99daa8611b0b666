/*
 * Fills the three API manager fields of a ShopCouponDtlPresenter from their providers.
 * injectMembers checks for null and then sets all three fields in one pass. Each static inject
 * method sets a single field, taking one value from the given provider per call. The presenter
 * fields are written directly, so they have to stay non-private and visible to this package.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.DrawCouponApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopCouponDtlPresenter_MembersInjector
    implements MembersInjector<ShopCouponDtlPresenter> {
  private final Provider<ShopApiManager> shopApiManagerProvider;

  private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;

  private final Provider<DrawCouponApiManager> drawCouponApiManagerProvider;

  public ShopCouponDtlPresenter_MembersInjector(
      Provider<ShopApiManager> shopApiManagerProvider,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<DrawCouponApiManager> drawCouponApiManagerProvider) {
    this.shopApiManagerProvider = shopApiManagerProvider;
    this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
    this.drawCouponApiManagerProvider = drawCouponApiManagerProvider;
  }

  public static MembersInjector<ShopCouponDtlPresenter> create(
      Provider<ShopApiManager> shopApiManagerProvider,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<DrawCouponApiManager> drawCouponApiManagerProvider) {
    return new ShopCouponDtlPresenter_MembersInjector(
        shopApiManagerProvider, userTTWZApiManagerProvider, drawCouponApiManagerProvider);
  }

  @Override
  public void injectMembers(ShopCouponDtlPresenter instance) {
    // A null target fails here with an explicit message, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection, so whether two presenters share a manager depends
    // on how that provider is bound.
    instance.shopApiManager = shopApiManagerProvider.get();
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
    instance.drawCouponApiManager = drawCouponApiManagerProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field setters do no null check on the instance, so a null
   * one fails on the field write.
   */
  public static void injectShopApiManager(
      ShopCouponDtlPresenter instance, Provider<ShopApiManager> shopApiManagerProvider) {
    instance.shopApiManager = shopApiManagerProvider.get();
  }

  public static void injectUserTTWZApiManager(
      ShopCouponDtlPresenter instance, Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }

  public static void injectDrawCouponApiManager(
      ShopCouponDtlPresenter instance, Provider<DrawCouponApiManager> drawCouponApiManagerProvider) {
    instance.drawCouponApiManager = drawCouponApiManagerProvider.get();
  }
}
