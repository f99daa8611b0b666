/*
 * Returns the view passed to the constructor, unchanged and unscoped, as the binding for
 * HomePageContract.View.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.HomePageContract;

import dagger.Module;
import dagger.Provides;

@Module
public class HomePageModule {

    private HomePageContract.View mView;

    public HomePageModule(HomePageContract.View view) {
        this.mView = view;
    }

    @Provides
    public HomePageContract.View providesView() {
        return mView;
    }
}
