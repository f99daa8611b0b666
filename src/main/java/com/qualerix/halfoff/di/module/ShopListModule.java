/*
 * A Dagger module that holds a ShopListContract.View and returns that same reference from
 * providesView. It can be built by hand or by injection through its factory.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.ShopListContract;

import dagger.Provides;

import javax.inject.Inject;

@dagger.Module
public class ShopListModule {
    private ShopListContract.View mView;

    @Inject
    public ShopListModule(ShopListContract.View view) {
        mView = view;
    }

    @Provides
    public ShopListContract.View providesView(){
        return mView;
    }

}
