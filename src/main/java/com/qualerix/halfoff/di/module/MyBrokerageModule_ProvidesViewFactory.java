package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.MyBrokerageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyBrokerageModule_ProvidesViewFactory implements Factory<MyBrokerageContract.View> {
  private final MyBrokerageModule module;

  public MyBrokerageModule_ProvidesViewFactory(MyBrokerageModule module) {
    this.module = module;
  }

  @Override
  public MyBrokerageContract.View get() {
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyBrokerageContract.View> create(MyBrokerageModule module) {
    return new MyBrokerageModule_ProvidesViewFactory(module);
  }
}
