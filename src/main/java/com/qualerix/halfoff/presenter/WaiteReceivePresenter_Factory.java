/*
 * Dagger factory that produces a new WaiteReceivePresenter on every get() call. It constructs the
 * presenter with the view from viewProvider and then runs the members injector to set
 * commonTTWZApiManager and accountPreference. Those fields are therefore still null while the
 * constructor runs.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.WaitReceiveContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WaiteReceivePresenter_Factory implements Factory<WaiteReceivePresenter> {
  private final MembersInjector<WaiteReceivePresenter> waiteReceivePresenterMembersInjector;

  private final Provider<WaitReceiveContract.View> viewProvider;

  public WaiteReceivePresenter_Factory(
      MembersInjector<WaiteReceivePresenter> waiteReceivePresenterMembersInjector,
      Provider<WaitReceiveContract.View> viewProvider) {
    this.waiteReceivePresenterMembersInjector = waiteReceivePresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public WaiteReceivePresenter get() {
    // Construction comes first and injection second, and the injected presenter is what gets
    // returned.
    return MembersInjectors.injectMembers(
        waiteReceivePresenterMembersInjector, new WaiteReceivePresenter(viewProvider.get()));
  }

  public static Factory<WaiteReceivePresenter> create(
      MembersInjector<WaiteReceivePresenter> waiteReceivePresenterMembersInjector,
      Provider<WaitReceiveContract.View> viewProvider) {
    return new WaiteReceivePresenter_Factory(waiteReceivePresenterMembersInjector, viewProvider);
  }
}
