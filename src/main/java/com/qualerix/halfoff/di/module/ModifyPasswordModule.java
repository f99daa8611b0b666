/*
 * Keeps the view passed to the constructor and returns that same object, with no scope, as the
 * binding for ModifyPasswordContract.View.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.ModifyPasswordContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ModifyPasswordModule {

    private ModifyPasswordContract.View mView;

    public ModifyPasswordModule(ModifyPasswordContract.View view) {
        this.mView = view;
    }

    @Provides
    public ModifyPasswordContract.View providesView() {
        return mView;
    }
}
