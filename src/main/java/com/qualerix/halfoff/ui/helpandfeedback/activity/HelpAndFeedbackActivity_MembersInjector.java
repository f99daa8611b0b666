/*
 * Injects the help-and-feedback presenter into the activity by assigning its package-visible field
 * from a Dagger Provider. Either the instance method injectMembers or the static injectMPresenter
 * performs the assignment.
 */
package com.qualerix.halfoff.ui.helpandfeedback.activity;

import com.qualerix.halfoff.presenter.HelpAndFeedbackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpAndFeedbackActivity_MembersInjector
    implements MembersInjector<HelpAndFeedbackActivity> {
  private final Provider<HelpAndFeedbackPresenter> mPresenterProvider;

  public HelpAndFeedbackActivity_MembersInjector(
      Provider<HelpAndFeedbackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HelpAndFeedbackActivity> create(
      Provider<HelpAndFeedbackPresenter> mPresenterProvider) {
    return new HelpAndFeedbackActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(HelpAndFeedbackActivity instance) {
    // A null target is rejected up front with an explicit NullPointerException message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the activity gets a shared or a new presenter
    // depends on the provider's binding scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(HelpAndFeedbackActivity instance,
      Provider<HelpAndFeedbackPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
