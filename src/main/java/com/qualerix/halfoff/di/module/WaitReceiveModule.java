/*
 * A Dagger module that keeps the WaitReceiveContract.View given at construction and returns that
 * same reference from providesView on every call.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.WaitReceiveContract;

import dagger.Provides;

@dagger.Module
public class WaitReceiveModule {
    private WaitReceiveContract.View mView;

    public WaitReceiveModule(WaitReceiveContract.View view) {
        mView = view;
    }
    @Provides
    public WaitReceiveContract.View providesView(){
        return mView;
    }
}
