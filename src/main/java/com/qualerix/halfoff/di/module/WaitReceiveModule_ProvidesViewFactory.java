package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.WaitReceiveContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps WaitReceiveModule.providesView() in Dagger's Factory interface, so a component can get the
 * WaitReceiveContract.View through get() without calling the module directly.
 */
public final class WaitReceiveModule_ProvidesViewFactory implements Factory<WaitReceiveContract.View> {
  private final WaitReceiveModule module;

  public WaitReceiveModule_ProvidesViewFactory(WaitReceiveModule module) {
    this.module = module;
  }

  @Override
  public WaitReceiveContract.View get() {
    // A null view in the module makes this call throw a NullPointerException with this message
    // rather than passing the null on.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WaitReceiveContract.View> create(WaitReceiveModule module) {
    return new WaitReceiveModule_ProvidesViewFactory(module);
  }
}
