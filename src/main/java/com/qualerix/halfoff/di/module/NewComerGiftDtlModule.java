package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.NewComerGiftDtlContract;

import dagger.Module;
import dagger.Provides;

@Module
public class NewComerGiftDtlModule {

    private NewComerGiftDtlContract.View mView;

    public NewComerGiftDtlModule(NewComerGiftDtlContract.View view) {
        this.mView = view;
    }

    @Provides
    public NewComerGiftDtlContract.View provideView() {
        return mView;
    }
}
