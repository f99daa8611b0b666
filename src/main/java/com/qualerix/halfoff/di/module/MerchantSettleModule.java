/*
 * Holds the view passed to the constructor and returns that same object, with no scope, whenever
 * MerchantSettleContract.View is requested.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.MerchantSettleContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MerchantSettleModule {

    private MerchantSettleContract.View mView;

    public MerchantSettleModule(MerchantSettleContract.View view) {
        this.mView = view;
    }

    @Provides
    public MerchantSettleContract.View providesView() {
        return mView;
    }
}
