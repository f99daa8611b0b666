package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.MyBrokerageContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MyBrokerageModule {

    private MyBrokerageContract.View mView;

    public MyBrokerageModule(MyBrokerageContract.View view) {
        this.mView = view;
    }

    @Provides
    public MyBrokerageContract.View providesView() {
        return mView;
    }
}
