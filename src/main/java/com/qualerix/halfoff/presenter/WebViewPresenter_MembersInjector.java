/*
 * Fills the two injectable fields of a WebViewPresenter, the shop API manager and the location
 * preference, by asking one provider for each. injectMembers checks for a null instance and then
 * sets both fields. Each of the two static helpers sets a single field from a provider the caller
 * passes in, and neither makes that null check.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.preferences.TtwzLocationPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewPresenter_MembersInjector
    implements MembersInjector<WebViewPresenter> {
  private final Provider<ShopApiManager> shopApiManagerProvider;

  private final Provider<TtwzLocationPreference> ttwzLocationPreferenceProvider;

  public WebViewPresenter_MembersInjector(
      Provider<ShopApiManager> shopApiManagerProvider,
      Provider<TtwzLocationPreference> ttwzLocationPreferenceProvider) {
    this.shopApiManagerProvider = shopApiManagerProvider;
    this.ttwzLocationPreferenceProvider = ttwzLocationPreferenceProvider;
  }

  public static MembersInjector<WebViewPresenter> create(
      Provider<ShopApiManager> shopApiManagerProvider,
      Provider<TtwzLocationPreference> ttwzLocationPreferenceProvider) {
    return new WebViewPresenter_MembersInjector(
        shopApiManagerProvider, ttwzLocationPreferenceProvider);
  }

  @Override
  public void injectMembers(WebViewPresenter instance) {
    // Rejecting null up front gives the failure an explicit message instead of a bare
    // NullPointerException from the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls the providers again, so whether presenters share one manager or
    // preference depends only on what the providers return.
    instance.shopApiManager = shopApiManagerProvider.get();
    instance.ttwzLocationPreference = ttwzLocationPreferenceProvider.get();
  }

  /**
   * With a null instance this fails on the field assignment, since there is no null check here.
   */
  public static void injectShopApiManager(
      WebViewPresenter instance, Provider<ShopApiManager> shopApiManagerProvider) {
    instance.shopApiManager = shopApiManagerProvider.get();
  }

  public static void injectTtwzLocationPreference(
      WebViewPresenter instance,
      Provider<TtwzLocationPreference> ttwzLocationPreferenceProvider) {
    instance.ttwzLocationPreference = ttwzLocationPreferenceProvider.get();
  }
}
