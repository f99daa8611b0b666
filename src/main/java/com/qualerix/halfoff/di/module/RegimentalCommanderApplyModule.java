/*
 * A Dagger module that stores the RegimentalCommanderApplyContract.View given to its constructor
 * and returns that same reference from providesView, so bindings in the component can depend on
 * the View.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.RegimentalCommanderApplyContract;

import dagger.Provides;

@dagger.Module
public class RegimentalCommanderApplyModule {
    private RegimentalCommanderApplyContract.View mView;

    public RegimentalCommanderApplyModule(RegimentalCommanderApplyContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public RegimentalCommanderApplyContract.View providesView() {
        return mView;
    }
}
