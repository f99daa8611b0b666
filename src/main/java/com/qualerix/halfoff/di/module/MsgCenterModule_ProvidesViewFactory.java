/*
 * Adapts MsgCenterModule.providesView to a Factory of MsgCenterContract.View. The constructor and
 * create keep the module, and each get() asks it again.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.MsgCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MsgCenterModule_ProvidesViewFactory implements Factory<MsgCenterContract.View> {
  private final MsgCenterModule module;

  public MsgCenterModule_ProvidesViewFactory(MsgCenterModule module) {
    this.module = module;
  }

  @Override
  public MsgCenterContract.View get() {
    // A null view throws with this message rather than reaching the consumer.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MsgCenterContract.View> create(MsgCenterModule module) {
    return new MsgCenterModule_ProvidesViewFactory(module);
  }
}
