/*
 * Returns the view given at construction, unchanged and unscoped, as the binding for
 * MePageContract.View.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.MePageContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MePageModule {

    private MePageContract.View mView;

    public MePageModule(MePageContract.View view) {
        this.mView = view;
    }

    @Provides
    public MePageContract.View providesView() {
        return mView;
    }
}
