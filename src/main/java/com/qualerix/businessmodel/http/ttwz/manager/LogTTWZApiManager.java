/*
 * Login and registration calls. Both login methods send their arguments through the shared
 * service, apply the response-code transformer and parse the data string into UserAccess with
 * Gson. Registration returns the checked raw response instead. Nothing here reads or stores
 * credentials, so keeping the returned UserAccess is left to the caller.
 */
package com.qualerix.businessmodel.http.ttwz.manager;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.TTWZRetrofit;
import com.qualerix.businessmodel.http.ttwz.entity.UserAccess;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 登录注册接口 API管理
 *
 */
public class LogTTWZApiManager {
    private TTWZRetrofit ttwzRetrofit;

    public LogTTWZApiManager(TTWZRetrofit ttwzRetrofit) {
        this.ttwzRetrofit = ttwzRetrofit;
    }

    /**
     * 手机号密码登录接口
     * @param phone
     * @param password
     * @return
     */
    public Observable<UserAccess> phoneLoginRequest(@NonNull String phone, @NonNull String password){
        // A response code other than 1 fails the stream before parsing, so the flatMap only ever
        // sees accepted responses.
        return ttwzRetrofit.getService()
                .phoneLogin(phone, password)
                .compose(ttwzRetrofit.transformer())
                .flatMap(new Function<TTWZResponse, ObservableSource<UserAccess>>() {
                    @Override
                    public ObservableSource<UserAccess> apply(TTWZResponse ttwzResponse) {
                        String data = ttwzResponse.getData();
                        // Despite the variable name, this holds the whole parsed UserAccess
                        // object. A null data string would give null, which Observable.just
                        // rejects.
                        UserAccess uId = new Gson().fromJson(data, UserAccess.class);
                        return Observable.just(uId);
                    }
                });
    }

    /**
     * 第三方登录
     * @param openId
     * @param thirdType
     * @return
     */
    public Observable<UserAccess> thirdLoginRequest(@NonNull String openId, @NonNull String thirdType, String nickName, String headImg){
        // nickName and headImg carry no @NonNull and are passed to the service exactly as given.
        return ttwzRetrofit.getService()
                .thirdLogin(openId, thirdType, nickName, headImg)
                .compose(ttwzRetrofit.transformer())
                .flatMap(new Function<TTWZResponse, ObservableSource<UserAccess>>() {
                    @Override
                    public ObservableSource<UserAccess> apply(TTWZResponse ttwzResponse) {
                        String data = ttwzResponse.getData();
                        // Parsed the same way as the phone login, so both login paths yield the
                        // same UserAccess shape.
                        UserAccess uId = new Gson().fromJson(data, UserAccess.class);
                        return Observable.just(uId);
                    }
                });
    }

    /**
     * 手机号注册
     * @param phone
     * @param password
     * @param verifyCode
     * @return
     */
    public Observable<TTWZResponse> phoneRegisterRequest(@NonNull String phone, @NonNull String password, @NonNull String verifyCode, String referCode, String nickName){

        // referCode and nickName are optional from the caller's side and are forwarded unchanged.
        // Success is signalled only by the transformer letting the response through.
        return ttwzRetrofit.getService()
                .phoneRegister(phone, password, verifyCode, referCode, nickName)
                .compose(ttwzRetrofit.transformer());
    }
}
