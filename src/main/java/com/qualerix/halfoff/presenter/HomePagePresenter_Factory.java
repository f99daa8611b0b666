/*
 * Builds HomePagePresenter instances for Dagger. get constructs a presenter around the view
 * supplied by viewProvider, then passes it to the members injector so its field dependencies are
 * filled before it is returned.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.HomePageContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePagePresenter_Factory implements Factory<HomePagePresenter> {
  private final MembersInjector<HomePagePresenter> homePagePresenterMembersInjector;

  private final Provider<HomePageContract.View> viewProvider;

  public HomePagePresenter_Factory(
      MembersInjector<HomePagePresenter> homePagePresenterMembersInjector,
      Provider<HomePageContract.View> viewProvider) {
    this.homePagePresenterMembersInjector = homePagePresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public HomePagePresenter get() {
    // Every get call creates a new presenter. Injected fields are set only after the constructor
    // returns, so the constructor cannot use them.
    return MembersInjectors.injectMembers(
        homePagePresenterMembersInjector, new HomePagePresenter(viewProvider.get()));
  }

  public static Factory<HomePagePresenter> create(
      MembersInjector<HomePagePresenter> homePagePresenterMembersInjector,
      Provider<HomePageContract.View> viewProvider) {
    return new HomePagePresenter_Factory(homePagePresenterMembersInjector, viewProvider);
  }
}
