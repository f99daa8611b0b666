/*
 * Builds CityPickerPresenter instances for Dagger: each call to get makes a new presenter from a
 * freshly provided view and applies the members injector before returning it, so the location and
 * search preferences are already set when the presenter is handed out.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.CityPickerContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CityPickerPresenter_Factory implements Factory<CityPickerPresenter> {
  private final MembersInjector<CityPickerPresenter> cityPickerPresenterMembersInjector;

  private final Provider<CityPickerContract.View> viewProvider;

  public CityPickerPresenter_Factory(
      MembersInjector<CityPickerPresenter> cityPickerPresenterMembersInjector,
      Provider<CityPickerContract.View> viewProvider) {
    this.cityPickerPresenterMembersInjector = cityPickerPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public CityPickerPresenter get() {
    return MembersInjectors.injectMembers(
        cityPickerPresenterMembersInjector, new CityPickerPresenter(viewProvider.get()));
  }

  public static Factory<CityPickerPresenter> create(
      MembersInjector<CityPickerPresenter> cityPickerPresenterMembersInjector,
      Provider<CityPickerContract.View> viewProvider) {
    // Returns a new factory that keeps both arguments for later get calls; nothing is built here.
    return new CityPickerPresenter_Factory(cityPickerPresenterMembersInjector, viewProvider);
  }
}
