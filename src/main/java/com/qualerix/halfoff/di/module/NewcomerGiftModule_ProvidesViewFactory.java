/*
 * Wraps NewcomerGiftModule.providesView() in Dagger's Factory interface, so a component can get
 * the NewcomerGiftContract.View through get() without calling the module itself.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.NewcomerGiftContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewcomerGiftModule_ProvidesViewFactory implements Factory<NewcomerGiftContract.View> {
  private final NewcomerGiftModule module;

  public NewcomerGiftModule_ProvidesViewFactory(NewcomerGiftModule module) {
    this.module = module;
  }

  @Override
  public NewcomerGiftContract.View get() {
    // If the module holds a null view, this call throws a NullPointerException carrying this
    // message, so the null never reaches whatever asked for the View.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewcomerGiftContract.View> create(NewcomerGiftModule module) {
    return new NewcomerGiftModule_ProvidesViewFactory(module);
  }
}
