/*
 * A Dagger module that holds the UsedCouponListContract.View passed to its constructor and returns
 * that same reference from providesView on every call.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.UsedCouponListContract;

import dagger.Provides;

@dagger.Module
public class UsedCouponListModule {
    private UsedCouponListContract.View mView;

    public UsedCouponListModule(UsedCouponListContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public UsedCouponListContract.View providesView(){
        return mView;
    }
}
