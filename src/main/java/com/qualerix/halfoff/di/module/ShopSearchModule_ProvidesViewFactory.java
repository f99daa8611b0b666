/*
 * Wraps ShopSearchModule.providesView() in Dagger's Factory interface, so a component can obtain
 * the ShopSearchContract.View through get() without touching the module itself.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.ShopSearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopSearchModule_ProvidesViewFactory implements Factory<ShopSearchContract.View> {
  private final ShopSearchModule module;

  public ShopSearchModule_ProvidesViewFactory(ShopSearchModule module) {
    this.module = module;
  }

  @Override
  public ShopSearchContract.View get() {
    // When the module holds a null view, this call throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShopSearchContract.View> create(ShopSearchModule module) {
    return new ShopSearchModule_ProvidesViewFactory(module);
  }
}
