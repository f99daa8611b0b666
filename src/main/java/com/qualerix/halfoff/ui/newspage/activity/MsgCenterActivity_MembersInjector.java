/*
 * Sets MsgCenterActivity's mPresenter from a Provider, either per instance through injectMembers
 * or statically through injectMPresenter. Each injection calls get() once, so whether activities
 * share a presenter depends on the provider. A null instance passed to injectMembers fails with a
 * NullPointerException.
 */
package com.qualerix.halfoff.ui.newspage.activity;

import com.qualerix.halfoff.presenter.MsgCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgCenterActivity_MembersInjector implements MembersInjector<MsgCenterActivity> {
  private final Provider<MsgCenterPresenter> mPresenterProvider;

  public MsgCenterActivity_MembersInjector(Provider<MsgCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MsgCenterActivity> create(
      Provider<MsgCenterPresenter> mPresenterProvider) {
    return new MsgCenterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MsgCenterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(MsgCenterActivity instance,
      Provider<MsgCenterPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
