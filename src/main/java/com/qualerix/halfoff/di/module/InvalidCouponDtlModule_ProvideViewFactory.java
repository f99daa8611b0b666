/*
 * Turns InvalidCouponDtlModule.provideView into a Factory of InvalidCouponDtlContract.View. The
 * constructor and create only store the module, and each get() calls provideView afresh.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.InvalidCouponDtlContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvalidCouponDtlModule_ProvideViewFactory implements Factory<InvalidCouponDtlContract.View> {
  private final InvalidCouponDtlModule module;

  public InvalidCouponDtlModule_ProvideViewFactory(InvalidCouponDtlModule module) {
    this.module = module;
  }

  @Override
  public InvalidCouponDtlContract.View get() {
    // If provideView yields null, checkNotNull throws with this message, so consumers never see a
    // null view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvalidCouponDtlContract.View> create(InvalidCouponDtlModule module) {
    return new InvalidCouponDtlModule_ProvideViewFactory(module);
  }
}
