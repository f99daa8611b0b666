/*
 * Returns the view passed to the constructor, unchanged and unscoped, whenever
 * MsgCenterContract.View is requested.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.MsgCenterContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MsgCenterModule {

    private MsgCenterContract.View mView;

    public MsgCenterModule(MsgCenterContract.View view) {
        this.mView = view;
    }

    @Provides
    public MsgCenterContract.View providesView() {
        return mView;
    }
}
