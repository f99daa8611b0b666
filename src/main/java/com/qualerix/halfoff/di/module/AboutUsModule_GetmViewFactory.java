/*
 * Dagger factory that yields AboutUsContract.View by asking an AboutUsModule for its view and
 * rejecting null.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.AboutUsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutUsModule_GetmViewFactory implements Factory<AboutUsContract.View> {

  /**
   * The module is read on every get(), never cached here.
   */
  private final AboutUsModule module;

  public AboutUsModule_GetmViewFactory(AboutUsModule module) {
    this.module = module;
  }

  @Override
  public AboutUsContract.View get() {
    // A null from getmView raises NullPointerException with this message instead of injecting
    // null.
    return Preconditions.checkNotNull(module.getmView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<AboutUsContract.View> create(AboutUsModule module) {
      return new AboutUsModule_GetmViewFactory(module);
  }

}
