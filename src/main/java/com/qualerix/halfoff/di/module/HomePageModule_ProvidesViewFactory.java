/*
 * Adapts HomePageModule.providesView to a Factory of HomePageContract.View. The module is stored
 * as given, and each get() asks it again.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.HomePageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomePageModule_ProvidesViewFactory implements Factory<HomePageContract.View> {
  private final HomePageModule module;

  public HomePageModule_ProvidesViewFactory(HomePageModule module) {
    this.module = module;
  }

  @Override
  public HomePageContract.View get() {
    // A null view throws with this message rather than reaching the consumer.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomePageContract.View> create(HomePageModule module) {
    return new HomePageModule_ProvidesViewFactory(module);
  }
}
