/*
 * Supplies WZCouponBoundDtlPresenter instances. get() constructs one with the view taken from
 * viewProvider, then passes it through the members injector, so its shopApiManager and
 * userTTWZApiManager fields are set before it is returned. The constructor and the static create
 * method only store the injector and the view provider. Nothing is built until get() is called,
 * and each get() call builds a new presenter.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.WZCouponBoundDtlContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WZCouponBoundDtlPresenter_Factory implements Factory<WZCouponBoundDtlPresenter> {
  private final MembersInjector<WZCouponBoundDtlPresenter>
      wZCouponBoundDtlPresenterMembersInjector;

  private final Provider<WZCouponBoundDtlContract.View> viewProvider;

  public WZCouponBoundDtlPresenter_Factory(
      MembersInjector<WZCouponBoundDtlPresenter> wZCouponBoundDtlPresenterMembersInjector,
      Provider<WZCouponBoundDtlContract.View> viewProvider) {
    this.wZCouponBoundDtlPresenterMembersInjector = wZCouponBoundDtlPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public WZCouponBoundDtlPresenter get() {
    return MembersInjectors.injectMembers(
        wZCouponBoundDtlPresenterMembersInjector, new WZCouponBoundDtlPresenter(viewProvider.get()));
  }

  public static Factory<WZCouponBoundDtlPresenter> create(
      MembersInjector<WZCouponBoundDtlPresenter> wZCouponBoundDtlPresenterMembersInjector,
      Provider<WZCouponBoundDtlContract.View> viewProvider) {
    return new WZCouponBoundDtlPresenter_Factory(
        wZCouponBoundDtlPresenterMembersInjector, viewProvider);
  }
}
