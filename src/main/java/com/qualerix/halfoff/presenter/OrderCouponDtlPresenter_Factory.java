/*
 * Builds OrderCouponDtlPresenter instances for Dagger. get constructs a presenter with the view
 * from viewProvider, then runs the members injector on it and returns that same instance. Because
 * injection follows construction, shopApiManager and userTTWZApiManager are still null while the
 * constructor runs. create only wraps the two arguments.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.OrderCouponDtlContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderCouponDtlPresenter_Factory implements Factory<OrderCouponDtlPresenter> {
  private final MembersInjector<OrderCouponDtlPresenter> orderCouponDtlPresenterMembersInjector;
  private final Provider<OrderCouponDtlContract.View> viewProvider;

  public OrderCouponDtlPresenter_Factory(
      MembersInjector<OrderCouponDtlPresenter> orderCouponDtlPresenterMembersInjector,
      Provider<OrderCouponDtlContract.View> viewProvider) {
    this.orderCouponDtlPresenterMembersInjector = orderCouponDtlPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public OrderCouponDtlPresenter get() {
    return MembersInjectors.injectMembers(
        orderCouponDtlPresenterMembersInjector, new OrderCouponDtlPresenter(viewProvider.get()));
  }

  public static Factory<OrderCouponDtlPresenter> create(
      MembersInjector<OrderCouponDtlPresenter> orderCouponDtlPresenterMembersInjector,
      Provider<OrderCouponDtlContract.View> viewProvider) {
    return new OrderCouponDtlPresenter_Factory(orderCouponDtlPresenterMembersInjector, viewProvider);
  }
}
