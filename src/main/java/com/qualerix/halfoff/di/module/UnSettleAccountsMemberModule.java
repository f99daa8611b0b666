/*
 * A Dagger module that stores the UnSettleAccountsMemberContract.View given to its constructor and
 * returns that same reference from providesView, so bindings in the component can depend on the
 * View.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.UnSettleAccountsMemberContract;

import dagger.Provides;

@dagger.Module
public class UnSettleAccountsMemberModule {
    private UnSettleAccountsMemberContract.View mView;

    public UnSettleAccountsMemberModule(UnSettleAccountsMemberContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public UnSettleAccountsMemberContract.View providesView(){
        return mView;
    }
}
