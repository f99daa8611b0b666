package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.WelcomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps WelcomeModule.providesView() in Dagger's Factory interface, so a component can get the
 * WelcomeContract.View through get() without calling the module itself.
 */
public final class WelcomeModule_ProvidesViewFactory implements Factory<WelcomeContract.View> {
  private final WelcomeModule module;

  public WelcomeModule_ProvidesViewFactory(WelcomeModule module) {
    this.module = module;
  }

  @Override
  public WelcomeContract.View get() {
    // A null view stored in the module makes this call throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WelcomeContract.View> create(WelcomeModule module) {
    return new WelcomeModule_ProvidesViewFactory(module);
  }
}
