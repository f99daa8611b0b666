/*
 * Builds a BranchShopListPresenter for Dagger. get constructs the presenter with the view from the
 * provider, then runs the members injector to fill its @Inject fields. The presenter's fields are
 * therefore still null inside its constructor. create is a static shortcut for the constructor.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.BranchShopListContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BranchShopListPresenter_Factory implements Factory<BranchShopListPresenter> {
  // Sets shopApiManager and ttwzLocationPreference on each new presenter.
  private final MembersInjector<BranchShopListPresenter> branchShopListPresenterMembersInjector;

  private final Provider<BranchShopListContract.View> viewProvider;

  public BranchShopListPresenter_Factory(
      MembersInjector<BranchShopListPresenter> branchShopListPresenterMembersInjector,
      Provider<BranchShopListContract.View> viewProvider) {
    this.branchShopListPresenterMembersInjector = branchShopListPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public BranchShopListPresenter get() {
    // The view is fetched anew on each get, and injectMembers returns the same instance once its
    // fields are filled.
    return MembersInjectors.injectMembers(branchShopListPresenterMembersInjector, new BranchShopListPresenter(viewProvider.get()));
  }

  public static Factory<BranchShopListPresenter> create(
      MembersInjector<BranchShopListPresenter> branchShopListPresenterMembersInjector,
      Provider<BranchShopListContract.View> viewProvider) {
    return new BranchShopListPresenter_Factory(branchShopListPresenterMembersInjector, viewProvider);
  }
}
