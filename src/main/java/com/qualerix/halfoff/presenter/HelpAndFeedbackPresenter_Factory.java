/*
 * Provides HelpAndFeedbackPresenter instances to Dagger. On each get() call it builds one with the
 * view from the provider, then runs the members injector so the injected API manager is set.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.HelpAndFeedbackContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HelpAndFeedbackPresenter_Factory
    implements Factory<HelpAndFeedbackPresenter> {
  private final MembersInjector<HelpAndFeedbackPresenter>
      helpAndFeedbackPresenterMembersInjector;

  private final Provider<HelpAndFeedbackContract.View> viewProvider;

  public HelpAndFeedbackPresenter_Factory(
      MembersInjector<HelpAndFeedbackPresenter>
          helpAndFeedbackPresenterMembersInjector,
      Provider<HelpAndFeedbackContract.View> viewProvider) {
    this.helpAndFeedbackPresenterMembersInjector =
        helpAndFeedbackPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public HelpAndFeedbackPresenter get() {
    // Nothing is cached, so every get() returns a new presenter. MembersInjectors.injectMembers
    // applies the injector and returns the same instance it was given.
    return MembersInjectors.injectMembers(
        helpAndFeedbackPresenterMembersInjector,
        new HelpAndFeedbackPresenter(viewProvider.get()));
  }

  /**
   * Static entry point that builds the factory from the members injector and the view provider.
   */
  public static Factory<HelpAndFeedbackPresenter> create(
      MembersInjector<HelpAndFeedbackPresenter>
          helpAndFeedbackPresenterMembersInjector,
      Provider<HelpAndFeedbackContract.View> viewProvider) {
    return new HelpAndFeedbackPresenter_Factory(
        helpAndFeedbackPresenterMembersInjector, viewProvider);
  }
}
