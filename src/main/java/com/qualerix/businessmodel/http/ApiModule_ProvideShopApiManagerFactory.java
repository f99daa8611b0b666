/*
 * Creates a ShopApiManager on request from two providers, a TTWZRetrofit and the account
 * preference, passing both to the module's provideShopApiManager. In the module that retrofit is
 * the main ttwzRetrofit client, the same one the log, user and common managers use.
 */
package com.qualerix.businessmodel.http;

import com.qualerix.businessmodel.http.ttwz.TTWZRetrofit;
import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideShopApiManagerFactory implements Factory<ShopApiManager> {
  private final ApiModule module;

  private final Provider<TTWZRetrofit> ttwzRetrofitProvider;

  /**
   * Resolved inside get after the retrofit, since Java evaluates the arguments left to right.
   */
  private final Provider<TtwzAccountPreference> accountPreferenceProvider;

  public ApiModule_ProvideShopApiManagerFactory(
      ApiModule module,
      Provider<TTWZRetrofit> ttwzRetrofitProvider,
      Provider<TtwzAccountPreference> accountPreferenceProvider) {
    this.module = module;
    this.ttwzRetrofitProvider = ttwzRetrofitProvider;
    this.accountPreferenceProvider = accountPreferenceProvider;
  }

  @Override
  public ShopApiManager get() {
    // A null from the module makes checkNotNull throw a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideShopApiManager(
            ttwzRetrofitProvider.get(), accountPreferenceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShopApiManager> create(
      ApiModule module,
      Provider<TTWZRetrofit> ttwzRetrofitProvider,
      Provider<TtwzAccountPreference> accountPreferenceProvider) {
    return new ApiModule_ProvideShopApiManagerFactory(
        module, ttwzRetrofitProvider, accountPreferenceProvider);
  }

  /**
   * Proxies {@link ApiModule#provideShopApiManager(TTWZRetrofit, TtwzAccountPreference)}.
   */
  public static ShopApiManager proxyProvideShopApiManager(
      ApiModule instance, TTWZRetrofit ttwzRetrofit, TtwzAccountPreference accountPreference) {
    // Calls the module directly with the caller's values; neither provider is consulted and null
    // is not checked.
    return instance.provideShopApiManager(ttwzRetrofit, accountPreference);
  }
}
