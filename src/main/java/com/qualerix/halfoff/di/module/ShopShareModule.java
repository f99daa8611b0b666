/*
 * A Dagger module that holds the ShopShareContract.View passed to its constructor and returns that
 * same reference from providesView on every call.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.ShopShareContract;

import dagger.Provides;

@dagger.Module
public class ShopShareModule {
    private ShopShareContract.View view;

    public ShopShareModule(ShopShareContract.View view) {
        this.view = view;
    }

    @Provides
    public ShopShareContract.View providesView(){
        return view;
    }
}
