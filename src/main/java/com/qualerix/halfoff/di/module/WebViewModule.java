/*
 * A Dagger module that holds the WebViewActivityContract.View passed to its constructor and
 * returns that same reference from provideView on every call.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.WebViewActivityContract;

import dagger.Provides;

@dagger.Module
public class WebViewModule {
    private WebViewActivityContract.View mView;

    public WebViewModule(WebViewActivityContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public WebViewActivityContract.View provideView(){
        return mView;
    }
}
