package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.RegimentalCommanderApplyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps RegimentalCommanderApplyModule.providesView() in Dagger's Factory interface, so a
 * component can ask for the RegimentalCommanderApplyContract.View through get() instead of calling
 * the module itself.
 */
public final class RegimentalCommanderApplyModule_ProvidesViewFactory
    implements Factory<RegimentalCommanderApplyContract.View> {
  private final RegimentalCommanderApplyModule module;

  public RegimentalCommanderApplyModule_ProvidesViewFactory(RegimentalCommanderApplyModule module) {
    this.module = module;
  }

  @Override
  public RegimentalCommanderApplyContract.View get() {
    // This call re-reads the module's view on every get(). If that view is null, it throws a
    // NullPointerException with this message, so an empty binding fails at lookup rather than
    // later.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegimentalCommanderApplyContract.View> create(
      RegimentalCommanderApplyModule module) {
    return new RegimentalCommanderApplyModule_ProvidesViewFactory(module);
  }
}
