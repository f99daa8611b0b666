/*
 * Builds ShopCouponDtlPresenter instances for Dagger. Each get() call constructs a new presenter
 * from the view that viewProvider supplies. It then passes the presenter to the members injector,
 * so the injected fields are filled before the presenter is returned.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.ShopCouponDtlContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShopCouponDtlPresenter_Factory implements Factory<ShopCouponDtlPresenter> {
  private final MembersInjector<ShopCouponDtlPresenter> shopCouponDtlPresenterMembersInjector;

  private final Provider<ShopCouponDtlContract.View> viewProvider;

  public ShopCouponDtlPresenter_Factory(
      MembersInjector<ShopCouponDtlPresenter> shopCouponDtlPresenterMembersInjector,
      Provider<ShopCouponDtlContract.View> viewProvider) {
    this.shopCouponDtlPresenterMembersInjector = shopCouponDtlPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public ShopCouponDtlPresenter get() {
    // Constructor injection comes first and field injection second, so the API fields are set only
    // after the view is in place.
    return MembersInjectors.injectMembers(
        shopCouponDtlPresenterMembersInjector, new ShopCouponDtlPresenter(viewProvider.get()));
  }

  public static Factory<ShopCouponDtlPresenter> create(
      MembersInjector<ShopCouponDtlPresenter> shopCouponDtlPresenterMembersInjector,
      Provider<ShopCouponDtlContract.View> viewProvider) {
    return new ShopCouponDtlPresenter_Factory(shopCouponDtlPresenterMembersInjector, viewProvider);
  }
}
