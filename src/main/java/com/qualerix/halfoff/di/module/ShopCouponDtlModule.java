/*
 * A Dagger module that holds the ShopCouponDtlContract.View passed to its constructor and returns
 * that same reference from provideView on every call.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.ShopCouponDtlContract;

import dagger.Provides;

@dagger.Module
public class ShopCouponDtlModule {
    private ShopCouponDtlContract.View view;

    public ShopCouponDtlModule(ShopCouponDtlContract.View view) {
        this.view = view;
    }

    @Provides
    public ShopCouponDtlContract.View provideView(){
        return view;
    }
}
