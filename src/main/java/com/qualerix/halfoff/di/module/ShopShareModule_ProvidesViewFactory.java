package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.ShopShareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps ShopShareModule.providesView() in Dagger's Factory interface, so a component can get the
 * ShopShareContract.View through get() without calling the module itself.
 */
public final class ShopShareModule_ProvidesViewFactory implements Factory<ShopShareContract.View> {
  private final ShopShareModule module;

  public ShopShareModule_ProvidesViewFactory(ShopShareModule module) {
    this.module = module;
  }

  @Override
  public ShopShareContract.View get() {
    // A null view stored in the module makes this call throw a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShopShareContract.View> create(ShopShareModule module) {
    return new ShopShareModule_ProvidesViewFactory(module);
  }
}
