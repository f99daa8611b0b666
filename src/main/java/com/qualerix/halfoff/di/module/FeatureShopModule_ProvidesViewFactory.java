/*
 * Turns FeatureShopModule.providesView into a Factory of FeatureShopContract.View. create and the
 * constructor keep the module, and every get() delegates to it.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.FeatureShopContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureShopModule_ProvidesViewFactory implements Factory<FeatureShopContract.View> {
  private final FeatureShopModule module;

  public FeatureShopModule_ProvidesViewFactory(FeatureShopModule module) {
    this.module = module;
  }

  @Override
  public FeatureShopContract.View get() {
    // A null from providesView stops here with this message rather than reaching whatever
    // requested the view.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeatureShopContract.View> create(FeatureShopModule module) {
    return new FeatureShopModule_ProvidesViewFactory(module);
  }
}
