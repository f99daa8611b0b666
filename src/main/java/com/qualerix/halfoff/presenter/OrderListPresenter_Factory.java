/*
 * Builds an OrderListPresenter for dependency injection: get constructs one with the view from
 * viewProvider, then passes it to the members injector to fill its injected fields before
 * returning it, so callers never receive a presenter with empty fields.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.OrderListContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderListPresenter_Factory implements Factory<OrderListPresenter> {
  private final MembersInjector<OrderListPresenter> orderListPresenterMembersInjector;

  private final Provider<OrderListContract.View> viewProvider;

  public OrderListPresenter_Factory(
      MembersInjector<OrderListPresenter> orderListPresenterMembersInjector,
      Provider<OrderListContract.View> viewProvider) {
    this.orderListPresenterMembersInjector = orderListPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public OrderListPresenter get() {
    return MembersInjectors.injectMembers(
        orderListPresenterMembersInjector, new OrderListPresenter(viewProvider.get()));
  }

  /**
   * Only wraps the two providers; no presenter is created until get is called.
   */
  public static Factory<OrderListPresenter> create(
      MembersInjector<OrderListPresenter> orderListPresenterMembersInjector,
      Provider<OrderListContract.View> viewProvider) {
    return new OrderListPresenter_Factory(orderListPresenterMembersInjector, viewProvider);
  }
}
