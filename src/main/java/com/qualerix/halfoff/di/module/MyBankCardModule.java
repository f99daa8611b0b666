/*
 * Holds the view given at construction and returns that same object, unscoped, as the binding for
 * MyBankCardContract.View.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.MyBankCardContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MyBankCardModule {

    private MyBankCardContract.View mView;

    public MyBankCardModule(MyBankCardContract.View view) {
        this.mView = view;
    }

    @Provides
    public MyBankCardContract.View providesView() {
        return mView;
    }
}
