package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.UnSettleAccountsMemberContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps UnSettleAccountsMemberModule.providesView() in Dagger's Factory interface, so a component
 * can obtain the UnSettleAccountsMemberContract.View through get() instead of calling the module
 * directly.
 */
public final class UnSettleAccountsMemberModule_ProvidesViewFactory
    implements Factory<UnSettleAccountsMemberContract.View> {
  private final UnSettleAccountsMemberModule module;

  public UnSettleAccountsMemberModule_ProvidesViewFactory(UnSettleAccountsMemberModule module) {
    this.module = module;
  }

  @Override
  public UnSettleAccountsMemberContract.View get() {
    // The module's view is re-read on every get(). If that view is null, this call throws a
    // NullPointerException with this message, so the failure shows up at lookup time.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UnSettleAccountsMemberContract.View> create(
      UnSettleAccountsMemberModule module) {
    return new UnSettleAccountsMemberModule_ProvidesViewFactory(module);
  }
}
