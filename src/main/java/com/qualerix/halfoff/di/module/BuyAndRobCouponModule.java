/*
 * Dagger module that holds the coupon buy-and-grab view passed in and provides it for
 * BuyAndRobCouponContract.View.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.BuyAndRobCouponContract;

import dagger.Module;
import dagger.Provides;

/**
 * 买时劵抢时券模块
 *
 */
@Module
public class BuyAndRobCouponModule {

    private BuyAndRobCouponContract.View mView;

    public BuyAndRobCouponModule(BuyAndRobCouponContract.View mView) {
        this.mView = mView;
    }

    /**
     * Each call returns the one stored view; null fails in the factory.
     */
    @Provides
    public BuyAndRobCouponContract.View providesView() {
        return mView;
    }
}
