/*
 * Loads the data for a screen of coupons waiting to be received. One system-parameter request
 * returns a JSON array of name/value objects, and each known name is routed to the view. The
 * couponToDraw value holds a JSON list that Gson turns into ToReceiveCoupon objects for
 * onGetCouponSuc, halfoffinfo goes to setRule, drawback goes to setBackInfo, and other names are
 * ignored. Failures reach the view through three separate callbacks chosen by TTWZHttpObserver.
 */
package com.qualerix.halfoff.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualerix.android.libcommon.util.IJsonUtil;
import com.qualerix.businessmodel.entity.ToReceiveCoupon;
import com.qualerix.businessmodel.http.common.exception.ExceptionHandle;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.TTWZHttpObserver;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.contract.WaitReceiveContract;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

public class WaiteReceivePresenter extends RxPresenter<WaitReceiveContract.View>
        implements WaitReceiveContract.Presenter {

    @Inject
    CommonTTWZApiManager commonTTWZApiManager;

    @Inject
    TtwzAccountPreference accountPreference;

    @Inject
    public WaiteReceivePresenter(WaitReceiveContract.View mView) {
        super(mView);
    }

    @Override
    public void getCoupon() {
        // The three names are requested together as one comma-separated string, along with the
        // current user id.
        commonTTWZApiManager.getSysParam(accountPreference.getuId(),
                "couponToDraw,halfoffinfo,drawback")
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new TTWZHttpObserver<TTWZResponse>() {

                    @Override
                    public void onSubscribed(Disposable disposable) {

                    }

                    @Override
                    public void onSucceeded(TTWZResponse response) {
                        // This list is shared across the whole loop, so if couponToDraw appeared
                        // twice, the second call would hand the view both lists together.
                        List<ToReceiveCoupon> coupons = new ArrayList<>();
                        // The data is read as an array of objects with name and value keys, using
                        // IJsonUtil rather than Gson.
                        JSONArray propParmArray = IJsonUtil.newJSONArray(response.getData());
                        if (propParmArray.length() > 0) {
                            for (int i = 0; i < propParmArray.length(); i++) {
                                JSONObject subObj = IJsonUtil.getJSONObject(i, propParmArray);
                                String name = IJsonUtil.getString("name", subObj);
                                String value = IJsonUtil.getString("value", subObj);
                                // An array without a couponToDraw entry never calls
                                // onGetCouponSuc.
                                if (name.equals("couponToDraw")) {

                                    Gson gson = new Gson();
                                    // The TypeToken keeps the ToReceiveCoupon element type. A null
                                    // result adds nothing, so the view then receives an empty list
                                    // rather than null.
                                    List<ToReceiveCoupon> parsed = gson.fromJson(value, new TypeToken<List<ToReceiveCoupon>>() {
                                    }.getType());
                                    if (parsed != null) {
                                        coupons.addAll(parsed);
                                    }
                                    mView.onGetCouponSuc(coupons);
                                }
                                else if (name.equals("halfoffinfo")) {
                                    // The halfoffinfo and drawback values go to the view as raw
                                    // strings, without parsing.
                                    mView.setRule(value);

                                }
                                else if (name.equals("drawback")) {
                                    mView.setBackInfo(value);
                                }

                            }
                        }
                    }

                    // Failures are split into network errors, access denial and all others, and
                    // each kind maps to its own view callback.
                    @Override
                    public void onOtherFailed(ExceptionHandle.ResponeThrowable throwable) {
                        mView.onLoadContentDataErrorBsOthers();
                    }

                    @Override
                    public void onNetworkError() {
                        mView.onLoadContentDataErrorBsNetwork();
                    }

                    @Override
                    public void onAccessDeny(ExceptionHandle.ResponeThrowable throwable) {
                        mView.onAccessDeny();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
