/*
 * Creates a new LoginPresenter on each get(). It builds the presenter with the view from
 * viewProvider, then hands it to the members injector, which fills the injected fields before the
 * instance is returned.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.LoginContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private final Provider<LoginContract.View> viewProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginContract.View> viewProvider) {
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public LoginPresenter get() {
    // Construction comes first and field injection second, so the presenter's fields are usable
    // only once get() returns.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector, new LoginPresenter(viewProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginContract.View> viewProvider) {
    return new LoginPresenter_Factory(loginPresenterMembersInjector, viewProvider);
  }
}
