/*
 * Builds a new ShopSearchModule on every get(), passing it the view that the stored provider
 * returns at that moment, so the module can come from injection.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.ShopSearchContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopSearchModule_Factory implements Factory<ShopSearchModule> {
  private final Provider<ShopSearchContract.View> mViewProvider;

  public ShopSearchModule_Factory(Provider<ShopSearchContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public ShopSearchModule get() {
    // The provider is called once per get(), so each new module wraps the view returned by that
    // call.
    return new ShopSearchModule(mViewProvider.get());
  }

  public static Factory<ShopSearchModule> create(Provider<ShopSearchContract.View> mViewProvider) {
    return new ShopSearchModule_Factory(mViewProvider);
  }
}
