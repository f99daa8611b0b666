/*
 * A Dagger module that holds the WZCouponBoundDtlContract.View passed to its constructor and
 * returns that same reference from provideView, for bindings that need the View.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.WZCouponBoundDtlContract;

import dagger.Provides;

@dagger.Module
public class WZCouponBoundDtlModule {
    private WZCouponBoundDtlContract.View view;

    public WZCouponBoundDtlModule(WZCouponBoundDtlContract.View view) {
        this.view = view;
    }

    @Provides
    public WZCouponBoundDtlContract.View provideView(){
        return view;
    }
}
