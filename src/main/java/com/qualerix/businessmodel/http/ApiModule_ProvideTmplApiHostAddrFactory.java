/*
 * Supplies the tmpl host string by calling the module's provideTmplApiHostAddr, throwing if it
 * returns null.
 */
package com.qualerix.businessmodel.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideTmplApiHostAddrFactory implements Factory<String> {
  private final ApiModule module;

  public ApiModule_ProvideTmplApiHostAddrFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // No caching here: each call rereads the halfoff.backend property through the module, falling
    // back to the tmpl default.
    return Preconditions.checkNotNull(
        module.provideTmplApiHostAddr(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ApiModule module) {
    return new ApiModule_ProvideTmplApiHostAddrFactory(module);
  }

  /** Proxies {@link ApiModule#provideTmplApiHostAddr()}. */
  public static String proxyProvideTmplApiHostAddr(ApiModule instance) {
    return instance.provideTmplApiHostAddr();
  }
}
