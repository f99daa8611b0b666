/*
 * Wraps ShopListModule.providesView() in Dagger's Factory interface, so a component can get the
 * ShopListContract.View through get() without calling the module directly.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.ShopListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopListModule_ProvidesViewFactory implements Factory<ShopListContract.View> {
  private final ShopListModule module;

  public ShopListModule_ProvidesViewFactory(ShopListModule module) {
    this.module = module;
  }

  @Override
  public ShopListContract.View get() {
    // A null view held by the module makes this call throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShopListContract.View> create(ShopListModule module) {
    return new ShopListModule_ProvidesViewFactory(module);
  }
}
