/*
 * Creates MyBrokeragePresenter instances. get() builds a new presenter with the view taken from
 * viewProvider, then runs the members injector on it to fill its @Inject fields, and returns that
 * same instance. Every call to get() produces a separate presenter.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.MyBrokerageContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyBrokeragePresenter_Factory implements Factory<MyBrokeragePresenter> {
  private final MembersInjector<MyBrokeragePresenter> myBrokeragePresenterMembersInjector;

  private final Provider<MyBrokerageContract.View> viewProvider;

  public MyBrokeragePresenter_Factory(
      MembersInjector<MyBrokeragePresenter> myBrokeragePresenterMembersInjector,
      Provider<MyBrokerageContract.View> viewProvider) {
    this.myBrokeragePresenterMembersInjector = myBrokeragePresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public MyBrokeragePresenter get() {
    // Injection can only run after construction because it writes fields of the new object, so the
    // presenter is not fully set up until this call returns.
    return MembersInjectors.injectMembers(
        myBrokeragePresenterMembersInjector, new MyBrokeragePresenter(viewProvider.get()));
  }

  public static Factory<MyBrokeragePresenter> create(
      MembersInjector<MyBrokeragePresenter> myBrokeragePresenterMembersInjector,
      Provider<MyBrokerageContract.View> viewProvider) {
    return new MyBrokeragePresenter_Factory(myBrokeragePresenterMembersInjector, viewProvider);
  }
}
