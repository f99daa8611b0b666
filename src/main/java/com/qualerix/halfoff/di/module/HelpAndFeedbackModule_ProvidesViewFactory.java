/*
 * Exposes HelpAndFeedbackModule.providesView as a Factory of HelpAndFeedbackContract.View. create
 * wraps the module, and each get() delegates to it.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.HelpAndFeedbackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpAndFeedbackModule_ProvidesViewFactory implements Factory<HelpAndFeedbackContract.View> {
  private final HelpAndFeedbackModule module;

  public HelpAndFeedbackModule_ProvidesViewFactory(HelpAndFeedbackModule module) {
    this.module = module;
  }

  @Override
  public HelpAndFeedbackContract.View get() {
    // A null view causes a throw carrying this message instead of being returned to the caller.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HelpAndFeedbackContract.View> create(HelpAndFeedbackModule module) {
    return new HelpAndFeedbackModule_ProvidesViewFactory(module);
  }
}
