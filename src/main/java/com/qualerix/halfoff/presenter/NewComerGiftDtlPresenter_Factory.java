/*
 * Creates NewComerGiftDtlPresenter instances for Dagger by pairing a view provider with a members
 * injector. Each get call builds a new presenter from the current view and then passes it to the
 * members injector, which sets the two API manager fields before the presenter is returned.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.NewComerGiftDtlContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewComerGiftDtlPresenter_Factory
    implements Factory<NewComerGiftDtlPresenter> {
  private final MembersInjector<NewComerGiftDtlPresenter> newComerGiftDtlPresenterMembersInjector;

  private final Provider<NewComerGiftDtlContract.View> viewProvider;

  public NewComerGiftDtlPresenter_Factory(
      MembersInjector<NewComerGiftDtlPresenter> newComerGiftDtlPresenterMembersInjector,
      Provider<NewComerGiftDtlContract.View> viewProvider) {
    this.newComerGiftDtlPresenterMembersInjector = newComerGiftDtlPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public NewComerGiftDtlPresenter get() {
    // Member injection runs on the newly built presenter, and that same instance is returned, so
    // callers never see it without its API managers.
    return MembersInjectors.injectMembers(
        newComerGiftDtlPresenterMembersInjector,
        new NewComerGiftDtlPresenter(viewProvider.get()));
  }

  /**
   * Static entry point that only stores the two collaborators; nothing is created until get is
   * called.
   */
  public static Factory<NewComerGiftDtlPresenter> create(
      MembersInjector<NewComerGiftDtlPresenter> newComerGiftDtlPresenterMembersInjector,
      Provider<NewComerGiftDtlContract.View> viewProvider) {
    return new NewComerGiftDtlPresenter_Factory(
        newComerGiftDtlPresenterMembersInjector, viewProvider);
  }
}
