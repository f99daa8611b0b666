/*
 * Supplies the draw-coupon host string by calling provideDrawCouponApiHostAddr on the held module,
 * rejecting a null result.
 */
package com.qualerix.businessmodel.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideDrawCouponApiHostAddrFactory implements Factory<String> {
  private final ApiModule module;

  public ApiModule_ProvideDrawCouponApiHostAddrFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Runs the module method afresh on each call, so a changed halfoff.backend property is seen by
    // later lookups.
    return Preconditions.checkNotNull(
        module.provideDrawCouponApiHostAddr(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ApiModule module) {
    return new ApiModule_ProvideDrawCouponApiHostAddrFactory(module);
  }

  /** Proxies {@link ApiModule#provideDrawCouponApiHostAddr()}. */
  public static String proxyProvideDrawCouponApiHostAddr(ApiModule instance) {
    return instance.provideDrawCouponApiHostAddr();
  }
}
