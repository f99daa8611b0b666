/*
 * Sets a WelcomeActivity's mPresenter from a WelcomePresenter provider. create wraps the provider
 * into an injector, and injectMembers or the static injectMPresenter does the assignment.
 */
package com.qualerix.halfoff.ui.splashscreen.activity;

import com.qualerix.halfoff.presenter.WelcomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<WelcomePresenter> mPresenterProvider;

  public WelcomeActivity_MembersInjector(Provider<WelcomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<WelcomePresenter> mPresenterProvider) {
    return new WelcomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // A null activity fails here with a message, instead of failing at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check; each call takes a new get() from the provider.
   */
  public static void injectMPresenter(
      WelcomeActivity instance, Provider<WelcomePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
