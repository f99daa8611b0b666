/*
 * Dagger Factory that yields OkHttpClient from OkhttpModule. get() rejects a null result with the
 * given message. The static proxy calls the module directly with no null check.
 */
package com.qualerix.businessmodel.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkhttpModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final OkhttpModule module;

  public OkhttpModule_ProvideOkHttpClientFactory(OkhttpModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // Each call runs provideOkHttpClient again, which builds a new client, so any reuse depends on
    // scoping above this factory.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(OkhttpModule module) {
    return new OkhttpModule_ProvideOkHttpClientFactory(module);
  }

  /** Proxies {@link OkhttpModule#provideOkHttpClient()}. */
  public static OkHttpClient proxyProvideOkHttpClient(OkhttpModule instance) {
    return instance.provideOkHttpClient();
  }
}
