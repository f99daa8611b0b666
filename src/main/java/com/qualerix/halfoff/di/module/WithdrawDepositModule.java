/*
 * A Dagger module that holds the WithdrawDepositContract.View passed to its constructor and
 * returns that same reference from providesView, for any binding in the component that needs it.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.WithdrawDepositContract;

import dagger.Provides;

@dagger.Module
public class WithdrawDepositModule {
    private WithdrawDepositContract.View mView;

    public WithdrawDepositModule(WithdrawDepositContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public WithdrawDepositContract.View providesView(){
        return mView;
    }
}
