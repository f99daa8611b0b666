/*
 * Exposes BrokerageReckoningModule.provideView as a Factory of BrokerageReckoningContract.View.
 * The module is stored by the constructor or by create, and each get() calls it afresh.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.BrokerageReckoningContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrokerageReckoningModule_ProvideViewFactory implements Factory<BrokerageReckoningContract.View> {
  private final BrokerageReckoningModule module;

  public BrokerageReckoningModule_ProvideViewFactory(BrokerageReckoningModule module) {
    this.module = module;
  }

  @Override
  public BrokerageReckoningContract.View get() {
    // If provideView returns null, checkNotNull throws with this message instead of handing null
    // on.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BrokerageReckoningContract.View> create(BrokerageReckoningModule module) {
    return new BrokerageReckoningModule_ProvideViewFactory(module);
  }
}
