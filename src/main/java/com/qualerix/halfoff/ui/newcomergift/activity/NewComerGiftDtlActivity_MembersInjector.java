/*
 * Fills NewComerGiftDtlActivity's mPresenter from a Provider. injectMembers rejects a null
 * activity with a NullPointerException. The static injectMPresenter does the same assignment with
 * no null check.
 */
package com.qualerix.halfoff.ui.newcomergift.activity;

import com.qualerix.halfoff.presenter.NewComerGiftDtlPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewComerGiftDtlActivity_MembersInjector
    implements MembersInjector<NewComerGiftDtlActivity> {
  private final Provider<NewComerGiftDtlPresenter> mPresenterProvider;

  public NewComerGiftDtlActivity_MembersInjector(
      Provider<NewComerGiftDtlPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewComerGiftDtlActivity> create(
      Provider<NewComerGiftDtlPresenter> mPresenterProvider) {
    return new NewComerGiftDtlActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewComerGiftDtlActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a fresh get() from the provider, so whether activities share a
    // presenter depends on that provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      NewComerGiftDtlActivity instance, Provider<NewComerGiftDtlPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
