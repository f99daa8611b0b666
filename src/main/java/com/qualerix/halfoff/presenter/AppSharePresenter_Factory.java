/*
 * Creates AppSharePresenter for Dagger. It builds the presenter with the provided view and then
 * injects its @Inject fields, so those fields are still null inside the constructor.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.AppShareContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppSharePresenter_Factory implements Factory<AppSharePresenter> {
  private final MembersInjector<AppSharePresenter> appSharePresenterMembersInjector;

  private final Provider<AppShareContract.View> viewProvider;

  public AppSharePresenter_Factory(
      MembersInjector<AppSharePresenter> appSharePresenterMembersInjector,
      Provider<AppShareContract.View> viewProvider) {
    this.appSharePresenterMembersInjector = appSharePresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public AppSharePresenter get() {
    // Member injection runs after construction; anything that needs the managers or preferences
    // must wait until the presenter is returned.
    return MembersInjectors.injectMembers(
        appSharePresenterMembersInjector, new AppSharePresenter(viewProvider.get()));
  }

  public static Factory<AppSharePresenter> create(
      MembersInjector<AppSharePresenter> appSharePresenterMembersInjector,
      Provider<AppShareContract.View> viewProvider) {
    // Static entry point that wraps the injector and view provider in a new factory.
    return new AppSharePresenter_Factory(appSharePresenterMembersInjector, viewProvider);
  }
}
