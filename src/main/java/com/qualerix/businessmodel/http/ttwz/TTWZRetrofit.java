/*
 * Builds one Retrofit client for the API interface and supplies an RxJava transformer that each
 * manager composes onto its calls. The transformer passes every response through HandleFuc.
 * HandleFuc turns a null response, or any response whose code is not 1, into a ServerException.
 * Every error in the stream, including those ServerExceptions, is then rewrapped by
 * ExceptionHandle.handleException before it reaches the subscriber. Construct the object once with
 * an OkHttpClient and a base URL, then use getService() for calls and transformer() to check them.
 */
package com.qualerix.businessmodel.http.ttwz;

import android.text.TextUtils;

import com.qualerix.businessmodel.http.common.exception.ExceptionHandle;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * API 集合接口
 *
 */
public class TTWZRetrofit {
    /**
     * Created once in the constructor and shared by every caller of getService().
     */
    private APIServiceTTWZ service;

    public TTWZRetrofit(OkHttpClient okHttpClient, String baseUrl) {
        Retrofit retrofit1;
        retrofit1 = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MyGsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        service = retrofit1.create(APIServiceTTWZ.class);
    }

    public APIServiceTTWZ getService(){
        return service;
    }

    /**
     * Each call returns a new transformer instance, so it can be composed onto any number of
     * chains.
     */
    public ObservableTransformer<TTWZResponse, TTWZResponse> transformer(){
        return new ObservableTransformer<TTWZResponse, TTWZResponse>() {
            @Override
            public ObservableSource<TTWZResponse> apply(Observable<TTWZResponse> result) {
                // The map comes before onErrorResumeNext so that exceptions thrown by HandleFuc
                // are also converted by ExceptionHandle.
                return result.map(new HandleFuc())
                        .onErrorResumeNext(new HttpResponseFunc<TTWZResponse>());
            }
        };
    }

    private class HandleFuc implements Function<TTWZResponse,TTWZResponse> {

        @Override
        public TTWZResponse apply(TTWZResponse homePosResponse) throws Exception {
            if (homePosResponse == null){
                throw new ExceptionHandle.ServerException(2000, "API-POS 接口请求失败");
            }
            // Only code 1 passes. For example, code 0 with msg "x" throws ServerException(0, "x"),
            // while an empty or null msg falls back to the default text.
            if (homePosResponse.getCode() != 1) {
                throw new ExceptionHandle.ServerException(homePosResponse.getCode(), !TextUtils.isEmpty(homePosResponse.getMsg())
                        ? homePosResponse.getMsg() : "API-POS 接口请求失败");
            }
            return homePosResponse;
        }
    }


    /**
     * Kept static and generic so that one error-mapping shape serves any element type.
     */
    private static class HttpResponseFunc<T> implements Function<Throwable, Observable<T>> {
        @Override
        public Observable<T> apply(Throwable throwable) throws Exception {
            return Observable.error(ExceptionHandle.handleException(throwable));
        }
    }
}
