package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.OrderCouponDtlContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderCouponDtlModule_ProvideViewFactory implements Factory<OrderCouponDtlContract.View> {
  private final OrderCouponDtlModule module;

  public OrderCouponDtlModule_ProvideViewFactory(OrderCouponDtlModule module) {
    this.module = module;
  }

  @Override
  public OrderCouponDtlContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderCouponDtlContract.View> create(OrderCouponDtlModule module) {
    return new OrderCouponDtlModule_ProvideViewFactory(module);
  }
}
