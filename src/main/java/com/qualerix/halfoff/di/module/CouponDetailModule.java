/*
 * Keeps the view passed to the constructor and returns it, unchanged and unscoped, as the binding
 * for UserCouponDtlContract.View.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.UserCouponDtlContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CouponDetailModule {

    private UserCouponDtlContract.View mView;

    public CouponDetailModule(UserCouponDtlContract.View view) {
        this.mView = view;
    }

    @Provides
    public UserCouponDtlContract.View providesView() {
        return mView;
    }
}
