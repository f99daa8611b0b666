/*
 * Exposes ModifyPasswordModule.providesView as a Factory of ModifyPasswordContract.View. create
 * wraps the module, and every get() delegates the request to it.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.ModifyPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModifyPasswordModule_ProvidesViewFactory implements Factory<ModifyPasswordContract.View> {
  private final ModifyPasswordModule module;

  public ModifyPasswordModule_ProvidesViewFactory(ModifyPasswordModule module) {
    this.module = module;
  }

  @Override
  public ModifyPasswordContract.View get() {
    // If the module's view is null, checkNotNull throws with this message, so no null view is
    // handed out.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ModifyPasswordContract.View> create(ModifyPasswordModule module) {
    return new ModifyPasswordModule_ProvidesViewFactory(module);
  }
}
