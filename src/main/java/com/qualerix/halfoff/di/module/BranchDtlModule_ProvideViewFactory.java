/*
 * Exposes BranchDtlModule.provideView as a Factory of BranchDtlContract.View. create and the
 * constructor only keep the module, and every get() delegates to it.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.BranchDtlContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BranchDtlModule_ProvideViewFactory implements Factory<BranchDtlContract.View> {
  private final BranchDtlModule module;

  public BranchDtlModule_ProvideViewFactory(BranchDtlModule module) {
    this.module = module;
  }

  @Override
  public BranchDtlContract.View get() {
    // A null view throws with this message rather than reaching the consumer.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BranchDtlContract.View> create(BranchDtlModule module) {
    return new BranchDtlModule_ProvideViewFactory(module);
  }
}
