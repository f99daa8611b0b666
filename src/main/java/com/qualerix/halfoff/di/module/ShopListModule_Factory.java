/*
 * Builds a fresh ShopListModule on each get(). It takes the view from the provider at that moment,
 * so the module comes from injection rather than manual construction.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.ShopListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopListModule_Factory implements Factory<ShopListModule> {
  private final Provider<ShopListContract.View> mViewProvider;

  public ShopListModule_Factory(Provider<ShopListContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public ShopListModule get() {
    // The provider is asked once per call, and the new module wraps whatever view that call
    // returns.
    return new ShopListModule(mViewProvider.get());
  }

  public static Factory<ShopListModule> create(Provider<ShopListContract.View> mViewProvider) {
    return new ShopListModule_Factory(mViewProvider);
  }
}
