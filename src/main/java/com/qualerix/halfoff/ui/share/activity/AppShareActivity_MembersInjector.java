/*
 * Supplies an AppShareActivity with its presenter: the provider passed to the constructor or to
 * create is kept, and injectMembers takes one AppSharePresenter from it and stores it in the
 * activity's mPresenter field. The static injectMPresenter makes the same assignment but skips the
 * null check on the instance.
 */
package com.qualerix.halfoff.ui.share.activity;

import com.qualerix.halfoff.presenter.AppSharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppShareActivity_MembersInjector implements MembersInjector<AppShareActivity> {
  private final Provider<AppSharePresenter> mPresenterProvider;

  public AppShareActivity_MembersInjector(Provider<AppSharePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AppShareActivity> create(
      Provider<AppSharePresenter> mPresenterProvider) {
    return new AppShareActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AppShareActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Because another class assigns this field directly, mPresenter cannot be private in
    // AppShareActivity.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      AppShareActivity instance, Provider<AppSharePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
