/*
 * Builds the main TTWZRetrofit on request by taking an OkHttpClient and a host string from its two
 * providers and passing them to the module's providePosApiRetrofit. The module binds the result as
 * ttwzRetrofit, the client shared by the log, user, common and shop managers.
 */
package com.qualerix.businessmodel.http;

import com.qualerix.businessmodel.http.ttwz.TTWZRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidePosApiRetrofitFactory implements Factory<TTWZRetrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The module reads this value under the name ttwzApiHost, which gives the main default host
   * unless halfoff.backend is set.
   */
  private final Provider<String> apiHostProvider;

  public ApiModule_ProvidePosApiRetrofitFactory(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> apiHostProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.apiHostProvider = apiHostProvider;
  }

  @Override
  public TTWZRetrofit get() {
    return Preconditions.checkNotNull(
        module.providePosApiRetrofit(okHttpClientProvider.get(), apiHostProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TTWZRetrofit> create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> apiHostProvider) {
    return new ApiModule_ProvidePosApiRetrofitFactory(module, okHttpClientProvider, apiHostProvider);
  }

  /** Proxies {@link ApiModule#providePosApiRetrofit(OkHttpClient, String)}. */
  public static TTWZRetrofit proxyProvidePosApiRetrofit(
      ApiModule instance, OkHttpClient okHttpClient, String apiHost) {
    // Skips both providers and the null check, using the values passed in.
    return instance.providePosApiRetrofit(okHttpClient, apiHost);
  }
}
