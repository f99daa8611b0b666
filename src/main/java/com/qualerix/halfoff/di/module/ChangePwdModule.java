/*
 * Dagger module that keeps the password change view given at construction and provides it for
 * ChangePwdContract.View.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.ChangePwdContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ChangePwdModule {
    /**
     * Set only in the constructor, so each request gets this same object.
     */
    private ChangePwdContract.View mView;

    public ChangePwdModule(ChangePwdContract.View view) {
        mView = view;
    }

    /**
     * Returns the stored view; null here fails when the binding's factory checks it.
     */
    @Provides
    public ChangePwdContract.View getmView() {
        return  mView;
    }

}
