package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.MyBankCardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyBankCardModule_ProvidesViewFactory implements Factory<MyBankCardContract.View> {
  private final MyBankCardModule module;

  public MyBankCardModule_ProvidesViewFactory(MyBankCardModule module) {
    this.module = module;
  }

  @Override
  public MyBankCardContract.View get() {
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyBankCardContract.View> create(MyBankCardModule module) {
    return new MyBankCardModule_ProvidesViewFactory(module);
  }
}
