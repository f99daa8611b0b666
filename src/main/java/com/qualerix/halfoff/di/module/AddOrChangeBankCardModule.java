/*
 * Dagger module holding the bank card add or change view passed in and providing it for
 * AddOrChangeBankCardContract.View.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.AddOrChangeBankCardContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AddOrChangeBankCardModule {

    private AddOrChangeBankCardContract.View mView;

    public AddOrChangeBankCardModule(AddOrChangeBankCardContract.View mView) {
        this.mView = mView;
    }

    /**
     * Returns the stored view each time, so all injection points share one instance.
     */
    @Provides
    public AddOrChangeBankCardContract.View providesView() {
        return mView;
    }
}
