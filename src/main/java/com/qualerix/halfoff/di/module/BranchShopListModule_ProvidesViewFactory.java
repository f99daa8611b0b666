/*
 * Dagger factory that gets BranchShopListContract.View from BranchShopListModule and refuses null.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.BranchShopListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BranchShopListModule_ProvidesViewFactory implements Factory<BranchShopListContract.View> {

    /**
     * Read on each get() call rather than cached here.
     */
    private final BranchShopListModule module;

    public BranchShopListModule_ProvidesViewFactory(BranchShopListModule module) {
        this.module = module;
    }

    @Override
    public BranchShopListContract.View get() {
        // Calls providesView per request; if it yields null, NullPointerException is thrown with
        // this message.
        return Preconditions.checkNotNull(module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator, equivalent to the constructor.
     */
    public static Factory<BranchShopListContract.View> create(BranchShopListModule module) {
        return new BranchShopListModule_ProvidesViewFactory(module);
    }
}
