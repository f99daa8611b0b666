/*
 * A Dagger module that keeps the OwnedCouponContract.View given at construction and returns that
 * same reference from providesView on every call.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.OwnedCouponContract;

import dagger.Provides;

@dagger.Module
public class OwnedCouponModule {
    private OwnedCouponContract.View mView;

    public OwnedCouponModule(OwnedCouponContract.View view) {
        mView = view;
    }

    @Provides
    public OwnedCouponContract.View providesView(){
        return mView;
    }

}
