/*
 * Supplies WithdrawDepositPresenter instances. Each get() constructs a new presenter around the
 * view from the view provider, then runs the members injector so the two API managers and two
 * preferences are set before the presenter is handed back.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.WithdrawDepositContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithdrawDepositPresenter_Factory implements Factory<WithdrawDepositPresenter> {
  private final MembersInjector<WithdrawDepositPresenter> withdrawDepositPresenterMembersInjector;

  private final Provider<WithdrawDepositContract.View> viewProvider;

  public WithdrawDepositPresenter_Factory(
      MembersInjector<WithdrawDepositPresenter> withdrawDepositPresenterMembersInjector,
      Provider<WithdrawDepositContract.View> viewProvider) {
    this.withdrawDepositPresenterMembersInjector = withdrawDepositPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public WithdrawDepositPresenter get() {
    // Construction comes first because injection needs an existing instance; the presenter's
    // constructor therefore runs before any of its injected fields are set.
    return MembersInjectors.injectMembers(
        withdrawDepositPresenterMembersInjector, new WithdrawDepositPresenter(viewProvider.get()));
  }

  /**
   * Static entry point taking the same two dependencies as the constructor; the resulting factory
   * never reuses a presenter between get() calls.
   */
  public static Factory<WithdrawDepositPresenter> create(
      MembersInjector<WithdrawDepositPresenter> withdrawDepositPresenterMembersInjector,
      Provider<WithdrawDepositContract.View> viewProvider) {
    return new WithdrawDepositPresenter_Factory(withdrawDepositPresenterMembersInjector, viewProvider);
  }
}
