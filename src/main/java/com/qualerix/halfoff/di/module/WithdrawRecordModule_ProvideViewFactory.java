package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.WithdrawRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawRecordModule_ProvideViewFactory implements Factory<WithdrawRecordContract.View> {
  private final WithdrawRecordModule module;

  public WithdrawRecordModule_ProvideViewFactory(WithdrawRecordModule module) {
    this.module = module;
  }

  @Override
  public WithdrawRecordContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WithdrawRecordContract.View> create(WithdrawRecordModule module) {
    return new WithdrawRecordModule_ProvideViewFactory(module);
  }
}
