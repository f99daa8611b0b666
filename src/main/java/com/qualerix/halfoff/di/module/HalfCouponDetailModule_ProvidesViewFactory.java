/*
 * Adapts HalfCouponDetailModule.providesView to a Factory of WZCouponNotBoundDtlContract.View. The
 * constructor and create only keep the module, and each get() calls it again.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.WZCouponNotBoundDtlContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HalfCouponDetailModule_ProvidesViewFactory implements Factory<WZCouponNotBoundDtlContract.View> {
  private final HalfCouponDetailModule module;

  public HalfCouponDetailModule_ProvidesViewFactory(HalfCouponDetailModule module) {
    this.module = module;
  }

  @Override
  public WZCouponNotBoundDtlContract.View get() {
    // If the module's view is null, checkNotNull throws with this message, so no null view is ever
    // handed out.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WZCouponNotBoundDtlContract.View> create(HalfCouponDetailModule module) {
    return new HalfCouponDetailModule_ProvidesViewFactory(module);
  }
}
