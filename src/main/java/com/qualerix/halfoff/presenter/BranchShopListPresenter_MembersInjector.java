/*
 * Fills the two @Inject fields of BranchShopListPresenter. It holds one provider per field and
 * takes a value from each whenever it injects. injectMembers rejects a null instance and sets both
 * fields. The static helpers each set a single field without that null check. It assigns the
 * fields directly, so it relies on them being package-private in the same package.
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
public final class BranchShopListPresenter_MembersInjector implements MembersInjector<BranchShopListPresenter> {
  private final Provider<ShopApiManager> shopApiManagerProvider;

  private final Provider<TtwzLocationPreference> ttwzLocationPreferenceProvider;

  public BranchShopListPresenter_MembersInjector(
      Provider<ShopApiManager> shopApiManagerProvider,
      Provider<TtwzLocationPreference> ttwzLocationPreferenceProvider) {
    this.shopApiManagerProvider = shopApiManagerProvider;
    this.ttwzLocationPreferenceProvider = ttwzLocationPreferenceProvider;
  }

  public static MembersInjector<BranchShopListPresenter> create(
      Provider<ShopApiManager> shopApiManagerProvider,
      Provider<TtwzLocationPreference> ttwzLocationPreferenceProvider) {
    return new BranchShopListPresenter_MembersInjector(shopApiManagerProvider, ttwzLocationPreferenceProvider);}

  @Override
  public void injectMembers(BranchShopListPresenter instance) {
    // Fail fast with a clear message instead of a bare field-access error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again; whether it returns a shared or fresh object depends
    // on how the provider is bound.
    instance.shopApiManager = shopApiManagerProvider.get();
    instance.ttwzLocationPreference = ttwzLocationPreferenceProvider.get();
  }

  // This helper does no null check, so a null instance fails at the assignment.
  public static void injectShopApiManager(BranchShopListPresenter instance,
      Provider<ShopApiManager> shopApiManagerProvider) {
    instance.shopApiManager = shopApiManagerProvider.get();
  }

  public static void injectTtwzLocationPreference(BranchShopListPresenter instance,
      Provider<TtwzLocationPreference> ttwzLocationPreferenceProvider) {
    instance.ttwzLocationPreference = ttwzLocationPreferenceProvider.get();
  }
}
