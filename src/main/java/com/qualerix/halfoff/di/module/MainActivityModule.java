/*
 * Keeps the view passed to the constructor and returns that same object, with no scope, as the
 * binding for MainActivityContract.View.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.MainActivityContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MainActivityModule {

    private MainActivityContract.View mView;

    public MainActivityModule(MainActivityContract.View view) {
        this.mView = view;
    }

    @Provides
    public MainActivityContract.View providesView() {
        return mView;
    }
}
