package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.MyWalletContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MyWalletModule {

    private MyWalletContract.View mView;

    public MyWalletModule(MyWalletContract.View view) {
        this.mView = view;
    }

    @Provides
    public MyWalletContract.View providesView() {
        return mView;
    }
}
