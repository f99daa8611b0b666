/*
 * Builds a MePagePresenter by constructing it with the view taken from viewProvider and then
 * passing it to the members injector. Because the constructor runs first, the injected preference
 * and API fields are still null inside the constructor and are set only before get() returns.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.MePageContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link MePagePresenter}.
 */
@SuppressWarnings("unchecked")
public final class MePagePresenter_Factory implements Factory<MePagePresenter> {
  private final MembersInjector<MePagePresenter> mePagePresenterMembersInjector;

  private final Provider<MePageContract.View> viewProvider;

  public MePagePresenter_Factory(
      MembersInjector<MePagePresenter> mePagePresenterMembersInjector,
      Provider<MePageContract.View> viewProvider) {
    this.mePagePresenterMembersInjector = mePagePresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public MePagePresenter get() {
    // The view is resolved freshly on every get() call, so each call yields a new presenter for
    // whatever view the provider returns.
    return MembersInjectors.injectMembers(
        mePagePresenterMembersInjector, new MePagePresenter(viewProvider.get()));
  }

  /**
   * Accepts the injector and the view provider in the same order as the constructor.
   */
  public static Factory<MePagePresenter> create(
      MembersInjector<MePagePresenter> mePagePresenterMembersInjector,
      Provider<MePageContract.View> viewProvider) {
    return new MePagePresenter_Factory(mePagePresenterMembersInjector, viewProvider);
  }
}
