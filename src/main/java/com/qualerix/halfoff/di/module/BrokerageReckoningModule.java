/*
 * Dagger module that keeps the brokerage reckoning view given at construction and provides it for
 * BrokerageReckoningContract.View.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.BrokerageReckoningContract;

import dagger.Module;
import dagger.Provides;

@Module
public class BrokerageReckoningModule {
    private BrokerageReckoningContract.View view;

    public BrokerageReckoningModule(BrokerageReckoningContract.View view) {
        this.view = view;
    }

    /**
     * Returns the same stored view on every call.
     */
    @Provides
    public BrokerageReckoningContract.View provideView() {
        return view;
    }
}
