package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.UsedCouponListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps UsedCouponListModule.providesView() in Dagger's Factory interface, so a component can get
 * the UsedCouponListContract.View through get() without touching the module itself.
 */
public final class UsedCouponListModule_ProvidesViewFactory
    implements Factory<UsedCouponListContract.View> {
  private final UsedCouponListModule module;

  public UsedCouponListModule_ProvidesViewFactory(UsedCouponListModule module) {
    this.module = module;
  }

  @Override
  public UsedCouponListContract.View get() {
    // When the module holds a null view, this call throws a NullPointerException with this message
    // instead of passing the null on to the code that asked for the View.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UsedCouponListContract.View> create(UsedCouponListModule module) {
    return new UsedCouponListModule_ProvidesViewFactory(module);
  }
}
