/*
 * Dagger factory that gets AppShareContract.View from AppShareModule and fails on a null result.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.AppShareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppShareModule_ProvidesViewFactory implements Factory<AppShareContract.View> {

    /**
     * The module is consulted on each get() call.
     */
    private final AppShareModule module;

    public AppShareModule_ProvidesViewFactory(AppShareModule module) {
        this.module = module;
    }

    @Override
    public AppShareContract.View get() {
        // Calls providesView every time; null raises NullPointerException with the given message.
        return Preconditions.checkNotNull(module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator equivalent to the constructor.
     */
    public static Factory<AppShareContract.View> create(AppShareModule module) {
        return new AppShareModule_ProvidesViewFactory(module);
    }
}
