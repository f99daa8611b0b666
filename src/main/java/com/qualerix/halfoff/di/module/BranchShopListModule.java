/*
 * Dagger module holding the direct team view passed in and providing it for
 * BranchShopListContract.View.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.BranchShopListContract;

import dagger.Module;
import dagger.Provides;

/**
 * 直属团队Module
 *
 */
@Module
public class BranchShopListModule {

    private BranchShopListContract.View mView;

    public BranchShopListModule(BranchShopListContract.View mView) {
        this.mView = mView;
    }

    /**
     * Hands out the stored view each time, so injection sites share one instance.
     */
    @Provides
    public BranchShopListContract.View providesView() {
        return mView;
    }
}
