/*
 * Builds MyWalletPresenter instances for Dagger. Each get call takes a view from the provider,
 * calls the injected constructor with it, and then has the members injector fill the field
 * dependencies before the presenter is returned.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.MyWalletContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyWalletPresenter_Factory implements Factory<MyWalletPresenter> {
  private final MembersInjector<MyWalletPresenter> myWalletPresenterMembersInjector;

  private final Provider<MyWalletContract.View> viewProvider;

  public MyWalletPresenter_Factory(
      MembersInjector<MyWalletPresenter> myWalletPresenterMembersInjector,
      Provider<MyWalletContract.View> viewProvider) {
    this.myWalletPresenterMembersInjector = myWalletPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public MyWalletPresenter get() {
    // Construction has to come first because member injection sets fields on an existing instance;
    // the injected presenter is the one returned.
    return MembersInjectors.injectMembers(
        myWalletPresenterMembersInjector, new MyWalletPresenter(viewProvider.get()));
  }

  /**
   * Only stores the two collaborators; nothing is built until get is called.
   */
  public static Factory<MyWalletPresenter> create(
      MembersInjector<MyWalletPresenter> myWalletPresenterMembersInjector,
      Provider<MyWalletContract.View> viewProvider) {
    return new MyWalletPresenter_Factory(myWalletPresenterMembersInjector, viewProvider);
  }
}
