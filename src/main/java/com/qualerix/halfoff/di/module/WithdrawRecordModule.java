/*
 * Dagger module that hands the View given to its constructor to the graph, returning that same
 * instance for every WithdrawRecordContract.View request.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.WithdrawRecordContract;

import dagger.Module;
import dagger.Provides;

@Module
public class WithdrawRecordModule {
    private WithdrawRecordContract.View view;

    public WithdrawRecordModule(WithdrawRecordContract.View view) {
        this.view = view;
    }

    @Provides
    public WithdrawRecordContract.View provideView() {
        return this.view;
    }
}
