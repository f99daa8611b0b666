/*
 * Fills the five injected fields of a ShopDtlPresenter from Dagger providers. The providers are
 * fixed at construction, through the constructor or the static create method. Each call to
 * injectMembers pulls one value from every provider and writes it straight into the presenter's
 * package-visible fields. The static injectX methods each set one field from a provider the caller
 * passes in, for callers that inject fields one at a time.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.DrawCouponApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopDtlPresenter_MembersInjector implements MembersInjector<ShopDtlPresenter> {
  // Held for the injector's lifetime, and get() is called again on every injection. Whether
  // presenters share one ShopApiManager therefore depends on how the provider is scoped.
  private final Provider<ShopApiManager> shopApiManagerProvider;

  private final Provider<DrawCouponApiManager> drawCouponApiManagerProvider;

  private final Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider;

  private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;

  private final Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider;

  public ShopDtlPresenter_MembersInjector(Provider<ShopApiManager> shopApiManagerProvider,
      Provider<DrawCouponApiManager> drawCouponApiManagerProvider,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider) {
    this.shopApiManagerProvider = shopApiManagerProvider;
    this.drawCouponApiManagerProvider = drawCouponApiManagerProvider;
    this.ttwzAccountPreferenceProvider = ttwzAccountPreferenceProvider;
    this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
    this.commonTTWZApiManagerProvider = commonTTWZApiManagerProvider;
  }

  // Returns the injector typed as the MembersInjector interface. It does no checks, so a null
  // provider only fails later, when injectMembers calls get() on it.
  public static MembersInjector<ShopDtlPresenter> create(Provider<ShopApiManager> shopApiManagerProvider,
      Provider<DrawCouponApiManager> drawCouponApiManagerProvider,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider) { 
    return new ShopDtlPresenter_MembersInjector(shopApiManagerProvider, drawCouponApiManagerProvider, ttwzAccountPreferenceProvider, userTTWZApiManagerProvider, commonTTWZApiManagerProvider);
  }

  @Override
  public void injectMembers(ShopDtlPresenter instance) {
    // A null presenter is rejected before any provider is touched, so no provider runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this fixed order. If a provider throws, the fields after it keep
    // whatever they held before.
    instance.shopApiManager = shopApiManagerProvider.get();
    instance.drawCouponApiManager = drawCouponApiManagerProvider.get();
    instance.ttwzAccountPreference = ttwzAccountPreferenceProvider.get();
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
  }

  // Sets only shopApiManager and calls the provider once, leaving the other four fields untouched.
  // A null instance fails on the field write with a plain NullPointerException rather than the
  // explicit message above.
  public static void injectShopApiManager(ShopDtlPresenter instance,
      Provider<ShopApiManager> shopApiManagerProvider) {
    instance.shopApiManager = shopApiManagerProvider.get();
  }

  public static void injectDrawCouponApiManager(ShopDtlPresenter instance,
      Provider<DrawCouponApiManager> drawCouponApiManagerProvider) {
    instance.drawCouponApiManager = drawCouponApiManagerProvider.get();
  }

  public static void injectTtwzAccountPreference(ShopDtlPresenter instance,
      Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider) {
    instance.ttwzAccountPreference = ttwzAccountPreferenceProvider.get();
  }

  public static void injectUserTTWZApiManager(ShopDtlPresenter instance,
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }

  public static void injectCommonTTWZApiManager(ShopDtlPresenter instance,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider) {
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
  }
}
