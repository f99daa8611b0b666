/*
 * Returns the view passed to the constructor, unscoped, as the binding for LoginContract.View.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.LoginContract;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {

    private LoginContract.View mView;

    public LoginModule(LoginContract.View view) {
        this.mView = view;
    }

    @Provides
    public LoginContract.View providesView() {
        return mView;
    }
}
