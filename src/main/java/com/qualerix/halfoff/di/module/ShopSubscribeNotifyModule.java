/*
 * A Dagger module that holds a ShopSubscribeContract.View and returns that same reference from
 * providesView. It can be built by hand or by injection through ShopSubscribeNotifyModule_Factory.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.ShopSubscribeContract;

import dagger.Provides;

import javax.inject.Inject;

@dagger.Module
public class ShopSubscribeNotifyModule {
    private ShopSubscribeContract.View mView;

    @Inject
    public ShopSubscribeNotifyModule(ShopSubscribeContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public ShopSubscribeContract.View providesView(){
        return mView;
    }
}
