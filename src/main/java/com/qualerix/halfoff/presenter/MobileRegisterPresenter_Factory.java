/*
 * Builds MobileRegisterPresenter instances for Dagger. get() constructs the presenter with a view
 * from the provider and then runs the members injector, so both API-manager fields are set before
 * the caller receives the presenter. create() is a static shortcut for the constructor.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.MobileRegisterContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MobileRegisterPresenter_Factory implements Factory<MobileRegisterPresenter> {
  private final MembersInjector<MobileRegisterPresenter> mobileRegisterPresenterMembersInjector;

  private final Provider<MobileRegisterContract.View> viewProvider;

  public MobileRegisterPresenter_Factory(
      MembersInjector<MobileRegisterPresenter> mobileRegisterPresenterMembersInjector,
      Provider<MobileRegisterContract.View> viewProvider) {
    this.mobileRegisterPresenterMembersInjector = mobileRegisterPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public MobileRegisterPresenter get() {
    // Field injection follows construction, so the managers are null only while the constructor is
    // running.
    return MembersInjectors.injectMembers(
        mobileRegisterPresenterMembersInjector, new MobileRegisterPresenter(viewProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor and passes them on unchanged.
   */
  public static Factory<MobileRegisterPresenter> create(
      MembersInjector<MobileRegisterPresenter> mobileRegisterPresenterMembersInjector,
      Provider<MobileRegisterContract.View> viewProvider) {
    return new MobileRegisterPresenter_Factory(mobileRegisterPresenterMembersInjector, viewProvider);
  }
}
