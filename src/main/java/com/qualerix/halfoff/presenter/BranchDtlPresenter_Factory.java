/*
 * Creates a new BranchDtlPresenter on each get by passing the provided view to its constructor,
 * then running the members injector on it so its injected fields are set before it is returned.
 * Injected fields are therefore not yet available while the constructor runs.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.BranchDtlContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BranchDtlPresenter_Factory implements Factory<BranchDtlPresenter> {
  private final MembersInjector<BranchDtlPresenter> branchDtlPresenterMembersInjector;

  private final Provider<BranchDtlContract.View> viewProvider;

  public BranchDtlPresenter_Factory(
      MembersInjector<BranchDtlPresenter> branchDtlPresenterMembersInjector,
      Provider<BranchDtlContract.View> viewProvider) {
    this.branchDtlPresenterMembersInjector = branchDtlPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public BranchDtlPresenter get() {
    // MembersInjectors.injectMembers returns the same instance it was given, which lets
    // construction and injection happen in one expression.
    return MembersInjectors.injectMembers(
        branchDtlPresenterMembersInjector, new BranchDtlPresenter(viewProvider.get()));
  }

  public static Factory<BranchDtlPresenter> create(
      MembersInjector<BranchDtlPresenter> branchDtlPresenterMembersInjector,
      Provider<BranchDtlContract.View> viewProvider) {
    return new BranchDtlPresenter_Factory(branchDtlPresenterMembersInjector, viewProvider);
  }
}
