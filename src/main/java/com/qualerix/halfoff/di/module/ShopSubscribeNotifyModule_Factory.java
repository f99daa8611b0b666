/*
 * Builds a new ShopSubscribeNotifyModule on each get(), passing it the view the stored provider
 * returns at that moment, so the module can be created through injection instead of manual
 * construction.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.ShopSubscribeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopSubscribeNotifyModule_Factory
    implements Factory<ShopSubscribeNotifyModule> {
  private final Provider<ShopSubscribeContract.View> mViewProvider;

  public ShopSubscribeNotifyModule_Factory(Provider<ShopSubscribeContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public ShopSubscribeNotifyModule get() {
    // The provider is asked once per call, so two calls may produce modules that wrap different
    // views if the provider returns different instances.
    return new ShopSubscribeNotifyModule(mViewProvider.get());
  }

  public static Factory<ShopSubscribeNotifyModule> create(
      Provider<ShopSubscribeContract.View> mViewProvider) {
    return new ShopSubscribeNotifyModule_Factory(mViewProvider);
  }
}
