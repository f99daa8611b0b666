/*
 * Fills MobileRegisterActivity's presenter field from a Provider. The constructor or create stores
 * the provider, and injectMembers asks it for a presenter each time it injects an instance.
 */
package com.qualerix.halfoff.ui.usersign.activity;

import com.qualerix.halfoff.presenter.MobileRegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileRegisterActivity_MembersInjector implements MembersInjector<MobileRegisterActivity> {
  private final Provider<MobileRegisterPresenter> mPresenterProvider;

  public MobileRegisterActivity_MembersInjector(Provider<MobileRegisterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MobileRegisterActivity> create(Provider<MobileRegisterPresenter> mPresenterProvider) {
    return new MobileRegisterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MobileRegisterActivity instance) {
    // Rejects a null instance with a clear message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * The static variant writes the field directly and skips the null check that injectMembers
   * makes.
   */
  public static void injectMPresenter(MobileRegisterActivity instance, Provider<MobileRegisterPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
