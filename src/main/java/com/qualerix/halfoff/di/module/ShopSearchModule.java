/*
 * A Dagger module that holds a ShopSearchContract.View and returns that same reference from
 * providesView. It can be constructed by hand or through ShopSearchModule_Factory.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.ShopSearchContract;

import dagger.Provides;

import javax.inject.Inject;

@dagger.Module
public class ShopSearchModule {
    private ShopSearchContract.View mView;

    @Inject
    public ShopSearchModule(ShopSearchContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public ShopSearchContract.View providesView(){
        return mView;
    }
}
