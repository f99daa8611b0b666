/*
 * Dagger factory that produces AgentApplyContract.View by delegating to AgentApplyModule and
 * rejecting null.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.AgentApplyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AgentApplyModule_ProvidesViewFactory implements Factory<AgentApplyContract.View> {

    /**
     * Kept so get() can call the module each time.
     */
    private final AgentApplyModule module;

    public AgentApplyModule_ProvidesViewFactory(AgentApplyModule module) {
        this.module = module;
    }

    @Override
    public AgentApplyContract.View get() {
        // Delegates to providesView per call; a null view throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator matching the constructor, returned as Factory.
     */
    public static Factory<AgentApplyContract.View> create(AgentApplyModule module) {
        return new AgentApplyModule_ProvidesViewFactory(module);
    }
}
