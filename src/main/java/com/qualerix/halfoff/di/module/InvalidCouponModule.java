/*
 * Holds the view given at construction and returns it, unchanged and unscoped, as the binding for
 * InvalidCouponContract.View.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.InvalidCouponContract;

import dagger.Module;
import dagger.Provides;

@Module
public class InvalidCouponModule {

    private InvalidCouponContract.View mView;

    public InvalidCouponModule(InvalidCouponContract.View view) {
        this.mView = view;
    }

    @Provides
    public InvalidCouponContract.View providesView() {
        return mView;
    }
}
