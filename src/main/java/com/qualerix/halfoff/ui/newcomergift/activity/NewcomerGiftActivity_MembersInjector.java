/*
 * Assigns the activity's presenter field from a Provider, so each injection takes whatever
 * instance the provider supplies.
 */
package com.qualerix.halfoff.ui.newcomergift.activity;

import com.qualerix.halfoff.presenter.NewcomerGiftPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewcomerGiftActivity_MembersInjector implements MembersInjector<NewcomerGiftActivity> {
  private final Provider<NewcomerGiftPresenter> mPresenterProvider;

  public NewcomerGiftActivity_MembersInjector(Provider<NewcomerGiftPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewcomerGiftActivity> create(
      Provider<NewcomerGiftPresenter> mPresenterProvider) {
    return new NewcomerGiftActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewcomerGiftActivity instance) {
    // injectMembers rejects a null activity. The static injectMPresenter below has no such check
    // and would throw on the field access instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      NewcomerGiftActivity instance, Provider<NewcomerGiftPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
