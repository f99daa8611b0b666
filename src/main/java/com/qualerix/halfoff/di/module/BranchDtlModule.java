/*
 * Dagger module that stores the direct team detail view and provides it wherever
 * BranchDtlContract.View is injected.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.BranchDtlContract;

import dagger.Module;
import dagger.Provides;

/**
 * 直属团队明细Module
 *
 */
@Module
public class BranchDtlModule {

    private BranchDtlContract.View view;

    public BranchDtlModule(BranchDtlContract.View view) {
        this.view = view;
    }

    /**
     * Every call returns the one view set in the constructor.
     */
    @Provides
    public BranchDtlContract.View provideView() {
        return view;
    }
}
