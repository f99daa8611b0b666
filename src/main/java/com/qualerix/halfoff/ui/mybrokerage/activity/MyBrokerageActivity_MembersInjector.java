/*
 * Fills the presenter field of MyBrokerageActivity from a Provider. injectMembers is the instance
 * path, and injectMyBrokeragePresenter is a static form that does the same without the null check.
 * Each call takes a new get() from the provider, so whether activities share a presenter depends
 * on the provider.
 */
package com.qualerix.halfoff.ui.mybrokerage.activity;

import com.qualerix.halfoff.presenter.MyBrokeragePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBrokerageActivity_MembersInjector implements MembersInjector<MyBrokerageActivity> {
  private final Provider<MyBrokeragePresenter> myBrokeragePresenterProvider;

  public MyBrokerageActivity_MembersInjector(
      Provider<MyBrokeragePresenter> myBrokeragePresenterProvider) {
    this.myBrokeragePresenterProvider = myBrokeragePresenterProvider;
  }

  public static MembersInjector<MyBrokerageActivity> create(
      Provider<MyBrokeragePresenter> myBrokeragePresenterProvider) {
    return new MyBrokerageActivity_MembersInjector(myBrokeragePresenterProvider);
  }

  @Override
  public void injectMembers(MyBrokerageActivity instance) {
    // A null activity fails at once with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.myBrokeragePresenter = myBrokeragePresenterProvider.get();
  }

  public static void injectMyBrokeragePresenter(
      MyBrokerageActivity instance, Provider<MyBrokeragePresenter> myBrokeragePresenterProvider) {
    instance.myBrokeragePresenter = myBrokeragePresenterProvider.get();
  }
}
