/*
 * Keeps the view passed to the constructor and returns that same object, with no scope, whenever
 * InvalidCouponDtlContract.View is requested.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.InvalidCouponDtlContract;

import dagger.Module;
import dagger.Provides;

@Module
public class InvalidCouponDtlModule {

    private InvalidCouponDtlContract.View mView;

    public InvalidCouponDtlModule(InvalidCouponDtlContract.View view) {
        this.mView = view;
    }

    @Provides
    public InvalidCouponDtlContract.View provideView() {
        return mView;
    }
}
