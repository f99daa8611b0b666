/*
 * Adapts LoginModule.providesView to a Factory of LoginContract.View. The module is kept as given,
 * and each get() forwards the call.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvidesViewFactory implements Factory<LoginContract.View> {
  private final LoginModule module;

  public LoginModule_ProvidesViewFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginContract.View get() {
    // A null view throws with this message rather than being returned.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.View> create(LoginModule module) {
    return new LoginModule_ProvidesViewFactory(module);
  }
}
