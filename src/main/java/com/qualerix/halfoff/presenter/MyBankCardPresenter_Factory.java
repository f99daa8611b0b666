/*
 * Creates MyBankCardPresenter instances for dependency injection. get builds a new presenter
 * around the view from its provider. It then fills the presenter's @Inject fields through the
 * members injector and returns it only once they are set.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.MyBankCardContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyBankCardPresenter_Factory implements Factory<MyBankCardPresenter> {
  private final MembersInjector<MyBankCardPresenter> myBankCardPresenterMembersInjector;

  private final Provider<MyBankCardContract.View> viewProvider;

  public MyBankCardPresenter_Factory(
      MembersInjector<MyBankCardPresenter> myBankCardPresenterMembersInjector,
      Provider<MyBankCardContract.View> viewProvider) {
    this.myBankCardPresenterMembersInjector = myBankCardPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public MyBankCardPresenter get() {
    // Each get call makes a new presenter, so presenters obtained this way do not share cached
    // account info.
    return MembersInjectors.injectMembers(
        myBankCardPresenterMembersInjector, new MyBankCardPresenter(viewProvider.get()));
  }

  public static Factory<MyBankCardPresenter> create(
      MembersInjector<MyBankCardPresenter> myBankCardPresenterMembersInjector,
      Provider<MyBankCardContract.View> viewProvider) {
    // Static way to build the factory from the same injector and view provider.
    return new MyBankCardPresenter_Factory(myBankCardPresenterMembersInjector, viewProvider);
  }
}
