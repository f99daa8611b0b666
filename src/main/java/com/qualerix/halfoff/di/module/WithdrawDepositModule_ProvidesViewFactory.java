/*
 * Adapts WithdrawDepositModule's view provider to Dagger's Factory interface. The static create
 * method wraps a module, and each get call asks that module again, throwing NullPointerException
 * with the given message if it returns null.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.WithdrawDepositContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawDepositModule_ProvidesViewFactory
    implements Factory<WithdrawDepositContract.View> {
  private final WithdrawDepositModule module;

  public WithdrawDepositModule_ProvidesViewFactory(WithdrawDepositModule module) {
    this.module = module;
  }

  @Override
  public WithdrawDepositContract.View get() {
    // Calls providesView on every get, so nothing is cached here.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WithdrawDepositContract.View> create(WithdrawDepositModule module) {
    return new WithdrawDepositModule_ProvidesViewFactory(module);
  }
}
