/*
 * Dagger factory that obtains GetHalfCouponContract.View from BuyHalfCouponModule and rejects
 * null.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.GetHalfCouponContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuyHalfCouponModule_ProvidesViewFactory implements Factory<GetHalfCouponContract.View> {

    /**
     * The module is consulted on every get() call.
     */
    private final BuyHalfCouponModule module;

    public BuyHalfCouponModule_ProvidesViewFactory(BuyHalfCouponModule module) {
        this.module = module;
    }

    @Override
    public GetHalfCouponContract.View get() {
        // Delegates to providesView per request; null raises NullPointerException with the given
        // message.
        return Preconditions.checkNotNull(module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator that wraps a module, same as the constructor.
     */
    public static Factory<GetHalfCouponContract.View> create(BuyHalfCouponModule module) {
        return new BuyHalfCouponModule_ProvidesViewFactory(module);
    }
}
