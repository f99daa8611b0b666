/*
 * Sets CityPickerActivity's presenter field from a Dagger Provider. The instance method, create
 * and the static injectPresenter all call presenterProvider.get() once for each injection and
 * assign the result to the field.
 */
package com.qualerix.halfoff.ui.cityPicker;

import com.qualerix.halfoff.presenter.CityPickerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityPickerActivity_MembersInjector implements MembersInjector<CityPickerActivity> {
  private final Provider<CityPickerPresenter> presenterProvider;

  public CityPickerActivity_MembersInjector(Provider<CityPickerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CityPickerActivity> create(
      Provider<CityPickerPresenter> presenterProvider) {
    return new CityPickerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CityPickerActivity instance) {
    // Refuses a null target with NullPointerException instead of failing later on the field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form of the same assignment for callers that hold only the provider; it has no null
   * check.
   */
  public static void injectPresenter(
      CityPickerActivity instance, Provider<CityPickerPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
