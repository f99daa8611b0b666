/*
 * Creates a LogTTWZApiManager on request: get resolves a TTWZRetrofit from its provider and passes
 * it to the module's provideLogTTWZApiManager, which binds it to the main ttwzRetrofit client.
 */
package com.qualerix.businessmodel.http;

import com.qualerix.businessmodel.http.ttwz.TTWZRetrofit;
import com.qualerix.businessmodel.http.ttwz.manager.LogTTWZApiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideLogTTWZApiManagerFactory implements Factory<LogTTWZApiManager> {
  private final ApiModule module;

  /**
   * Looked up on each get, not at construction.
   */
  private final Provider<TTWZRetrofit> ttwzRetrofitProvider;

  public ApiModule_ProvideLogTTWZApiManagerFactory(
      ApiModule module, Provider<TTWZRetrofit> ttwzRetrofitProvider) {
    this.module = module;
    this.ttwzRetrofitProvider = ttwzRetrofitProvider;
  }

  @Override
  public LogTTWZApiManager get() {
    // Throws a NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        module.provideLogTTWZApiManager(ttwzRetrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LogTTWZApiManager> create(
      ApiModule module, Provider<TTWZRetrofit> ttwzRetrofitProvider) {
    return new ApiModule_ProvideLogTTWZApiManagerFactory(module, ttwzRetrofitProvider);
  }

  /** Proxies {@link ApiModule#provideLogTTWZApiManager(TTWZRetrofit)}. */
  public static LogTTWZApiManager proxyProvideLogTTWZApiManager(
      ApiModule instance, TTWZRetrofit ttwzRetrofit) {
    // Direct module call with a retrofit the caller supplies; no null check applies.
    return instance.provideLogTTWZApiManager(ttwzRetrofit);
  }
}
