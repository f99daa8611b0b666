/*
 * Turns MobileRegisterModule.providesView into a Factory of MobileRegisterContract.View. The
 * module is stored as passed, and each get() calls providesView again.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.MobileRegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobileRegisterModule_ProvidesViewFactory implements Factory<MobileRegisterContract.View> {
  private final MobileRegisterModule module;

  public MobileRegisterModule_ProvidesViewFactory(MobileRegisterModule module) {
    this.module = module;
  }

  @Override
  public MobileRegisterContract.View get() {
    // A null view aborts here with this message instead of being returned to whatever asked for
    // it.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MobileRegisterContract.View> create(MobileRegisterModule module) {
    return new MobileRegisterModule_ProvidesViewFactory(module);
  }
}
