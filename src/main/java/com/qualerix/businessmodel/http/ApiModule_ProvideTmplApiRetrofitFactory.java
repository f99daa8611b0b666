/*
 * Supplies a TTWZRetrofit to Dagger by passing an OkHttpClient and an API host string, each taken
 * from its provider, to ApiModule.provideTmplApiRetrofit. The static create method builds the
 * factory from the module and the two providers, and get makes the module call each time it is
 * asked.
 */
package com.qualerix.businessmodel.http;

import com.qualerix.businessmodel.http.ttwz.TTWZRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideTmplApiRetrofitFactory implements Factory<TTWZRetrofit> {
    private final ApiModule module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<String> apiHostProvider;

    public ApiModule_ProvideTmplApiRetrofitFactory(
            ApiModule module,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<String> apiHostProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.apiHostProvider = apiHostProvider;
    }

    @Override
    public TTWZRetrofit get() {
        // Both providers are queried on every call and nothing is cached here, so each get returns
        // whatever the module builds at that moment; a null result throws a NullPointerException
        // with this message.
        return Preconditions.checkNotNull(
                module.provideTmplApiRetrofit(okHttpClientProvider.get(), apiHostProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TTWZRetrofit> create(
            ApiModule module,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<String> apiHostProvider) {
        return new ApiModule_ProvideTmplApiRetrofitFactory(
                module, okHttpClientProvider, apiHostProvider);
    }

    /** Proxies {@link ApiModule#provideTmplApiRetrofit(OkHttpClient, String)}. */
    public static TTWZRetrofit proxyProvideTmplApiRetrofit(
            ApiModule instance, OkHttpClient okHttpClient, String baseUrl) {
        return instance.provideTmplApiRetrofit(okHttpClient, baseUrl);
    }
}
