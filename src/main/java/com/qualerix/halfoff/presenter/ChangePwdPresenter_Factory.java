/*
 * Builds ChangePwdPresenter instances for Dagger: get constructs a presenter with a view from the
 * view provider, then runs the members injector on it so its field dependencies are set before it
 * is returned. Every call to get creates a new presenter.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.ChangePwdContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangePwdPresenter_Factory implements Factory<ChangePwdPresenter> {
  private final MembersInjector<ChangePwdPresenter> changePwdPresenterMembersInjector;

  private final Provider<ChangePwdContract.View> viewProvider;

  public ChangePwdPresenter_Factory(
      MembersInjector<ChangePwdPresenter> changePwdPresenterMembersInjector,
      Provider<ChangePwdContract.View> viewProvider) {
    this.changePwdPresenterMembersInjector = changePwdPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public ChangePwdPresenter get() {
    // MembersInjectors.injectMembers applies the injector to the new presenter and returns that
    // same instance.
    return MembersInjectors.injectMembers(
        changePwdPresenterMembersInjector, new ChangePwdPresenter(viewProvider.get()));
  }

  public static Factory<ChangePwdPresenter> create(
      MembersInjector<ChangePwdPresenter> changePwdPresenterMembersInjector,
      Provider<ChangePwdContract.View> viewProvider) {
    return new ChangePwdPresenter_Factory(changePwdPresenterMembersInjector, viewProvider);
  }
}
