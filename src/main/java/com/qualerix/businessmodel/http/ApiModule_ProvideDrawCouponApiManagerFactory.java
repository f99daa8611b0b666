/*
 * Creates a DrawCouponApiManager on request from two injected providers, a TTWZRetrofit and the
 * account preference, by passing both to the module's provideDrawCouponApiManager. Which retrofit
 * arrives depends on the provider handed in at construction; the module binds this manager to the
 * drawCouponRetrofit client.
 */
package com.qualerix.businessmodel.http;

import com.qualerix.businessmodel.http.ttwz.TTWZRetrofit;
import com.qualerix.businessmodel.http.ttwz.manager.DrawCouponApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideDrawCouponApiManagerFactory
    implements Factory<DrawCouponApiManager> {
  private final ApiModule module;

  /**
   * Both providers are queried only inside get, once each per call, retrofit first and then
   * preference.
   */
  private final Provider<TTWZRetrofit> ttwzRetrofitProvider;

  private final Provider<TtwzAccountPreference> accountPreferenceProvider;

  public ApiModule_ProvideDrawCouponApiManagerFactory(
      ApiModule module,
      Provider<TTWZRetrofit> ttwzRetrofitProvider,
      Provider<TtwzAccountPreference> accountPreferenceProvider) {
    this.module = module;
    this.ttwzRetrofitProvider = ttwzRetrofitProvider;
    this.accountPreferenceProvider = accountPreferenceProvider;
  }

  @Override
  public DrawCouponApiManager get() {
    // A null from the module makes checkNotNull throw a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideDrawCouponApiManager(ttwzRetrofitProvider.get(), accountPreferenceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DrawCouponApiManager> create(
      ApiModule module,
      Provider<TTWZRetrofit> ttwzRetrofitProvider,
      Provider<TtwzAccountPreference> accountPreferenceProvider) {
    return new ApiModule_ProvideDrawCouponApiManagerFactory(module, ttwzRetrofitProvider, accountPreferenceProvider);
  }

  /** Proxies {@link ApiModule#provideDrawCouponApiManager(TTWZRetrofit, TtwzAccountPreference)}. */
  public static DrawCouponApiManager proxyProvideDrawCouponApiManager(
      ApiModule instance, TTWZRetrofit ttwzRetrofit, TtwzAccountPreference accountPreference) {
    // Calls the module with values already in hand, skipping both providers and the null check.
    return instance.provideDrawCouponApiManager(ttwzRetrofit, accountPreference);
  }
}
