/*
 * Creates a CommonTTWZApiManager on request: get resolves a TTWZRetrofit from the injected
 * provider and passes it to the module's provideCommonTTWZApiManager.
 */
package com.qualerix.businessmodel.http;

import com.qualerix.businessmodel.http.ttwz.TTWZRetrofit;
import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideCommonTTWZApiManagerFactory implements Factory<CommonTTWZApiManager> {
  private final ApiModule module;

  /**
   * Queried only inside get, so no retrofit is created until a manager is asked for.
   */
  private final Provider<TTWZRetrofit> ttwzRetrofitProvider;

  public ApiModule_ProvideCommonTTWZApiManagerFactory(
      ApiModule module, Provider<TTWZRetrofit> ttwzRetrofitProvider) {
    this.module = module;
    this.ttwzRetrofitProvider = ttwzRetrofitProvider;
  }

  @Override
  public CommonTTWZApiManager get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideCommonTTWZApiManager(ttwzRetrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommonTTWZApiManager> create(
      ApiModule module, Provider<TTWZRetrofit> ttwzRetrofitProvider) {
    return new ApiModule_ProvideCommonTTWZApiManagerFactory(module, ttwzRetrofitProvider);
  }

  /** Proxies {@link ApiModule#provideCommonTTWZApiManager(TTWZRetrofit)}. */
  public static CommonTTWZApiManager proxyProvideCommonTTWZApiManager(
      ApiModule instance, TTWZRetrofit ttwzRetrofit) {
    // Takes a retrofit the caller already has and calls the module directly, with no provider
    // lookup and no null check.
    return instance.provideCommonTTWZApiManager(ttwzRetrofit);
  }
}
