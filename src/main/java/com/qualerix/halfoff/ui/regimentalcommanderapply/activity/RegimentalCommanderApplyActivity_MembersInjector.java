/*
 * Fills the activity's mPresenter field from a Provider. create wraps the provider in an injector,
 * and injectMembers fetches a presenter on each call and rejects a null activity with a
 * NullPointerException. The static injectMPresenter sets the field directly, without that null
 * check.
 */
package com.qualerix.halfoff.ui.regimentalcommanderapply.activity;

import com.qualerix.halfoff.presenter.RegimentalCommanderApplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegimentalCommanderApplyActivity_MembersInjector implements MembersInjector<RegimentalCommanderApplyActivity> {
  /**
   * Queried once per injection; whether it returns a new or a shared presenter depends on the
   * provider passed in.
   */
  private final Provider<RegimentalCommanderApplyPresenter> mPresenterProvider;

  public RegimentalCommanderApplyActivity_MembersInjector(
      Provider<RegimentalCommanderApplyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegimentalCommanderApplyActivity> create(
      Provider<RegimentalCommanderApplyPresenter> mPresenterProvider) {
    return new RegimentalCommanderApplyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegimentalCommanderApplyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(RegimentalCommanderApplyActivity instance,
      Provider<RegimentalCommanderApplyPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
