package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.NewComerGiftDtlContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewComerGiftDtlModule_ProvideViewFactory implements Factory<NewComerGiftDtlContract.View> {
  private final NewComerGiftDtlModule module;

  public NewComerGiftDtlModule_ProvideViewFactory(NewComerGiftDtlModule module) {
    this.module = module;
  }

  @Override
  public NewComerGiftDtlContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewComerGiftDtlContract.View> create(NewComerGiftDtlModule module) {
    return new NewComerGiftDtlModule_ProvideViewFactory(module);
  }
}
