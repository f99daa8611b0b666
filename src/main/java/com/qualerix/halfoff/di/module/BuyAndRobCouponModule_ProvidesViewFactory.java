/*
 * Dagger factory producing BuyAndRobCouponContract.View by delegating to BuyAndRobCouponModule and
 * rejecting null.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.BuyAndRobCouponContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuyAndRobCouponModule_ProvidesViewFactory implements Factory<BuyAndRobCouponContract.View> {

    /**
     * Kept so each get() asks the module again.
     */
    private final BuyAndRobCouponModule module;

    public BuyAndRobCouponModule_ProvidesViewFactory(BuyAndRobCouponModule module) {
        this.module = module;
    }

    @Override
    public BuyAndRobCouponContract.View get() {
        // providesView is called on every get(); a null view throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator equivalent to the constructor, typed as Factory.
     */
    public static Factory<BuyAndRobCouponContract.View> create(BuyAndRobCouponModule module) {
        return new BuyAndRobCouponModule_ProvidesViewFactory(module);
    }
}
