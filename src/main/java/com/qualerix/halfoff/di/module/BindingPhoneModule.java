/*
 * Dagger module that keeps the phone binding view given at construction and provides it for
 * BindingPhoneContract.View.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.BindingPhoneContract;

import dagger.Module;
import dagger.Provides;

@Module
public class BindingPhoneModule {

    private BindingPhoneContract.View mView;

    public BindingPhoneModule(BindingPhoneContract.View mView) {
        this.mView = mView;
    }

    /**
     * Returns the same stored view on each call; null fails later in the factory.
     */
    @Provides
    public BindingPhoneContract.View providesView() {
        return mView;
    }
}
