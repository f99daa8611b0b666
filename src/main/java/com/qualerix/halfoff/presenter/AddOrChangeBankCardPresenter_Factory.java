/*
 * Builds AddOrChangeBankCardPresenter for dependency injection. get() constructs the presenter
 * with a view from the provider and then runs the members injector, so the api managers and
 * preferences are still null inside the presenter's constructor. They are set before get()
 * returns, which lets onInitSubscribe and the request methods use them. Each get() builds a new
 * presenter.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.AddOrChangeBankCardContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddOrChangeBankCardPresenter_Factory
    implements Factory<AddOrChangeBankCardPresenter> {
  /**
   * Sets the four injected fields on each presenter this factory builds.
   */
  private final MembersInjector<AddOrChangeBankCardPresenter>
      addOrChangeBankCardPresenterMembersInjector;

  private final Provider<AddOrChangeBankCardContract.View> viewProvider;

  public AddOrChangeBankCardPresenter_Factory(
      MembersInjector<AddOrChangeBankCardPresenter> addOrChangeBankCardPresenterMembersInjector,
      Provider<AddOrChangeBankCardContract.View> viewProvider) {
    this.addOrChangeBankCardPresenterMembersInjector =
        addOrChangeBankCardPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public AddOrChangeBankCardPresenter get() {
    return MembersInjectors.injectMembers(
        addOrChangeBankCardPresenterMembersInjector,
        new AddOrChangeBankCardPresenter(viewProvider.get()));
  }

  /**
   * Static entry point that only wraps the members injector and view provider in a new factory.
   */
  public static Factory<AddOrChangeBankCardPresenter> create(
      MembersInjector<AddOrChangeBankCardPresenter> addOrChangeBankCardPresenterMembersInjector,
      Provider<AddOrChangeBankCardContract.View> viewProvider) {
    return new AddOrChangeBankCardPresenter_Factory(
        addOrChangeBankCardPresenterMembersInjector, viewProvider);
  }
}
