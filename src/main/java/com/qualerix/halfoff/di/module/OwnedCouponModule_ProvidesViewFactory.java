/*
 * Wraps OwnedCouponModule.providesView() in Dagger's Factory interface, so a component can get the
 * OwnedCouponContract.View through get() without touching the module directly.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.OwnedCouponContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OwnedCouponModule_ProvidesViewFactory implements Factory<OwnedCouponContract.View> {
  private final OwnedCouponModule module;

  public OwnedCouponModule_ProvidesViewFactory(OwnedCouponModule module) {
    this.module = module;
  }

  @Override
  public OwnedCouponContract.View get() {
    // A null view stored in the module makes this call throw a NullPointerException with this
    // message, rather than passing the null on.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OwnedCouponContract.View> create(OwnedCouponModule module) {
    return new OwnedCouponModule_ProvidesViewFactory(module);
  }
}
