/*
 * Sets the activity's mPresenter field from a Provider, calling get() at each injection. Whether
 * that yields a new or a shared presenter depends on the provider's scope.
 */
package com.qualerix.halfoff.ui.couponloseefficacy.activity;

import com.qualerix.halfoff.presenter.InvalidCouponDtlPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvalidCouponDtlActivity_MembersInjector
    implements MembersInjector<InvalidCouponDtlActivity> {
  private final Provider<InvalidCouponDtlPresenter> mPresenterProvider;

  public InvalidCouponDtlActivity_MembersInjector(
      Provider<InvalidCouponDtlPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InvalidCouponDtlActivity> create(
      Provider<InvalidCouponDtlPresenter> mPresenterProvider) {
    return new InvalidCouponDtlActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InvalidCouponDtlActivity instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Does the same assignment for a single instance, without the null check.
   */
  public static void injectMPresenter(InvalidCouponDtlActivity instance,
      Provider<InvalidCouponDtlPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
