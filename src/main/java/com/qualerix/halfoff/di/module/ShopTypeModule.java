/*
 * A Dagger module that holds a ShopTypeContract.View and returns that same reference from
 * providesView. It can be constructed by hand or through ShopTypeModule_Factory.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.ShopTypeContract;

import dagger.Provides;

import javax.inject.Inject;

@dagger.Module
public class ShopTypeModule {
    private ShopTypeContract.View mView;

    @Inject
    public ShopTypeModule(ShopTypeContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public ShopTypeContract.View providesView(){
        return mView;
    }
}
