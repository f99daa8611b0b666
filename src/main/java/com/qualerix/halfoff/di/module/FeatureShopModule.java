/*
 * Stores the view passed to the constructor and returns that same object, with no scope, as the
 * binding for FeatureShopContract.View.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.FeatureShopContract;

import dagger.Module;
import dagger.Provides;

@Module
public class FeatureShopModule {

    private FeatureShopContract.View mView;

    public FeatureShopModule(FeatureShopContract.View view) {
        this.mView = view;
    }

    @Provides
    public FeatureShopContract.View providesView() {
        return mView;
    }
}
