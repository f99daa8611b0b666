/*
 * Dagger module that holds the agent application view given at construction and provides it for
 * AgentApplyContract.View.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.AgentApplyContract;

import dagger.Module;
import dagger.Provides;

/**
 * agent apply Module
 *
 */
@Module
public class AgentApplyModule {

    private AgentApplyContract.View mView;

    public AgentApplyModule(AgentApplyContract.View mView) {
        this.mView = mView;
    }

    /**
     * Always hands back the same stored view; null would fail in the factory.
     */
    @Provides
    public AgentApplyContract.View providesView() {
        return mView;
    }
}
