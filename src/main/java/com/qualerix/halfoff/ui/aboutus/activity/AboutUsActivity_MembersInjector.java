package com.qualerix.halfoff.ui.aboutus.activity;

import com.qualerix.halfoff.presenter.AboutUsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutUsActivity_MembersInjector implements MembersInjector<AboutUsActivity> {
  private final Provider<AboutUsPresenter> mPresenterProvider;

  public AboutUsActivity_MembersInjector(Provider<AboutUsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AboutUsActivity> create(
      Provider<AboutUsPresenter> mPresenterProvider) {
    return new AboutUsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AboutUsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      AboutUsActivity instance, Provider<AboutUsPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
