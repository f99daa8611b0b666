/*
 * Builds NewcomerGiftPresenter instances for Dagger. get constructs a presenter with the view
 * taken from viewProvider, then runs the members injector on it and returns that same instance.
 * Because injection follows construction, the presenter's @Inject fields are still null while its
 * constructor runs. create only wraps the two arguments.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.NewcomerGiftContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewcomerGiftPresenter_Factory implements Factory<NewcomerGiftPresenter> {
  private final MembersInjector<NewcomerGiftPresenter> newcomerGiftPresenterMembersInjector;
  private final Provider<NewcomerGiftContract.View> viewProvider;

  public NewcomerGiftPresenter_Factory(
      MembersInjector<NewcomerGiftPresenter> newcomerGiftPresenterMembersInjector,
      Provider<NewcomerGiftContract.View> viewProvider) {
    this.newcomerGiftPresenterMembersInjector = newcomerGiftPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public NewcomerGiftPresenter get() {
    return MembersInjectors.injectMembers(
        newcomerGiftPresenterMembersInjector, new NewcomerGiftPresenter(viewProvider.get()));
  }

  public static Factory<NewcomerGiftPresenter> create(
      MembersInjector<NewcomerGiftPresenter> newcomerGiftPresenterMembersInjector,
      Provider<NewcomerGiftContract.View> viewProvider) {
    return new NewcomerGiftPresenter_Factory(newcomerGiftPresenterMembersInjector, viewProvider);
  }
}
