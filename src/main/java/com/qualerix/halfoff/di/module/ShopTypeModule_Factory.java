/*
 * Builds a fresh ShopTypeModule on every get(), passing it the view the stored provider returns at
 * that moment, so the module can come from injection.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.ShopTypeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopTypeModule_Factory implements Factory<ShopTypeModule> {
  private final Provider<ShopTypeContract.View> mViewProvider;

  public ShopTypeModule_Factory(Provider<ShopTypeContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public ShopTypeModule get() {
    // The provider is called once per get(), and each new module wraps the view from that call.
    return new ShopTypeModule(mViewProvider.get());
  }

  public static Factory<ShopTypeModule> create(Provider<ShopTypeContract.View> mViewProvider) {
    return new ShopTypeModule_Factory(mViewProvider);
  }
}
