/*
 * Assigns five dependencies of a HomePagePresenter, each drawn from its own Provider: the shop and
 * user API managers and the location, city-search and account preferences. injectMembers sets all
 * five at once after construction, while each static inject method sets a single field.
 * HomePagePresenter_Factory hands each new presenter to a MembersInjector of this type right after
 * building it, so these fields are still unset while the presenter's constructor runs.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.businessmodel.preferences.TtwzCitySearchPreference;
import com.qualerix.businessmodel.preferences.TtwzLocationPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePagePresenter_MembersInjector implements MembersInjector<HomePagePresenter> {
  private final Provider<ShopApiManager> shopApiManagerProvider;

  private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;

  private final Provider<TtwzLocationPreference> ttwzLocationPreferenceProvider;

  private final Provider<TtwzCitySearchPreference> citySearchPreferenceProvider;

  private final Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider;

  /**
   * Only keeps the providers; no dependency is fetched until injectMembers or a static inject
   * method runs.
   */
  public HomePagePresenter_MembersInjector(
      Provider<ShopApiManager> shopApiManagerProvider,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<TtwzLocationPreference> ttwzLocationPreferenceProvider,
      Provider<TtwzCitySearchPreference> citySearchPreferenceProvider,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider) {
    this.shopApiManagerProvider = shopApiManagerProvider;
    this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
    this.ttwzLocationPreferenceProvider = ttwzLocationPreferenceProvider;
    this.citySearchPreferenceProvider = citySearchPreferenceProvider;
    this.ttwzAccountPreferenceProvider = ttwzAccountPreferenceProvider;
  }

  public static MembersInjector<HomePagePresenter> create(
      Provider<ShopApiManager> shopApiManagerProvider,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<TtwzLocationPreference> ttwzLocationPreferenceProvider,
      Provider<TtwzCitySearchPreference> citySearchPreferenceProvider,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider) {
    return new HomePagePresenter_MembersInjector(
        shopApiManagerProvider,
        userTTWZApiManagerProvider,
        ttwzLocationPreferenceProvider,
        citySearchPreferenceProvider,
        ttwzAccountPreferenceProvider);
  }

  @Override
  public void injectMembers(HomePagePresenter instance) {
    // Null is rejected before any provider is touched, so a null instance fails without fetching
    // any dependency.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this fixed order; if a provider throws, the fields before it are
    // already set and the ones after it stay as they were.
    instance.shopApiManager = shopApiManagerProvider.get();
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
    instance.ttwzLocationPreference = ttwzLocationPreferenceProvider.get();
    instance.citySearchPreference = citySearchPreferenceProvider.get();
    instance.ttwzAccountPreference = ttwzAccountPreferenceProvider.get();
  }

  /**
   * The static setters do no null check of their own. Because Java evaluates the right side before
   * checking the target, a null instance fails with a NullPointerException on the field write
   * after the provider has already been called.
   */
  public static void injectShopApiManager(
      HomePagePresenter instance, Provider<ShopApiManager> shopApiManagerProvider) {
    instance.shopApiManager = shopApiManagerProvider.get();
  }

  public static void injectUserTTWZApiManager(
      HomePagePresenter instance, Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }

  /**
   * Each static setter fetches a fresh value from the given provider on every call.
   */
  public static void injectTtwzLocationPreference(
      HomePagePresenter instance,
      Provider<TtwzLocationPreference> ttwzLocationPreferenceProvider) {
    instance.ttwzLocationPreference = ttwzLocationPreferenceProvider.get();
  }

  public static void injectCitySearchPreference(
      HomePagePresenter instance,
      Provider<TtwzCitySearchPreference> citySearchPreferenceProvider) {
    instance.citySearchPreference = citySearchPreferenceProvider.get();
  }

  public static void injectTtwzAccountPreference(
      HomePagePresenter instance,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider) {
    instance.ttwzAccountPreference = ttwzAccountPreferenceProvider.get();
  }
}
