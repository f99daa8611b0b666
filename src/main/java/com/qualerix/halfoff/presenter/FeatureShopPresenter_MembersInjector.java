/*
 * Fills FeatureShopPresenter's two injected fields, shopApiManager and ttwzLocationPreference,
 * from providers given at construction. injectMembers sets both at once, while the two static
 * helpers each set one field from a provider passed in by the caller.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.preferences.TtwzLocationPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeatureShopPresenter_MembersInjector
    implements MembersInjector<FeatureShopPresenter> {
  private final Provider<ShopApiManager> shopApiManagerProvider;

  private final Provider<TtwzLocationPreference> ttwzLocationPreferenceProvider;

  public FeatureShopPresenter_MembersInjector(
      Provider<ShopApiManager> shopApiManagerProvider,
      Provider<TtwzLocationPreference> ttwzLocationPreferenceProvider) {
    this.shopApiManagerProvider = shopApiManagerProvider;
    this.ttwzLocationPreferenceProvider = ttwzLocationPreferenceProvider;
  }

  public static MembersInjector<FeatureShopPresenter> create(
      Provider<ShopApiManager> shopApiManagerProvider,
      Provider<TtwzLocationPreference> ttwzLocationPreferenceProvider) {
    return new FeatureShopPresenter_MembersInjector(
        shopApiManagerProvider, ttwzLocationPreferenceProvider);
  }

  @Override
  public void injectMembers(FeatureShopPresenter instance) {
    // A null target is rejected with a NullPointerException before any provider is queried or any
    // field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked again on every injection, so whether two presenters share an
    // instance depends on how the providers are scoped.
    instance.shopApiManager = shopApiManagerProvider.get();
    instance.ttwzLocationPreference = ttwzLocationPreferenceProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers do no null check, so a null instance fails on the
   * field write itself.
   */
  public static void injectShopApiManager(
      FeatureShopPresenter instance, Provider<ShopApiManager> shopApiManagerProvider) {
    instance.shopApiManager = shopApiManagerProvider.get();
  }

  public static void injectTtwzLocationPreference(
      FeatureShopPresenter instance,
      Provider<TtwzLocationPreference> ttwzLocationPreferenceProvider) {
    instance.ttwzLocationPreference = ttwzLocationPreferenceProvider.get();
  }
}
