/*
 * Wraps general API calls for SMS sending, system parameters, the version check and the open-city
 * list. Each method takes its call from the shared TTWZRetrofit service and composes the shared
 * transformer. As a result, a response code other than 1, or a transport failure, arrives through
 * onError. Two of the methods then parse the response's data string with Gson into a typed result,
 * and the others return the checked raw response.
 */
package com.qualerix.businessmodel.http.ttwz.manager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.TTWZRetrofit;
import com.qualerix.businessmodel.http.ttwz.entity.Version;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * 通用接口 API管理
 *
 */
public class CommonTTWZApiManager {
    private TTWZRetrofit ttwzRetrofit;

    public CommonTTWZApiManager(TTWZRetrofit ttwzRetrofit) {
        this.ttwzRetrofit = ttwzRetrofit;
    }

    /**
     * 发送短信接口
     * @param phone
     * @param type 类型
     * @return
     */
    public Observable<TTWZResponse> sendSMSRequest(String phone, int type){
        // The int type is sent as its decimal string, for example 3 becomes "3".
        return ttwzRetrofit.getService()
                .sendSMS(phone, String.valueOf(type))
                .compose(ttwzRetrofit.transformer());
    }


    /**
     * 获取系统参数
     * @param number
     * @param code
     * @return
     */
    public Observable<TTWZResponse> getSysParam(String number, String code){
        return ttwzRetrofit.getService()
                .getSysParma(number, code)
                .compose(ttwzRetrofit.transformer());
    }

    /**
     * 获取新版本信息
     * @param versionName 版本号
     * @return
     */
    public Observable<Version> checkVersion(String versionName){
        // The constant 2 is sent alongside the version name on every call. Parsing runs only after
        // the transformer has accepted the response code.
        return ttwzRetrofit.getService()
                .checkVersion(versionName, 2)
                .compose(ttwzRetrofit.transformer())
                .flatMap(new Function<TTWZResponse, ObservableSource<Version>>() {
                    @Override
                    public ObservableSource<Version> apply(TTWZResponse ttwzResponse) throws Exception {
                        // If data is null or empty, fromJson yields null. Observable.just then
                        // throws a NullPointerException, which reaches the subscriber as an error.
                        String data = ttwzResponse.getData();
                        Version version = new Gson().fromJson(data, Version.class);
                        return Observable.just(version);
                    }
                });
    }


    public Observable<List<String>> getOpenCityList(){
        return ttwzRetrofit.getService()
                .getOpenCityList()
                .compose(ttwzRetrofit.transformer())
                .flatMap(new Function<TTWZResponse, ObservableSource<List<String>>>() {
                    @Override
                    public ObservableSource<List<String>> apply(TTWZResponse ttwzResponse) throws Exception {
                        String data = ttwzResponse.getData();
                        // The anonymous TypeToken subclass captures the generic type List<String>,
                        // which a plain class literal cannot express, so that Gson builds a list
                        // of strings.
                        List<String> openCities = new Gson().fromJson(data, new TypeToken<List<String>>(){}.getType());
                        return Observable.just(openCities);
                    }
                });
    }

}
