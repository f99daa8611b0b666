/*
 * Builds a BuyAndRobCouponPresenter for Dagger. get constructs the presenter with a view from the
 * provider, then runs the members injector so its API managers and account preference are set
 * before it is returned. create is a static wrapper around the constructor.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.BuyAndRobCouponContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BuyAndRobCouponPresenter_Factory implements Factory<BuyAndRobCouponPresenter> {
  // Fills the presenter's @Inject fields after construction, so its constructor cannot use them.
  private final MembersInjector<BuyAndRobCouponPresenter> buyAndRobCouponPresenterMembersInjector;

  private final Provider<BuyAndRobCouponContract.View> viewProvider;

  public BuyAndRobCouponPresenter_Factory(
      MembersInjector<BuyAndRobCouponPresenter> buyAndRobCouponPresenterMembersInjector,
      Provider<BuyAndRobCouponContract.View> viewProvider) {
    this.buyAndRobCouponPresenterMembersInjector = buyAndRobCouponPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public BuyAndRobCouponPresenter get() {
    // A view is fetched on each get, and injectMembers returns the same presenter it filled.
    return MembersInjectors.injectMembers(buyAndRobCouponPresenterMembersInjector, new BuyAndRobCouponPresenter(viewProvider.get()));
  }

  public static Factory<BuyAndRobCouponPresenter> create(
      MembersInjector<BuyAndRobCouponPresenter> buyAndRobCouponPresenterMembersInjector,
      Provider<BuyAndRobCouponContract.View> viewProvider) {
    return new BuyAndRobCouponPresenter_Factory(buyAndRobCouponPresenterMembersInjector, viewProvider);
  }
}
