/*
 * Holds the view passed to the constructor and returns that same object, unscoped, whenever
 * WZCouponNotBoundDtlContract.View is requested.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.WZCouponNotBoundDtlContract;

import dagger.Module;
import dagger.Provides;

@Module
public class HalfCouponDetailModule {

    private WZCouponNotBoundDtlContract.View mView;

    public HalfCouponDetailModule(WZCouponNotBoundDtlContract.View view) {
        this.mView = view;
    }

    @Provides
    public WZCouponNotBoundDtlContract.View providesView() {
        return mView;
    }
}
