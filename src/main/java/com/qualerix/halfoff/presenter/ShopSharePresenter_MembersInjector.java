/*
 * Fills the three @Inject fields of a ShopSharePresenter, the user and common API managers and the
 * account preference, by asking a provider for each value. injectMembers sets all three at once
 * and rejects a null instance with a NullPointerException. The static helpers each set a single
 * field from a given provider. The fields are package-visible, so this class must sit in the
 * presenter's package to assign them.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopSharePresenter_MembersInjector implements MembersInjector<ShopSharePresenter> {
  private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;

  private final Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider;

  private final Provider<TtwzAccountPreference> accountPreferenceProvider;

  public ShopSharePresenter_MembersInjector(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider,
      Provider<TtwzAccountPreference> accountPreferenceProvider) {
    this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
    this.commonTTWZApiManagerProvider = commonTTWZApiManagerProvider;
    this.accountPreferenceProvider = accountPreferenceProvider;
  }

  @Override
  public void injectMembers(ShopSharePresenter instance) {
    // A null instance fails at once with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call asks its provider afresh; whether the same object comes back depends on the
    // provider, not on this injector, which keeps no copies.
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
    instance.accountPreference = accountPreferenceProvider.get();
  }

  public static MembersInjector<ShopSharePresenter> create(
      Provider<UserTTWZApiManager> userTTWZApiManagerProvider,
      Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider,
      Provider<TtwzAccountPreference> accountPreferenceProvider) {
    return new ShopSharePresenter_MembersInjector(
        userTTWZApiManagerProvider, commonTTWZApiManagerProvider, accountPreferenceProvider);
  }

  /**
   * These per-field setters let a caller inject one dependency without building a full injector,
   * reading the provider at the moment of the call.
   */
  public static void injectUserTTWZApiManager(
      ShopSharePresenter instance, Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
    instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
  }

  public static void injectCommonTTWZApiManager(
      ShopSharePresenter instance, Provider<CommonTTWZApiManager> commonTTWZApiManagerProvider) {
    instance.commonTTWZApiManager = commonTTWZApiManagerProvider.get();
  }

  public static void injectAccountPreference(
      ShopSharePresenter instance, Provider<TtwzAccountPreference> accountPreferenceProvider) {
    instance.accountPreference = accountPreferenceProvider.get();
  }
}
