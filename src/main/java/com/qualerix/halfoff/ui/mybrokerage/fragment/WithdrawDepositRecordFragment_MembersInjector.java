/*
 * Supplies WithdrawDepositRecordFragment's mPresenter from a Provider, either through
 * injectMembers on an instance or through the static injectMPresenter.
 */
package com.qualerix.halfoff.ui.mybrokerage.fragment;

import com.qualerix.halfoff.presenter.WithdrawRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawDepositRecordFragment_MembersInjector implements MembersInjector<WithdrawDepositRecordFragment> {
  /**
   * Fixed at construction; calling create is the same as calling the constructor.
   */
  private final Provider<WithdrawRecordPresenter> mPresenterProvider;

  public WithdrawDepositRecordFragment_MembersInjector(
      Provider<WithdrawRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithdrawDepositRecordFragment> create(
      Provider<WithdrawRecordPresenter> mPresenterProvider) {
    return new WithdrawDepositRecordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawDepositRecordFragment instance) {
    // A null fragment is rejected with a NullPointerException before the provider is asked; the
    // static injectMPresenter skips this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      WithdrawDepositRecordFragment instance,
      Provider<WithdrawRecordPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
