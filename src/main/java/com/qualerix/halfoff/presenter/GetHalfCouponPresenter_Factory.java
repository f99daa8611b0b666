/*
 * Supplies GetHalfCouponPresenter instances to Dagger. Each get() creates a fresh presenter from
 * the current view, then fills its injected API managers and account preference through the
 * members injector.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.GetHalfCouponContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetHalfCouponPresenter_Factory implements Factory<GetHalfCouponPresenter> {
  private final MembersInjector<GetHalfCouponPresenter> getHalfCouponPresenterMembersInjector;

  private final Provider<GetHalfCouponContract.View> viewProvider;

  public GetHalfCouponPresenter_Factory(
      MembersInjector<GetHalfCouponPresenter> getHalfCouponPresenterMembersInjector,
      Provider<GetHalfCouponContract.View> viewProvider) {
    this.getHalfCouponPresenterMembersInjector = getHalfCouponPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public GetHalfCouponPresenter get() {
    // The view goes through the constructor, and the other dependencies are set on the built
    // object afterwards. MembersInjectors.injectMembers returns that same object, so callers get a
    // fully injected presenter.
    return MembersInjectors.injectMembers(
        getHalfCouponPresenterMembersInjector, new GetHalfCouponPresenter(viewProvider.get()));
  }

  public static Factory<GetHalfCouponPresenter> create(
      MembersInjector<GetHalfCouponPresenter> getHalfCouponPresenterMembersInjector,
      Provider<GetHalfCouponContract.View> viewProvider) {
    return new GetHalfCouponPresenter_Factory(getHalfCouponPresenterMembersInjector, viewProvider);
  }
}
