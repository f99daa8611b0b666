/*
 * Sets the coupon detail activity's presenter field, taking a fresh value from the provider on
 * each call.
 */
package com.qualerix.halfoff.ui.couponpage;

import com.qualerix.halfoff.presenter.WZCouponBoundDtlPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WZCouponBoundDtlActivity_MembersInjector implements MembersInjector<WZCouponBoundDtlActivity> {
  private final Provider<WZCouponBoundDtlPresenter> mPresenterProvider;

  public WZCouponBoundDtlActivity_MembersInjector(Provider<WZCouponBoundDtlPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WZCouponBoundDtlActivity> create(Provider<WZCouponBoundDtlPresenter> mPresenterProvider) {
    return new WZCouponBoundDtlActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WZCouponBoundDtlActivity instance) {
    // injectMembers rejects a null instance, while the static injectMPresenter makes no such
    // check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(WZCouponBoundDtlActivity instance, Provider<WZCouponBoundDtlPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
