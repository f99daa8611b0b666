/*
 * Puts a presenter from the held Provider into AddOrChangeBankCardActivity's mPresenter field.
 * create and the constructor only store the provider. injectMembers rejects a null activity and
 * then calls get once per injection, so whether the same presenter is reused depends on the
 * provider. injectMPresenter makes the same assignment without the explicit null check.
 */
package com.qualerix.halfoff.ui.mybankcard.activity;

import com.qualerix.halfoff.presenter.AddOrChangeBankCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOrChangeBankCardActivity_MembersInjector
    implements MembersInjector<AddOrChangeBankCardActivity> {
  private final Provider<AddOrChangeBankCardPresenter> mPresenterProvider;

  public AddOrChangeBankCardActivity_MembersInjector(
      Provider<AddOrChangeBankCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddOrChangeBankCardActivity> create(
      Provider<AddOrChangeBankCardPresenter> mPresenterProvider) {
    return new AddOrChangeBankCardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddOrChangeBankCardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      AddOrChangeBankCardActivity instance,
      Provider<AddOrChangeBankCardPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
