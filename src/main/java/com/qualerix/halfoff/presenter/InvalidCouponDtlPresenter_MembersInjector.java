/*
 * Sets the shopApiManager field of an InvalidCouponDtlPresenter from a Provider. This happens
 * either through injectMembers, which first rejects a null presenter, or through the static
 * injectShopApiManager for a single assignment.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvalidCouponDtlPresenter_MembersInjector
    implements MembersInjector<InvalidCouponDtlPresenter> {
  private final Provider<ShopApiManager> shopApiManagerProvider;

  public InvalidCouponDtlPresenter_MembersInjector(
      Provider<ShopApiManager> shopApiManagerProvider) {
    this.shopApiManagerProvider = shopApiManagerProvider;
  }

  public static MembersInjector<InvalidCouponDtlPresenter> create(
      Provider<ShopApiManager> shopApiManagerProvider) {
    return new InvalidCouponDtlPresenter_MembersInjector(shopApiManagerProvider);
  }

  @Override
  public void injectMembers(InvalidCouponDtlPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on each injection, so whether presenters share a manager follows the
    // provider's binding.
    instance.shopApiManager = shopApiManagerProvider.get();
  }

  public static void injectShopApiManager(
      InvalidCouponDtlPresenter instance, Provider<ShopApiManager> shopApiManagerProvider) {
    instance.shopApiManager = shopApiManagerProvider.get();
  }
}
