package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.ShopCouponDtlContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopCouponDtlModule_ProvideViewFactory implements Factory<ShopCouponDtlContract.View> {
  private final ShopCouponDtlModule module;

  public ShopCouponDtlModule_ProvideViewFactory(ShopCouponDtlModule module) {
    this.module = module;
  }

  @Override
  public ShopCouponDtlContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShopCouponDtlContract.View> create(ShopCouponDtlModule module) {
    return new ShopCouponDtlModule_ProvideViewFactory(module);
  }
}
