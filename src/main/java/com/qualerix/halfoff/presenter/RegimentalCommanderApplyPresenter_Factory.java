/*
 * Builds RegimentalCommanderApplyPresenter instances for Dagger. Each one is constructed with the
 * view from viewProvider, then passed through the members injector, which sets userTTWZApiManager.
 * Every get() returns a new presenter, and that field is set only after the constructor has
 * finished.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.RegimentalCommanderApplyContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegimentalCommanderApplyPresenter_Factory
    implements Factory<RegimentalCommanderApplyPresenter> {
  private final MembersInjector<RegimentalCommanderApplyPresenter>
      regimentalCommanderApplyPresenterMembersInjector;

  private final Provider<RegimentalCommanderApplyContract.View> viewProvider;

  public RegimentalCommanderApplyPresenter_Factory(
      MembersInjector<RegimentalCommanderApplyPresenter>
          regimentalCommanderApplyPresenterMembersInjector,
      Provider<RegimentalCommanderApplyContract.View> viewProvider) {
    this.regimentalCommanderApplyPresenterMembersInjector =
        regimentalCommanderApplyPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public RegimentalCommanderApplyPresenter get() {
    // MembersInjectors.injectMembers applies the injector to the new instance and returns that
    // same instance, so get() hands out a fully injected presenter.
    return MembersInjectors.injectMembers(
        regimentalCommanderApplyPresenterMembersInjector,
        new RegimentalCommanderApplyPresenter(viewProvider.get()));
  }

  /**
   * Static entry point that wraps the constructor; it lets the component wiring build the factory
   * from the injector and the view provider.
   */
  public static Factory<RegimentalCommanderApplyPresenter> create(
      MembersInjector<RegimentalCommanderApplyPresenter>
          regimentalCommanderApplyPresenterMembersInjector,
      Provider<RegimentalCommanderApplyContract.View> viewProvider) {
    return new RegimentalCommanderApplyPresenter_Factory(
        regimentalCommanderApplyPresenterMembersInjector, viewProvider);
  }
}
