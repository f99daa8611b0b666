/*
 * Adapts CityPickerModule.getmView to a Factory of CityPickerContract.View. create wraps the
 * module, and each get() forwards to it.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.CityPickerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CityPickerModule_GetmViewFactory implements Factory<CityPickerContract.View> {
  private final CityPickerModule module;

  public CityPickerModule_GetmViewFactory(CityPickerModule module) {
    this.module = module;
  }

  @Override
  public CityPickerContract.View get() {
    // A null view is rejected here with this message rather than passed on to the consumer.
    return Preconditions.checkNotNull(
        module.getmView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CityPickerContract.View> create(CityPickerModule module) {
    return new CityPickerModule_GetmViewFactory(module);
  }
}
