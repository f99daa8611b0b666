/*
 * Dagger module that stores the app share view passed in and provides it for
 * AppShareContract.View.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.AppShareContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AppShareModule {

    private AppShareContract.View mView;

    public AppShareModule(AppShareContract.View mView) {
        this.mView = mView;
    }

    /**
     * Each call returns the one stored view, so injection sites share it.
     */
    @Provides
    public AppShareContract.View providesView() {
        return mView;
    }
}
