/*
 * Exposes InvalidCouponModule.providesView as a Factory of InvalidCouponContract.View. create
 * wraps the module, and every get() delegates to it.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.InvalidCouponContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvalidCouponModule_ProvidesViewFactory implements Factory<InvalidCouponContract.View> {
  private final InvalidCouponModule module;

  public InvalidCouponModule_ProvidesViewFactory(InvalidCouponModule module) {
    this.module = module;
  }

  @Override
  public InvalidCouponContract.View get() {
    // A null view is rejected here with this message instead of being passed on to the requester.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvalidCouponContract.View> create(InvalidCouponModule module) {
    return new InvalidCouponModule_ProvidesViewFactory(module);
  }
}
