/*
 * Wraps ShopTypeModule.providesView() in Dagger's Factory interface, so a component can get the
 * ShopTypeContract.View through get() without calling the module itself.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.ShopTypeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopTypeModule_ProvidesViewFactory implements Factory<ShopTypeContract.View> {
  private final ShopTypeModule module;

  public ShopTypeModule_ProvidesViewFactory(ShopTypeModule module) {
    this.module = module;
  }

  @Override
  public ShopTypeContract.View get() {
    // A null view held by the module makes this call throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShopTypeContract.View> create(ShopTypeModule module) {
    return new ShopTypeModule_ProvidesViewFactory(module);
  }
}
