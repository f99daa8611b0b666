/*
 * Supplies, as a singleton binding, the single Context object passed to the constructor, and
 * returns it unchanged on every request.
 */
package com.qualerix.halfoff.di.module;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * 应用级Module，提供Application的Context
 *
 */
@Module
public class AppModule {

    private Context mContext;

    public AppModule(Context context) {
        this.mContext = context;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return mContext;
    }
}
