/*
 * Turns MainActivityModule.providesView into a Factory of MainActivityContract.View. create and
 * the constructor store the module, and each get() asks it again.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.MainActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvidesViewFactory implements Factory<MainActivityContract.View> {
  private final MainActivityModule module;

  public MainActivityModule_ProvidesViewFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public MainActivityContract.View get() {
    // If the module returns a null view, this throws with the message, so null never reaches the
    // consumer.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainActivityContract.View> create(MainActivityModule module) {
    return new MainActivityModule_ProvidesViewFactory(module);
  }
}
