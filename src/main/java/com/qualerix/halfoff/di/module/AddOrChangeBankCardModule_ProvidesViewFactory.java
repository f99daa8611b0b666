/*
 * Dagger factory that obtains AddOrChangeBankCardContract.View from AddOrChangeBankCardModule and
 * refuses a null result.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.AddOrChangeBankCardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddOrChangeBankCardModule_ProvidesViewFactory implements Factory<AddOrChangeBankCardContract.View> {

    /**
     * Held so each get() call delegates to the module anew.
     */
    private final AddOrChangeBankCardModule module;

    public AddOrChangeBankCardModule_ProvidesViewFactory(AddOrChangeBankCardModule module) {
        this.module = module;
    }

    @Override
    public AddOrChangeBankCardContract.View get() {
        // Calls providesView on every get(); if the module was built with null, this throws
        // NullPointerException with the message shown.
        return Preconditions.checkNotNull(module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static wrapper over the constructor, typed as Factory.
     */
    public static Factory<AddOrChangeBankCardContract.View> create(AddOrChangeBankCardModule module) {
        return new AddOrChangeBankCardModule_ProvidesViewFactory(module);
    }
}
