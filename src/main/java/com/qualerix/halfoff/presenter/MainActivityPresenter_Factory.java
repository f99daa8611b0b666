/*
 * Creates a new MainActivityPresenter on each get(). The constructor receives the view from
 * viewProvider, and the members injector then sets the injected fields before the instance is
 * returned.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.MainActivityContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainActivityPresenter_Factory implements Factory<MainActivityPresenter> {
  private final MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector;

  private final Provider<MainActivityContract.View> viewProvider;

  public MainActivityPresenter_Factory(
      MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector,
      Provider<MainActivityContract.View> viewProvider) {
    this.mainActivityPresenterMembersInjector = mainActivityPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public MainActivityPresenter get() {
    // Injection follows construction, which is why the presenter first uses its injected fields in
    // onInitSubscribe rather than in its constructor.
    return MembersInjectors.injectMembers(
        mainActivityPresenterMembersInjector, new MainActivityPresenter(viewProvider.get()));
  }

  /**
   * Only wraps the two arguments; no presenter is built until get() is called.
   */
  public static Factory<MainActivityPresenter> create(
      MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector,
      Provider<MainActivityContract.View> viewProvider) {
    return new MainActivityPresenter_Factory(mainActivityPresenterMembersInjector, viewProvider);
  }
}
