/*
 * Fills a ShopListPresenter's two injected fields, the shop API manager and the location
 * preference, from providers held since construction. injectMembers sets both in one call, while
 * each static method sets one field from a provider passed in.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.preferences.TtwzLocationPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopListPresenter_MembersInjector implements MembersInjector<ShopListPresenter> {
  // Each injection calls get() again, so whether presenters share these values rests on the
  // providers' scoping.
  private final Provider<ShopApiManager> shopApiManagerProvider;

  private final Provider<TtwzLocationPreference> ttwzLocationPreferenceProvider;

  public ShopListPresenter_MembersInjector(Provider<ShopApiManager> shopApiManagerProvider,
      Provider<TtwzLocationPreference> ttwzLocationPreferenceProvider) {
    this.shopApiManagerProvider = shopApiManagerProvider;
    this.ttwzLocationPreferenceProvider = ttwzLocationPreferenceProvider;
  }

  public static MembersInjector<ShopListPresenter> create(
      Provider<ShopApiManager> shopApiManagerProvider,
      Provider<TtwzLocationPreference> ttwzLocationPreferenceProvider) { 
    return new ShopListPresenter_MembersInjector(shopApiManagerProvider, ttwzLocationPreferenceProvider);
  }

  @Override
  public void injectMembers(ShopListPresenter instance) {
    // A null presenter fails here with a message, before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The location preference must be in place before onInitSubscribe runs, since that method
    // reads the saved location from it.
    instance.shopApiManager = shopApiManagerProvider.get();
    instance.ttwzLocationPreference = ttwzLocationPreferenceProvider.get();
  }

  public static void injectShopApiManager(ShopListPresenter instance,
      Provider<ShopApiManager> shopApiManagerProvider) {
    instance.shopApiManager = shopApiManagerProvider.get();
  }

  public static void injectTtwzLocationPreference(ShopListPresenter instance,
      Provider<TtwzLocationPreference> ttwzLocationPreferenceProvider) {
    instance.ttwzLocationPreference = ttwzLocationPreferenceProvider.get();
  }
}
