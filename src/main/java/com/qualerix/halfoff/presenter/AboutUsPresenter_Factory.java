/*
 * Builds AboutUsPresenter for dependency injection. get() constructs the presenter with a view
 * taken from the provider and only then fills its injected field through the members injector, so
 * that field is still null inside the presenter's constructor. Each get() returns a new presenter.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.AboutUsContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AboutUsPresenter_Factory implements Factory<AboutUsPresenter> {
  private final MembersInjector<AboutUsPresenter> aboutUsPresenterMembersInjector;

  private final Provider<AboutUsContract.View> viewProvider;

  public AboutUsPresenter_Factory(
      MembersInjector<AboutUsPresenter> aboutUsPresenterMembersInjector,
      Provider<AboutUsContract.View> viewProvider) {
    this.aboutUsPresenterMembersInjector = aboutUsPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public AboutUsPresenter get() {
    return MembersInjectors.injectMembers(
        aboutUsPresenterMembersInjector, new AboutUsPresenter(viewProvider.get()));
  }

  /**
   * Static entry point that only wraps the two collaborators in a new factory.
   */
  public static Factory<AboutUsPresenter> create(
      MembersInjector<AboutUsPresenter> aboutUsPresenterMembersInjector,
      Provider<AboutUsContract.View> viewProvider) {
    return new AboutUsPresenter_Factory(aboutUsPresenterMembersInjector, viewProvider);
  }
}
