/*
 * A Dagger module that keeps the WelcomeContract.View given at construction and hands that same
 * reference to any binding that needs it.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.WelcomeContract;

import dagger.Provides;

@dagger.Module
public class WelcomeModule {
    private WelcomeContract.View mView;

    public WelcomeModule(WelcomeContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public WelcomeContract.View providesView(){
        return mView;
    }
}
