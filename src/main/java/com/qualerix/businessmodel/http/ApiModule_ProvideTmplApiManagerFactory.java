/*
 * Creates a TmplApiManager on request: get resolves a TTWZRetrofit from its provider and passes it
 * to the module's provideTmplApiManager, which binds it to the tmplRetrofit client.
 */
package com.qualerix.businessmodel.http;

import com.qualerix.businessmodel.http.ttwz.TTWZRetrofit;
import com.qualerix.businessmodel.http.ttwz.manager.TmplApiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideTmplApiManagerFactory implements Factory<TmplApiManager> {
  private final ApiModule module;

  /**
   * Queried only inside get, so building this factory creates no retrofit.
   */
  private final Provider<TTWZRetrofit> ttwzRetrofitProvider;

  public ApiModule_ProvideTmplApiManagerFactory(
      ApiModule module, Provider<TTWZRetrofit> ttwzRetrofitProvider) {
    this.module = module;
    this.ttwzRetrofitProvider = ttwzRetrofitProvider;
  }

  @Override
  public TmplApiManager get() {
    // checkNotNull turns a null module result into a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.provideTmplApiManager(ttwzRetrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TmplApiManager> create(
      ApiModule module, Provider<TTWZRetrofit> ttwzRetrofitProvider) {
    return new ApiModule_ProvideTmplApiManagerFactory(module, ttwzRetrofitProvider);
  }

  /** Proxies {@link ApiModule#provideTmplApiManager(TTWZRetrofit)}. */
  public static TmplApiManager proxyProvideTmplApiManager(
      ApiModule instance, TTWZRetrofit ttwzRetrofit) {
    // Direct module call that bypasses the provider and the null check.
    return instance.provideTmplApiManager(ttwzRetrofit);
  }
}
