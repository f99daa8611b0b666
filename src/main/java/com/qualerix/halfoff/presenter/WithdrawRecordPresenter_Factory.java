/*
 * Supplies WithdrawRecordPresenter instances. Each get() builds a new presenter around the view
 * from the view provider, then runs the members injector so its user API manager is set before the
 * presenter is returned.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.WithdrawRecordContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithdrawRecordPresenter_Factory implements Factory<WithdrawRecordPresenter> {
  private final MembersInjector<WithdrawRecordPresenter> withdrawRecordPresenterMembersInjector;

  private final Provider<WithdrawRecordContract.View> viewProvider;

  public WithdrawRecordPresenter_Factory(
      MembersInjector<WithdrawRecordPresenter> withdrawRecordPresenterMembersInjector,
      Provider<WithdrawRecordContract.View> viewProvider) {
    this.withdrawRecordPresenterMembersInjector = withdrawRecordPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public WithdrawRecordPresenter get() {
    // The constructor runs before injection, so the API manager is only available once this call
    // returns, not inside the constructor.
    return MembersInjectors.injectMembers(
        withdrawRecordPresenterMembersInjector, new WithdrawRecordPresenter(viewProvider.get()));
  }

  /**
   * Static entry point with the constructor's two dependencies; every get() on the returned
   * factory produces a separate presenter with its own page state.
   */
  public static Factory<WithdrawRecordPresenter> create(
      MembersInjector<WithdrawRecordPresenter> withdrawRecordPresenterMembersInjector,
      Provider<WithdrawRecordContract.View> viewProvider) {
    return new WithdrawRecordPresenter_Factory(withdrawRecordPresenterMembersInjector, viewProvider);
  }
}
