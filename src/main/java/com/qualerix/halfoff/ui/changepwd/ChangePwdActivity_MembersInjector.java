/*
 * Sets ChangePwdActivity's presenter field from a Dagger Provider. injectMembers rejects a null
 * activity with a NullPointerException and then assigns the result of a fresh get() call. The
 * static injectPresenter makes the same assignment without the null check.
 */
package com.qualerix.halfoff.ui.changepwd;

import com.qualerix.halfoff.presenter.ChangePwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePwdActivity_MembersInjector implements MembersInjector<ChangePwdActivity> {
  private final Provider<ChangePwdPresenter> presenterProvider;

  public ChangePwdActivity_MembersInjector(Provider<ChangePwdPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangePwdActivity> create(
      Provider<ChangePwdPresenter> presenterProvider) {
    return new ChangePwdActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangePwdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ChangePwdActivity instance,
      Provider<ChangePwdPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
