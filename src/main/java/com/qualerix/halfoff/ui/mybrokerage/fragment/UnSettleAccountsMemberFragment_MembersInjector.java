/*
 * Sets the fragment's mPresenter from a Provider, either on an instance through injectMembers or
 * through the static injectMPresenter.
 */
package com.qualerix.halfoff.ui.mybrokerage.fragment;

import com.qualerix.halfoff.presenter.UnSettleAccountsMemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnSettleAccountsMemberFragment_MembersInjector implements MembersInjector<UnSettleAccountsMemberFragment> {
  /**
   * This provider is asked once per injection; whether it hands out a new presenter each time
   * depends on the provider.
   */
  private final Provider<UnSettleAccountsMemberPresenter> mPresenterProvider;

  public UnSettleAccountsMemberFragment_MembersInjector(
      Provider<UnSettleAccountsMemberPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UnSettleAccountsMemberFragment> create(
      Provider<UnSettleAccountsMemberPresenter> mPresenterProvider) {
    return new UnSettleAccountsMemberFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UnSettleAccountsMemberFragment instance) {
    // A null fragment is rejected with a NullPointerException before the provider is asked; the
    // static injectMPresenter has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      UnSettleAccountsMemberFragment instance,
      Provider<UnSettleAccountsMemberPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
