/*
 * Writes a presenter taken from the stored Provider into MyWalletActivity's mPresenter field.
 * injectMembers refuses a null activity before calling get, while injectMPresenter makes the
 * assignment directly. Both call get on each use, so any reuse of one presenter is up to the
 * provider.
 */
package com.qualerix.halfoff.ui.mywalletpage.activity;

import com.qualerix.halfoff.presenter.MyWalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWalletActivity_MembersInjector implements MembersInjector<MyWalletActivity> {
  private final Provider<MyWalletPresenter> mPresenterProvider;

  public MyWalletActivity_MembersInjector(Provider<MyWalletPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyWalletActivity> create(Provider<MyWalletPresenter> mPresenterProvider) {
    return new MyWalletActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyWalletActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(MyWalletActivity instance, Provider<MyWalletPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
