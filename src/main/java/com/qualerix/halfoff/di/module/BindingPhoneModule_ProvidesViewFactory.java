/*
 * Dagger factory that produces BindingPhoneContract.View by delegating to BindingPhoneModule and
 * rejecting null.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.BindingPhoneContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindingPhoneModule_ProvidesViewFactory implements Factory<BindingPhoneContract.View> {

    /**
     * Held so every get() reads from the module.
     */
    private final BindingPhoneModule module;

    public BindingPhoneModule_ProvidesViewFactory(BindingPhoneModule module) {
        this.module = module;
    }

    @Override
    public BindingPhoneContract.View get() {
        // providesView is called per request; a null view throws NullPointerException carrying
        // this message.
        return Preconditions.checkNotNull(module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator that wraps a module, same as the constructor.
     */
    public static Factory<BindingPhoneContract.View> create(BindingPhoneModule module) {
        return new BindingPhoneModule_ProvidesViewFactory(module);
    }
}
