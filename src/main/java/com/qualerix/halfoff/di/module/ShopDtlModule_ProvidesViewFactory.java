/*
 * Wraps ShopDtlModule.providesView() in Dagger's Factory interface, so a component can get the
 * ShopDtlContract.View through get() without calling the module itself.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.ShopDtlContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopDtlModule_ProvidesViewFactory implements Factory<ShopDtlContract.View> {
  private final ShopDtlModule module;

  public ShopDtlModule_ProvidesViewFactory(ShopDtlModule module) {
    this.module = module;
  }

  @Override
  public ShopDtlContract.View get() {
    // A null view in the module makes this call throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShopDtlContract.View> create(ShopDtlModule module) {
    return new ShopDtlModule_ProvidesViewFactory(module);
  }
}
