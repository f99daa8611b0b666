/*
 * Sets the three @Inject fields of ShopTypePresenter from providers stored at construction.
 * injectMembers assigns all three and is the step the factory runs after the constructor. The
 * static methods each assign one field from a provider passed in with the call, and they skip the
 * null check.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.preferences.TtwzLocationPreference;
import com.qualerix.businessmodel.preferences.TtwzSearchHisPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopTypePresenter_MembersInjector
    implements MembersInjector<ShopTypePresenter> {
  /**
   * One provider per injected field; get is called again on every injection.
   */
  private final Provider<TtwzSearchHisPreference> ttwzSearchHisPreferenceProvider;

  private final Provider<ShopApiManager> shopApiManagerProvider;

  private final Provider<TtwzLocationPreference> ttwzLocationPreferenceProvider;

  public ShopTypePresenter_MembersInjector(
      Provider<TtwzSearchHisPreference> ttwzSearchHisPreferenceProvider,
      Provider<ShopApiManager> shopApiManagerProvider,
      Provider<TtwzLocationPreference> ttwzLocationPreferenceProvider) {
    this.ttwzSearchHisPreferenceProvider = ttwzSearchHisPreferenceProvider;
    this.shopApiManagerProvider = shopApiManagerProvider;
    this.ttwzLocationPreferenceProvider = ttwzLocationPreferenceProvider;
  }

  public static MembersInjector<ShopTypePresenter> create(
      Provider<TtwzSearchHisPreference> ttwzSearchHisPreferenceProvider,
      Provider<ShopApiManager> shopApiManagerProvider,
      Provider<TtwzLocationPreference> ttwzLocationPreferenceProvider) {
    return new ShopTypePresenter_MembersInjector(
        ttwzSearchHisPreferenceProvider, shopApiManagerProvider, ttwzLocationPreferenceProvider);
  }

  @Override
  public void injectMembers(ShopTypePresenter instance) {
    // Null is rejected before any field is touched, so a null reference never gets a partial
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These assignments have to be done before onInitSubscribe, which calls ttwzLocationPreference
    // directly and would throw on a null field.
    instance.ttwzSearchHisPreference = ttwzSearchHisPreferenceProvider.get();
    instance.shopApiManager = shopApiManagerProvider.get();
    instance.ttwzLocationPreference = ttwzLocationPreferenceProvider.get();
  }

  /**
   * No null check here: a null instance throws a NullPointerException when its field is assigned.
   */
  public static void injectTtwzSearchHisPreference(
      ShopTypePresenter instance, Provider<TtwzSearchHisPreference> ttwzSearchHisPreferenceProvider) {
    instance.ttwzSearchHisPreference = ttwzSearchHisPreferenceProvider.get();
  }

  public static void injectShopApiManager(
      ShopTypePresenter instance, Provider<ShopApiManager> shopApiManagerProvider) {
    instance.shopApiManager = shopApiManagerProvider.get();
  }

  public static void injectTtwzLocationPreference(
      ShopTypePresenter instance, Provider<TtwzLocationPreference> ttwzLocationPreferenceProvider) {
    instance.ttwzLocationPreference = ttwzLocationPreferenceProvider.get();
  }
}
