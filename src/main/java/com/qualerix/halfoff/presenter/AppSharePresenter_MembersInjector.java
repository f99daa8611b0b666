/*
 * Fills the five dependency fields of an AppSharePresenter from Dagger providers. The providers
 * are stored once, through the constructor or the static create method. injectMembers then pulls
 * one value from each provider and writes it straight into the presenter's fields, which works
 * only because those fields can be reached from this package. The static inject methods do the
 * same for a single field with a provider the caller passes in, so one dependency can be set
 * without the others.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state beyond the five providers, so one injector can fill any number of presenters,
 * calling each provider's get once per injectMembers call.
 */
public final class AppSharePresenter_MembersInjector implements MembersInjector<AppSharePresenter> {
  private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;

  private final Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider;

  private final Provider<ShopApiManager> shopApiManagerProvider;

  private final Provider<TtwzAccountPreference> accountPreferenceProvider;

  private final Provider<TtwzUserPreference> ttwzUserPreferenceProvider;

  public AppSharePresenter_MembersInjector(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider,
      Provider<ShopApiManager> shopApiManagerProvider,
      Provider<TtwzAccountPreference> accountPreferenceProvider,
      Provider<TtwzUserPreference> ttwzUserPreferenceProvider) {
    this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
    this.commonTTWZApiManagerProvider = commonTTWZApiManagerProvider;
    this.shopApiManagerProvider = shopApiManagerProvider;
    this.accountPreferenceProvider = accountPreferenceProvider;
    this.ttwzUserPreferenceProvider = ttwzUserPreferenceProvider;
  }

  /**
   * Does the same as the constructor but returns the injector typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<AppSharePresenter> create(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider,
      Provider<ShopApiManager> shopApiManagerProvider,
      Provider<TtwzAccountPreference> accountPreferenceProvider,
      Provider<TtwzUserPreference> ttwzUserPreferenceProvider) {
    return new AppSharePresenter_MembersInjector(
        userTTWZApiManagerProvider,
        commonTTWZApiManagerProvider,
        shopApiManagerProvider,
        accountPreferenceProvider,
        ttwzUserPreferenceProvider);
  }

  @Override
  public void injectMembers(AppSharePresenter instance) {
    // A null target is rejected before any provider is asked for a value that would have nowhere
    // to go.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this order; if a provider throws, the fields after it keep their
    // previous values while the ones before it stay set.
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
    instance.shopApiManager = shopApiManagerProvider.get();
    instance.accountPreference = accountPreferenceProvider.get();
    instance.ttwzUserPreference = ttwzUserPreferenceProvider.get();
  }

  /**
   * Reads from the provider passed in, not from this injector's stored ones, and has no null
   * check, so a null instance fails at the field write.
   */
  public static void injectUserTTWZApiManager(
      AppSharePresenter instance, Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }

  public static void injectCommonTTWZApiManager(
      AppSharePresenter instance, Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider) {
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
  }

  public static void injectShopApiManager(
      AppSharePresenter instance, Provider<ShopApiManager> shopApiManagerProvider) {
    instance.shopApiManager = shopApiManagerProvider.get();
  }

  public static void injectAccountPreference(
      AppSharePresenter instance, Provider<TtwzAccountPreference> accountPreferenceProvider) {
    instance.accountPreference = accountPreferenceProvider.get();
  }

  public static void injectTtwzUserPreference(
      AppSharePresenter instance, Provider<TtwzUserPreference> ttwzUserPreferenceProvider) {
    instance.ttwzUserPreference = ttwzUserPreferenceProvider.get();
  }
}
