/*
 * Dagger module that stores a GetHalfCouponContract.View for the half-price coupon purchase screen
 * and provides it wherever that type is injected.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.GetHalfCouponContract;

import dagger.Module;
import dagger.Provides;

/**
 * 时券买半模块
 *
 */
@Module
public class BuyHalfCouponModule {

    private GetHalfCouponContract.View mView;

    public BuyHalfCouponModule(GetHalfCouponContract.View mView) {
        this.mView = mView;
    }

    /**
     * Binds the GetHalfCouponContract type, not one named after this module, returning the stored
     * view each time.
     */
    @Provides
    public GetHalfCouponContract.View providesView() {
        return mView;
    }
}
