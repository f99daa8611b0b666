/*
 * Fills a LoginActivity's mPresenter with what the LoginPresenter provider returns; create builds
 * the injector around the provider.
 */
package com.qualerix.halfoff.ui.usersign.activity;

import com.qualerix.halfoff.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> mPresenterProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Rejects a null activity with an explicit message before touching the field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Assigns without a null check and asks the provider again on every call.
   */
  public static void injectMPresenter(LoginActivity instance, Provider<LoginPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
