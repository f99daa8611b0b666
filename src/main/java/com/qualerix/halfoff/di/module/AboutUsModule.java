/*
 * Dagger module that keeps the about-us view handed to its constructor and supplies it wherever
 * AboutUsContract.View is injected.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.AboutUsContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AboutUsModule {
    /**
     * Assigned only in the constructor, so every request returns this one object.
     */
    private AboutUsContract.View mView;

    public AboutUsModule(AboutUsContract.View view) {
        mView = view;
    }

    /**
     * A null view here makes the matching factory throw.
     */
    @Provides
    public AboutUsContract.View getmView() {
        return  mView;
    }

}
