/*
 * A Dagger module that holds the OrderListContract.View passed to its constructor and hands that
 * same reference to any binding that needs it.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.OrderListContract;

import dagger.Provides;

@dagger.Module
public class OrderListModule {
    private OrderListContract.View view;

    public OrderListModule(OrderListContract.View view) {
        this.view = view;
    }

    @Provides
    public OrderListContract.View provideView(){
        return view;
    }
}
