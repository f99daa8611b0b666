/*
 * Turns CouponDetailModule.providesView into a Factory of UserCouponDtlContract.View. The module
 * is kept as given, and each get() asks it for the view.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.UserCouponDtlContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CouponDetailModule_ProvidesViewFactory implements Factory<UserCouponDtlContract.View> {
  private final CouponDetailModule module;

  public CouponDetailModule_ProvidesViewFactory(CouponDetailModule module) {
    this.module = module;
  }

  @Override
  public UserCouponDtlContract.View get() {
    // If the module holds a null view, this throws with the message instead of returning null.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserCouponDtlContract.View> create(CouponDetailModule module) {
    return new CouponDetailModule_ProvidesViewFactory(module);
  }
}
