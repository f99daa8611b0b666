/*
 * Dagger module that supplies one OkHttpClient under the name "default", scoped as a singleton.
 */
package com.qualerix.businessmodel.http;

import com.qualerix.businessmodel.http.common.interceptor.Logger;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 网络请求客户端模块，提供所有Retrofit共用的OkHttpClient
 *
 */
@Module
public class OkhttpModule {

    @Provides
    @Singleton
    @Named("default")
    public OkHttpClient provideOkHttpClient() {
        // Each log line goes to Logger.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new Logger());
        // BODY logs request and response lines, headers and full bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Added as an application interceptor, so it sees each call once.
        return new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .build();
    }
}
