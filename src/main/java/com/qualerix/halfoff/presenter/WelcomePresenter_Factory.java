/*
 * Supplies WelcomePresenter instances. Each get() builds a new presenter around the view from the
 * view provider, then runs the members injector on it so the account preference is set before the
 * presenter is returned.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.WelcomeContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
  private final MembersInjector<WelcomePresenter> welcomePresenterMembersInjector;

  private final Provider<WelcomeContract.View> viewProvider;

  public WelcomePresenter_Factory(
      MembersInjector<WelcomePresenter> welcomePresenterMembersInjector,
      Provider<WelcomeContract.View> viewProvider) {
    this.welcomePresenterMembersInjector = welcomePresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public WelcomePresenter get() {
    // The constructor runs before injection, so code in the constructor cannot yet see the
    // injected account preference.
    return MembersInjectors.injectMembers(
        welcomePresenterMembersInjector, new WelcomePresenter(viewProvider.get()));
  }

  /**
   * Static entry point mirroring the constructor; the returned factory creates a fresh presenter
   * on every get().
   */
  public static Factory<WelcomePresenter> create(
      MembersInjector<WelcomePresenter> welcomePresenterMembersInjector,
      Provider<WelcomeContract.View> viewProvider) {
    return new WelcomePresenter_Factory(welcomePresenterMembersInjector, viewProvider);
  }
}
