/*
 * Coupon-claiming calls that depend on the stored login. drawWZCoupon and drawCoupon first
 * validate their own arguments, while the other three methods require both a stored user id and a
 * stored token. Each method then emits a one-entry stream, either a parameter map or the
 * credentials, from Observable.create. That value is flatMapped into the matching service call and
 * composed with the shared transformer. As a result, local check failures, server codes other than
 * 1 and transport errors all arrive through onError. The two result methods further parse the data
 * string with Gson. Credentials are read when the stream is subscribed, not when the method is
 * called.
 */
package com.qualerix.businessmodel.http.ttwz.manager;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.businessmodel.http.common.exception.ExceptionHandle;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.TTWZRetrofit;
import com.qualerix.businessmodel.http.ttwz.entity.CancelDrawCouponResult;
import com.qualerix.businessmodel.http.ttwz.entity.DrawCouponResult;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

public class DrawCouponApiManager {
    /**
     * Source of the service calls and of the response-code transformer.
     */
    private TTWZRetrofit ttwzRetrofit;
    /**
     * Supplies the token and uid, which are read anew on every subscription.
     */
    private TtwzAccountPreference accountPreference;

    public DrawCouponApiManager(TTWZRetrofit ttwzRetrofit, TtwzAccountPreference accountPreference) {
        this.ttwzRetrofit = ttwzRetrofit;
        this.accountPreference = accountPreference;
    }

    /**
     * 申领抵用券
     * @param couponid 抵用券id
     * @param num 领券数量
     * @param branchid 门店id
     * @param validdate 使用时间
     * @return
     */
    public Observable<TTWZResponse> drawWZCoupon(final String couponid, final int num, final String branchid, final String validdate){
        // Wrapping the checks in Observable.create defers them until subscription, so each
        // resubscribe re-validates the arguments and rereads the credentials.
        return Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> e){
                // Collects the label of each missing input, comma-terminated. For example, an
                // empty couponid with num 0 gives "券ID,领券数量,".
                String string = "";
                if (StringUtil.isEmpty(couponid)){
                    string += "券ID,";
                }
                // Only zero is rejected here, so a negative num passes and is sent as is.
                if (num == 0){
                    string += "领券数量,";
                }
                if (StringUtil.isEmpty(branchid)){
                    string += "门店ID,";
                }
                if (StringUtil.isEmpty(validdate)){
                    string += "使用时间,";
                }
                // Any collected label makes the stream fail with code 2007 before any request is
                // sent, and the message lists every missing field at once.
                if (StringUtil.isNotEmpty(string)) {
                    e.onError(new ExceptionHandle.ResponeThrowable(2007, "本地Token丢失:" + string));
                } else {
                    //获取登录token
                    Map<String, String> param = new HashMap<>();
                    // Unlike the arguments above, the token and uid are put into the map without a
                    // check. HashMap accepts null values, and these are handed on to the service
                    // unchanged.
                    param.put("access_token", accountPreference.getTtwzToken());
                    param.put("uid", accountPreference.getuId());
                    param.put("couponid", couponid);
                    // The count is sent as its decimal string, for example 2 becomes "2".
                    param.put("num", "" + num);
                    param.put("branchid", branchid);
                    param.put("validdate", validdate);
                    // A single onNext followed by onComplete makes flatMap issue exactly one
                    // request.
                    e.onNext(param);
                    e.onComplete();
                }
            }
        }).flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
            @Override
            public ObservableSource<TTWZResponse> apply(Map<String, String> stringStringMap) {
                // These keys must match the ones put into the map above, because a mismatched key
                // reads as null and a null argument is sent.
                return ttwzRetrofit.getService().drawWZCoupon(
                        stringStringMap.get("access_token"),
                        stringStringMap.get("uid"),
                        stringStringMap.get("couponid"),
                        stringStringMap.get("num"),
                        stringStringMap.get("branchid"),
                        stringStringMap.get("validdate"));
            }
        }).compose(ttwzRetrofit.transformer());

    }


    /**
     * Works like drawWZCoupon without a usage date. Only couponid, num and branchid are validated,
     * and the same 2007 error is raised when any of them is missing.
     */
    public Observable<TTWZResponse> drawCoupon(final String couponid, final int num, final String branchid){
        return Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> e) throws Exception {
                String string = "";
                if (StringUtil.isEmpty(couponid)){
                    string += "券ID,";
                }
                // As in drawWZCoupon, only zero fails this check.
                if (num == 0){
                    string += "领券数量,";
                }
                if (StringUtil.isEmpty(branchid)){
                    string += "门店ID,";
                }
                if (StringUtil.isNotEmpty(string)) {
                    e.onError(new ExceptionHandle.ResponeThrowable(2007, "本地Token丢失:" + string));
                } else {
                    //获取登录token
                    Map<String, String> param = new HashMap<>();
                    param.put("access_token", accountPreference.getTtwzToken());
                    param.put("uid", accountPreference.getuId());
                    param.put("couponid", couponid);
                    param.put("num", "" + num);
                    param.put("branchid", branchid);
                    // Emits the one map and completes, so exactly one drawCoupon request follows.
                    e.onNext(param);
                    e.onComplete();
                }
            }
        }).flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
            @Override
            public ObservableSource<TTWZResponse> apply(Map<String, String> stringStringMap) {
                return ttwzRetrofit.getService().drawCoupon(
                        stringStringMap.get("access_token"),
                        stringStringMap.get("uid"),
                        stringStringMap.get("couponid"),
                        stringStringMap.get("num"),
                        stringStringMap.get("branchid"));
            }
        }).compose(ttwzRetrofit.transformer());
    }

    public Observable<DrawCouponResult> getDrawCouponResult(final String couponId, @NonNull final String orderId){
        return Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> e) throws Exception {
                String uId = accountPreference.getuId();
                String token = accountPreference.getTtwzToken();
                // TextUtils.isEmpty treats null and "" alike, so either one missing stops the
                // request.
                if (!TextUtils.isEmpty(uId) && !TextUtils.isEmpty(token)){
                    //获取登录token
                    Map<String, String> param = new HashMap<>();
                    param.put("uid", uId);
                    param.put("access_token", token);
                    e.onNext(param);
                    e.onComplete();
                } else {
                    e.onError(new ExceptionHandle.ResponeThrowable(2002,"本地Token丢失"));
                }
            }
        }).flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
            @Override
            public ObservableSource<TTWZResponse> apply(Map<String, String> stringStringMap) throws Exception {
                // couponId and orderId are taken straight from the method's final parameters, not
                // from the map, which carries only the credentials.
                return ttwzRetrofit.getService().checkDrawCouponResult(
                        stringStringMap.get("access_token"),
                        stringStringMap.get("uid"),
                        couponId,
                        orderId
                );
            }
        }).compose(ttwzRetrofit.transformer())
                .flatMap(new Function<TTWZResponse, ObservableSource<DrawCouponResult>>() {
                    @Override
                    public ObservableSource<DrawCouponResult> apply(TTWZResponse ttwzResponse) throws Exception {
                        // Parsing runs only after the transformer has accepted code 1. A null data
                        // string yields a null result, which Observable.just rejects with an
                        // error.
                        String data = ttwzResponse.getData();
                        DrawCouponResult result = new Gson().fromJson(data, DrawCouponResult.class);
                        return Observable.just(result);
                    }
                });
    }

    /**
     * Follows the same credential check and flow as getDrawCouponResult. It calls cancelDrawCoupon
     * and parses the data into CancelDrawCouponResult.
     */
    public Observable<CancelDrawCouponResult> cancelDrawCoupon(final String couponId, final String orderId){
        return Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> e) throws Exception {
                String uId = accountPreference.getuId();
                String token = accountPreference.getTtwzToken();
                // Both values must be non-empty, otherwise the stream fails with 2002 and no
                // request is sent.
                if (!TextUtils.isEmpty(uId) && !TextUtils.isEmpty(token)){
                    //获取登录token
                    Map<String, String> param = new HashMap<>();
                    param.put("uid", uId);
                    param.put("access_token", token);
                    e.onNext(param);
                    e.onComplete();
                } else {
                    e.onError(new ExceptionHandle.ResponeThrowable(2002,"本地Token丢失"));
                }
            }
        }).flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
            @Override
            public ObservableSource<TTWZResponse> apply(Map<String, String> stringStringMap) throws Exception {
                return ttwzRetrofit.getService().cancelDrawCoupon(
                        stringStringMap.get("access_token"),
                        stringStringMap.get("uid"),
                        couponId,
                        orderId
                );
            }
        }).compose(ttwzRetrofit.transformer())
        .flatMap(new Function<TTWZResponse, ObservableSource<CancelDrawCouponResult>>() {
            @Override
            public ObservableSource<CancelDrawCouponResult> apply(TTWZResponse ttwzResponse) throws Exception {
                String data = ttwzResponse.getData();
                // A null or empty data string gives a null result, and Observable.just then turns
                // that into an error.
                CancelDrawCouponResult result = new Gson().fromJson(data, CancelDrawCouponResult.class);
                return Observable.just(result);
            }
        });
    }


    /**
     * Needs only an orderId plus the stored credentials, and returns the checked raw response
     * without parsing its data.
     */
    public Observable<TTWZResponse> getUserObtainCouponResult(final String orderId){
        return Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> e) throws Exception {
                String uId = accountPreference.getuId();
                String token = accountPreference.getTtwzToken();
                // Same guard as the other result calls: a missing uid or token fails with 2002
                // before any request is sent.
                if (!TextUtils.isEmpty(uId) && !TextUtils.isEmpty(token)){
                    //获取登录token
                    Map<String, String> param = new HashMap<>();
                    param.put("uid", uId);
                    param.put("access_token", token);
                    e.onNext(param);
                    e.onComplete();
                } else {
                    e.onError(new ExceptionHandle.ResponeThrowable(2002,"本地Token丢失"));
                }
            }
        }).flatMap(new Function<Map<String, String>, ObservableSource<TTWZResponse>>() {
            @Override
            public ObservableSource<TTWZResponse> apply(Map<String, String> stringStringMap) throws Exception {
                // Note the service method called here is getDrawCouponResult, while
                // getDrawCouponResult in this class calls checkDrawCouponResult.
                return ttwzRetrofit.getService().getDrawCouponResult(
                        stringStringMap.get("access_token"),
                        stringStringMap.get("uid"),
                        orderId
                );
            }
        }).compose(ttwzRetrofit.transformer());
    }
}
