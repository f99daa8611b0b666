/*
 * Adapts MerchantSettleModule.providesView to a Factory of MerchantSettleContract.View. The
 * constructor and create only keep the module, and every get() forwards to it.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.MerchantSettleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MerchantSettleModule_ProvidesViewFactory implements Factory<MerchantSettleContract.View> {
  private final MerchantSettleModule module;

  public MerchantSettleModule_ProvidesViewFactory(MerchantSettleModule module) {
    this.module = module;
  }

  @Override
  public MerchantSettleContract.View get() {
    // If providesView returns null, checkNotNull throws with this message, so the consumer never
    // receives a null view.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MerchantSettleContract.View> create(MerchantSettleModule module) {
    return new MerchantSettleModule_ProvidesViewFactory(module);
  }
}
