package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.WZCouponBoundDtlContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WZCouponBoundDtlModule_ProvideViewFactory implements Factory<WZCouponBoundDtlContract.View> {
  private final WZCouponBoundDtlModule module;

  public WZCouponBoundDtlModule_ProvideViewFactory(WZCouponBoundDtlModule module) {
    this.module = module;
  }

  @Override
  public WZCouponBoundDtlContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WZCouponBoundDtlContract.View> create(WZCouponBoundDtlModule module) {
    return new WZCouponBoundDtlModule_ProvideViewFactory(module);
  }
}
