/*
 * A Dagger module that holds the OrderCouponDtlContract.View passed to its constructor and returns
 * that same reference from provideView on every call.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.OrderCouponDtlContract;

import dagger.Provides;

@dagger.Module
public class OrderCouponDtlModule {
    private OrderCouponDtlContract.View view;

    public OrderCouponDtlModule(OrderCouponDtlContract.View view) {
        this.view = view;
    }

    @Provides
    public OrderCouponDtlContract.View provideView(){
        return view;
    }
}
