/*
 * Sets the three injected fields of a CityPickerPresenter, the two preferences and the common API
 * manager, from providers held since construction. injectMembers fills all three in one call after
 * rejecting a null instance, and the static inject methods fill one field each. The injector keeps
 * no per-presenter state, so one instance can serve any number of presenters.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzCitySearchPreference;
import com.qualerix.businessmodel.preferences.TtwzLocationPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityPickerPresenter_MembersInjector implements MembersInjector<CityPickerPresenter> {
  /**
   * Provider for the search preference that addSearchCity and getHisCity read and write through.
   */
  private final Provider<TtwzCitySearchPreference> citySearchPreferenceProvider;

  private final Provider<TtwzLocationPreference> locationPreferenceProvider;

  private final Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider;

  public CityPickerPresenter_MembersInjector(
      Provider<TtwzCitySearchPreference> citySearchPreferenceProvider,
      Provider<TtwzLocationPreference> locationPreferenceProvider,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider) {
    this.citySearchPreferenceProvider = citySearchPreferenceProvider;
    this.locationPreferenceProvider = locationPreferenceProvider;
    this.commonTTWZApiManagerProvider = commonTTWZApiManagerProvider;
  }

  public static MembersInjector<CityPickerPresenter> create(
      Provider<TtwzCitySearchPreference> citySearchPreferenceProvider,
      Provider<TtwzLocationPreference> locationPreferenceProvider,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider) {
    return new CityPickerPresenter_MembersInjector(
        citySearchPreferenceProvider,
        locationPreferenceProvider,
        commonTTWZApiManagerProvider);
  }

  @Override
  public void injectMembers(CityPickerPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order with one provider call each; the presenter's
    // onInitSubscribe reads locationPreference, so it depends on this having run first.
    instance.citySearchPreference = citySearchPreferenceProvider.get();
    instance.locationPreference = locationPreferenceProvider.get();
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
  }

  /**
   * The static setters have no null check: with a null instance the provider is still called
   * before the field write throws.
   */
  public static void injectCitySearchPreference(
      CityPickerPresenter instance,
      Provider<TtwzCitySearchPreference> citySearchPreferenceProvider) {
    instance.citySearchPreference = citySearchPreferenceProvider.get();
  }

  public static void injectLocationPreference(
      CityPickerPresenter instance,
      Provider<TtwzLocationPreference> locationPreferenceProvider) {
    instance.locationPreference = locationPreferenceProvider.get();
  }

  public static void injectCommonTTWZApiManager(
      CityPickerPresenter instance,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider) {
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
  }
}
