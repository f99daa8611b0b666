/*
 * Dagger factory that builds a new WZCouponNotBoundDtlPresenter on every get() call. The view from
 * viewProvider goes into the constructor, and then the members injector fills in the injected
 * fields. Because injection follows construction, the presenter's constructor must not use those
 * fields.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.WZCouponNotBoundDtlContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WZCouponNotBoundDtlPresenter_Factory implements Factory<WZCouponNotBoundDtlPresenter> {
  private final MembersInjector<WZCouponNotBoundDtlPresenter>
      wZCouponNotBoundDtlPresenterMembersInjector;

  private final Provider<WZCouponNotBoundDtlContract.View> viewProvider;

  public WZCouponNotBoundDtlPresenter_Factory(
      MembersInjector<WZCouponNotBoundDtlPresenter> wZCouponNotBoundDtlPresenterMembersInjector,
      Provider<WZCouponNotBoundDtlContract.View> viewProvider) {
    this.wZCouponNotBoundDtlPresenterMembersInjector = wZCouponNotBoundDtlPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public WZCouponNotBoundDtlPresenter get() {
    // Nothing is cached here; each call returns a freshly constructed and injected presenter.
    return MembersInjectors.injectMembers(
        wZCouponNotBoundDtlPresenterMembersInjector,
        new WZCouponNotBoundDtlPresenter(viewProvider.get()));
  }

  /**
   * Static entry point that wraps the two arguments in a new factory.
   */
  public static Factory<WZCouponNotBoundDtlPresenter> create(
      MembersInjector<WZCouponNotBoundDtlPresenter> wZCouponNotBoundDtlPresenterMembersInjector,
      Provider<WZCouponNotBoundDtlContract.View> viewProvider) {
    return new WZCouponNotBoundDtlPresenter_Factory(
        wZCouponNotBoundDtlPresenterMembersInjector, viewProvider);
  }
}
