/*
 * Adapts ChangePwdModule.getmView to a Factory of ChangePwdContract.View. create simply wraps the
 * module, and each get() forwards the call.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.ChangePwdContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePwdModule_GetmViewFactory implements Factory<ChangePwdContract.View> {
  private final ChangePwdModule module;

  public ChangePwdModule_GetmViewFactory(ChangePwdModule module) {
    this.module = module;
  }

  @Override
  public ChangePwdContract.View get() {
    // A null view makes checkNotNull throw with this message, so consumers never receive null.
    return Preconditions.checkNotNull(
        module.getmView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChangePwdContract.View> create(ChangePwdModule module) {
    return new ChangePwdModule_GetmViewFactory(module);
  }
}
