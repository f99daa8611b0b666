/*
 * Fills the activity's presenter field from a Provider for Dagger's member injection.
 * injectMembers rejects a null target with NullPointerException and only then fetches a presenter.
 * The static injectMPresenter does the same assignment without the null check. Each call asks the
 * provider again, so whether the instance is shared depends on how the provider is bound.
 */
package com.qualerix.halfoff.ui.orderpage.activity;

import com.qualerix.halfoff.presenter.OrderCouponDtlPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCouponDtlActivity_MembersInjector implements MembersInjector<OrderCouponDtlActivity> {
  private final Provider<OrderCouponDtlPresenter> mPresenterProvider;

  public OrderCouponDtlActivity_MembersInjector(Provider<OrderCouponDtlPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderCouponDtlActivity> create(Provider<OrderCouponDtlPresenter> mPresenterProvider) {
    return new OrderCouponDtlActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderCouponDtlActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(OrderCouponDtlActivity instance,
      Provider<OrderCouponDtlPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
