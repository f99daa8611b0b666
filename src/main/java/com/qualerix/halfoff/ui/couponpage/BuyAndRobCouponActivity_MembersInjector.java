/*
 * Sets BuyAndRobCouponActivity.mPresenter from a Provider, either through an instance made by
 * create or through the static injectMPresenter.
 */
package com.qualerix.halfoff.ui.couponpage;

import com.qualerix.halfoff.presenter.BuyAndRobCouponPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyAndRobCouponActivity_MembersInjector
implements MembersInjector<BuyAndRobCouponActivity> {
  private final Provider<BuyAndRobCouponPresenter> mPresenterProvider;

  public BuyAndRobCouponActivity_MembersInjector(
      Provider<BuyAndRobCouponPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BuyAndRobCouponActivity> create(
      Provider<BuyAndRobCouponPresenter> mPresenterProvider) {
    return new BuyAndRobCouponActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * A null activity throws NullPointerException; otherwise mPresenter gets whatever the provider
   * returns at the moment of the call.
   */
  @Override
  public void injectMembers(BuyAndRobCouponActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Makes the same assignment as injectMembers but has no null check, so a null instance fails on
   * the field write.
   */
  public static void injectMPresenter(
      BuyAndRobCouponActivity instance,
      Provider<BuyAndRobCouponPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
