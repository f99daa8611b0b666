/*
 * Fills the userTTWZApiManager field of a HelpAndFeedbackPresenter from a Dagger Provider. create
 * wraps the provider in an injector, and then injectMembers or the static injectUserTTWZApiManager
 * assigns the field after the presenter has been constructed.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpAndFeedbackPresenter_MembersInjector implements MembersInjector<HelpAndFeedbackPresenter> {
  private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;

  public HelpAndFeedbackPresenter_MembersInjector(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
  }

  public static MembersInjector<HelpAndFeedbackPresenter> create(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    return new HelpAndFeedbackPresenter_MembersInjector(userTTWZApiManagerProvider);
  }

  @Override
  public void injectMembers(HelpAndFeedbackPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether presenters share one manager depends on how
    // the provider is bound.
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }

  public static void injectUserTTWZApiManager(HelpAndFeedbackPresenter instance,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }
}
