/*
 * Builds UnSettleAccountsMemberPresenter instances. get() constructs each one with the view from
 * viewProvider, then passes it through the members injector, which fills the fields marked for
 * injection. The view is therefore available in the constructor, while userTTWZApiManager is set
 * only after construction returns. create is a static shorthand for the constructor.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.UnSettleAccountsMemberContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UnSettleAccountsMemberPresenter_Factory implements Factory<UnSettleAccountsMemberPresenter> {
  private final MembersInjector<UnSettleAccountsMemberPresenter>
      unSettleAccountsMemberPresenterMembersInjector;

  private final Provider<UnSettleAccountsMemberContract.View> viewProvider;

  public UnSettleAccountsMemberPresenter_Factory(
      MembersInjector<UnSettleAccountsMemberPresenter>
          unSettleAccountsMemberPresenterMembersInjector,
      Provider<UnSettleAccountsMemberContract.View> viewProvider) {
    this.unSettleAccountsMemberPresenterMembersInjector =
        unSettleAccountsMemberPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public UnSettleAccountsMemberPresenter get() {
    // Each call asks viewProvider for a view and returns a new, fully injected presenter.
    return MembersInjectors.injectMembers(
        unSettleAccountsMemberPresenterMembersInjector,
        new UnSettleAccountsMemberPresenter(viewProvider.get()));
  }

  public static Factory<UnSettleAccountsMemberPresenter> create(
      MembersInjector<UnSettleAccountsMemberPresenter>
          unSettleAccountsMemberPresenterMembersInjector,
      Provider<UnSettleAccountsMemberContract.View> viewProvider) {
    return new UnSettleAccountsMemberPresenter_Factory(
        unSettleAccountsMemberPresenterMembersInjector, viewProvider);
  }
}
