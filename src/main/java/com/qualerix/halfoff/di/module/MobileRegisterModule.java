/*
 * Stores the view given at construction and returns it, unchanged and unscoped, as the binding for
 * MobileRegisterContract.View.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.MobileRegisterContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MobileRegisterModule {

    private MobileRegisterContract.View mView;

    public MobileRegisterModule(MobileRegisterContract.View view) {
        this.mView = view;
    }

    @Provides
    public MobileRegisterContract.View providesView() {
        return mView;
    }
}
