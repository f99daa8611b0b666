/*
 * Fills a ShopSearchPresenter's three injected fields, the search-history preference, the location
 * preference and the shop API manager, from providers fixed at construction. injectMembers sets
 * all three in one call, and each static method sets a single field from a provider given by the
 * caller.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.preferences.TtwzLocationPreference;
import com.qualerix.businessmodel.preferences.TtwzSearchHisPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopSearchPresenter_MembersInjector implements MembersInjector<ShopSearchPresenter> {
  // Providers are called again on every injection, so whether presenters share values depends on
  // their scoping.
  private final Provider<TtwzSearchHisPreference> ttwzSearchHisPreferenceProvider;

  private final Provider<TtwzLocationPreference> ttwzLocationPreferenceProvider;

  private final Provider<ShopApiManager> shopApiManagerProvider;

  public ShopSearchPresenter_MembersInjector(
      Provider<TtwzSearchHisPreference> ttwzSearchHisPreferenceProvider,
      Provider<TtwzLocationPreference> ttwzLocationPreferenceProvider,
      Provider<ShopApiManager> shopApiManagerProvider) {
    this.ttwzSearchHisPreferenceProvider = ttwzSearchHisPreferenceProvider;
    this.ttwzLocationPreferenceProvider = ttwzLocationPreferenceProvider;
    this.shopApiManagerProvider = shopApiManagerProvider;
  }

  // Returns the injector typed as the MembersInjector interface, storing the providers as given
  // without checks.
  public static MembersInjector<ShopSearchPresenter> create(
      Provider<TtwzSearchHisPreference> ttwzSearchHisPreferenceProvider,
      Provider<TtwzLocationPreference> ttwzLocationPreferenceProvider,
      Provider<ShopApiManager> shopApiManagerProvider) { 
    return new ShopSearchPresenter_MembersInjector(ttwzSearchHisPreferenceProvider, ttwzLocationPreferenceProvider, shopApiManagerProvider);
  }

  @Override
  public void injectMembers(ShopSearchPresenter instance) {
    // Null instances are rejected with a message before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order, so if a provider throws, the later fields keep their previous
    // values. All three must be in place before onInitSubscribe or searchShopList uses them.
    instance.ttwzSearchHisPreference = ttwzSearchHisPreferenceProvider.get();
    instance.ttwzLocationPreference = ttwzLocationPreferenceProvider.get();
    instance.shopApiManager = shopApiManagerProvider.get();
  }

  public static void injectTtwzSearchHisPreference(ShopSearchPresenter instance,
      Provider<TtwzSearchHisPreference> ttwzSearchHisPreferenceProvider) {
    instance.ttwzSearchHisPreference = ttwzSearchHisPreferenceProvider.get();
  }

  public static void injectTtwzLocationPreference(ShopSearchPresenter instance,
      Provider<TtwzLocationPreference> ttwzLocationPreferenceProvider) {
    instance.ttwzLocationPreference = ttwzLocationPreferenceProvider.get();
  }

  public static void injectShopApiManager(ShopSearchPresenter instance,
      Provider<ShopApiManager> shopApiManagerProvider) {
    instance.shopApiManager = shopApiManagerProvider.get();
  }
}
