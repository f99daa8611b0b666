/*
 * Supplies the main API host string by calling provideApiHostAddr on the module it wraps, throwing
 * if that returns null.
 */
package com.qualerix.businessmodel.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideApiHostAddrFactory implements Factory<String> {
  private final ApiModule module;

  public ApiModule_ProvideApiHostAddrFactory(ApiModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached: each call runs the module method, which rereads the system property.
   */
  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideApiHostAddr(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ApiModule module) {
    return new ApiModule_ProvideApiHostAddrFactory(module);
  }

  /** Proxies {@link ApiModule#provideApiHostAddr()}. */
  public static String proxyProvideApiHostAddr(ApiModule instance) {
    return instance.provideApiHostAddr();
  }
}
