/*
 * Sets UsedCouponListActivity's mPresenter field from a Dagger Provider. The instance
 * injectMembers, reached through create or the constructor, and the static injectMPresenter all
 * call mPresenterProvider.get() once per injection and assign the result directly to the field.
 */
package com.qualerix.halfoff.ui.coupon.activity;

import com.qualerix.halfoff.presenter.UsedCouponListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsedCouponListActivity_MembersInjector implements MembersInjector<UsedCouponListActivity> {
  private final Provider<UsedCouponListPresenter> mPresenterProvider;

  public UsedCouponListActivity_MembersInjector(Provider<UsedCouponListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UsedCouponListActivity> create(
      Provider<UsedCouponListPresenter> mPresenterProvider) {
    return new UsedCouponListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UsedCouponListActivity instance) {
    // Refuses a null target with NullPointerException before the assignment is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form of the same field assignment; unlike injectMembers it does no null check on the
   * instance.
   */
  public static void injectMPresenter(
      UsedCouponListActivity instance, Provider<UsedCouponListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
