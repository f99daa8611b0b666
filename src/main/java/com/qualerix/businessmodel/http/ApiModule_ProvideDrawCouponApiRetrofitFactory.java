/*
 * Builds the draw-coupon TTWZRetrofit on request: get takes an OkHttpClient and a host string from
 * its two providers and passes them to the module's provideDrawCouponApiRetrofit. Which host is
 * used rests entirely on the string provider passed in, which the module names drawCouponHost.
 */
package com.qualerix.businessmodel.http;

import com.qualerix.businessmodel.http.ttwz.TTWZRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideDrawCouponApiRetrofitFactory implements Factory<TTWZRetrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * When wired to drawCouponHost, this yields the draw-coupon default host while halfoff.backend
   * is unset, and the same value as the main host provider once it is set.
   */
  private final Provider<String> apiHostProvider;

  public ApiModule_ProvideDrawCouponApiRetrofitFactory(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> apiHostProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.apiHostProvider = apiHostProvider;
  }

  @Override
  public TTWZRetrofit get() {
    // Resolves the client before the host, then rejects a null module result.
    return Preconditions.checkNotNull(
        module.provideDrawCouponApiRetrofit(
            okHttpClientProvider.get(), apiHostProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TTWZRetrofit> create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> apiHostProvider) {
    return new ApiModule_ProvideDrawCouponApiRetrofitFactory(
        module, okHttpClientProvider, apiHostProvider);
  }

  /** Proxies {@link ApiModule#provideDrawCouponApiRetrofit(OkHttpClient, String)} . */
  public static TTWZRetrofit proxyProvideDrawCouponApiRetrofit(
      ApiModule instance, OkHttpClient okHttpClient, String apiHost) {
    return instance.provideDrawCouponApiRetrofit(okHttpClient, apiHost);
  }
}
