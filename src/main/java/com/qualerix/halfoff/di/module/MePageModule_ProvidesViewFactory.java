/*
 * Exposes MePageModule.providesView as a Factory of MePageContract.View. create wraps the module,
 * and each get() delegates to it.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.MePageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MePageModule_ProvidesViewFactory implements Factory<MePageContract.View> {
  private final MePageModule module;

  public MePageModule_ProvidesViewFactory(MePageModule module) {
    this.module = module;
  }

  @Override
  public MePageContract.View get() {
    // A null view throws with this message instead of being handed on.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MePageContract.View> create(MePageModule module) {
    return new MePageModule_ProvidesViewFactory(module);
  }
}
