package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.NewcomerGiftContract;

import dagger.Module;
import dagger.Provides;

@Module
public class NewcomerGiftModule {

    private NewcomerGiftContract.View mView;

    public NewcomerGiftModule(NewcomerGiftContract.View view) {
        this.mView = view;
    }

    @Provides
    public NewcomerGiftContract.View providesView() {
        return mView;
    }
}
