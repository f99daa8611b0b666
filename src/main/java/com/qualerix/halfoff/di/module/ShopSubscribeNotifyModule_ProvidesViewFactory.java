/*
 * Wraps ShopSubscribeNotifyModule.providesView() in Dagger's Factory interface, so a component can
 * get the ShopSubscribeContract.View through get() without calling the module directly.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.ShopSubscribeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopSubscribeNotifyModule_ProvidesViewFactory
    implements Factory<ShopSubscribeContract.View> {
  private final ShopSubscribeNotifyModule module;

  public ShopSubscribeNotifyModule_ProvidesViewFactory(ShopSubscribeNotifyModule module) {
    this.module = module;
  }

  @Override
  public ShopSubscribeContract.View get() {
    // The module's view is read again on each get(). If it is null, this call throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShopSubscribeContract.View> create(
      ShopSubscribeNotifyModule module) {
    return new ShopSubscribeNotifyModule_ProvidesViewFactory(module);
  }
}
