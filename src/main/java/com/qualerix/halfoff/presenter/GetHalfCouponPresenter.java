/*
 * Drives the half-price coupon screen. initData loads system parameters, keeps the coupon whose
 * type matches the view's extra along with two description texts, and pushes them to the view.
 * When the user buys the qualification, intentPayForQualification checks login and gathers usable
 * payment methods: WeChat if the app supports it, and the wallet if the balance covers the coupon
 * amount. It then pays directly or lets the user choose. WeChat payment is handed to PayManager,
 * whose callback reports back through onPaySucceed or onPayFail. couponInfo, backDesc and ruleDesc
 * are the state shared between loading and payment.
 */
package com.qualerix.halfoff.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualerix.android.libcommon.util.IJsonUtil;
import com.qualerix.android.libcommon.util.PreciseCalUtil;
import com.qualerix.businessmodel.entity.ToReceiveCoupon;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.entity.AccountInfo;
import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.GetHalfCouponContract;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.func.oauth.WXApiServer;
import com.qualerix.halfoff.func.pay.PayManager;
import com.qualerix.halfoff.func.pay.PayMethod;
import com.qualerix.halfoff.ui.icallback.OnPaymentMethodSelectedListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取优惠券Presenter
 */
public class GetHalfCouponPresenter extends RxPresenter<GetHalfCouponContract.View>
        implements GetHalfCouponContract.Presnter,
        PayManager.PayCallback{

    /**
     * These are injected after construction by the members injector, so they are not yet set
     * inside the constructor.
     */
    @Inject UserTTWZApiManager userTTWZApiManager;
    @Inject CommonTTWZApiManager commonTTWZApiManager;

    @Inject TtwzAccountPreference accountPreference;

    /**
     * These are filled by initData's parameter callback and read when reporting to the view;
     * couponInfo is also read to price the payment. Each stays null if its parameter never
     * arrives.
     */
    private ToReceiveCoupon couponInfo = null;
    private String backDesc = null;
    private String ruleDesc = null;

    @Inject
    public GetHalfCouponPresenter(GetHalfCouponContract.View view) {
        super(view);
    }

    @Override
    public void initData() {

        final int requestCouponType = mView.getExtraToReceiveCouponType();


        // Requests three named parameters in one call using a comma-separated name list. The
        // response data is parsed as a JSON array of objects, each with a name and a value.
        commonTTWZApiManager.getSysParam(accountPreference.getuId()
                , "couponToDraw,halfoffinfo,drawback")
                .compose(RxSchedulerUtils.<TTWZResponse>normalSchedulersTransformer())
                .compose(mView.<TTWZResponse>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<TTWZResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TTWZResponse ttwzResponse) {
                        JSONArray sysArray = IJsonUtil.newJSONArray(
                                ttwzResponse.getData());

                        if (sysArray.length() > 0) {
                            for (int i = 0; i < sysArray.length(); i++) {
                                // Each entry is dispatched by its name, and unknown names are
                                // ignored. A repeated halfoffinfo or drawback entry overwrites the
                                // earlier text.
                                JSONObject paramObject = IJsonUtil.getJSONObject(i, sysArray);
                                String paramName = IJsonUtil.getString("name", paramObject);
                                String paramValue = IJsonUtil.getString("value", paramObject);

                                if(paramName.equals("couponToDraw")){
                                    Type type = new TypeToken<List<ToReceiveCoupon>>() {}.getType();

                                    // The value is itself a JSON string holding a list of coupons,
                                    // which Gson turns into ToReceiveCoupon objects.
                                    List<ToReceiveCoupon> coupons = new Gson().fromJson(paramValue,type);
                                    if (coupons!= null && !coupons.isEmpty()){
                                        for (ToReceiveCoupon c : coupons) {
                                            // The first coupon whose type matches wins. For
                                            // example, with types 1, 2, 2 and a request for 2, the
                                            // second element is kept and the loop stops.
                                            if(c.getType() == requestCouponType){
                                                couponInfo = c;
                                                break;
                                            }
                                        }
                                    }
                                }else if(paramName.equals("halfoffinfo")){
                                    ruleDesc = paramValue;
                                }else if(paramName.equals("drawback")){
                                    backDesc = paramValue;
                                }
                            }
                        }
                    }

                    // On error onComplete never runs, so the view gets the failed state here.
                    @Override
                    public void onError(Throwable e) {
                        mView.handleError(e);
                        mView.setCouponInfo(null, backDesc, ruleDesc);
                    }

                    @Override
                    public void onComplete() {
                        // The view is updated only when the stream completes, so all three fields
                        // are taken from the whole array before the view sees them.
                        onSystemParamLoadSucceeded();
                    }
                });
    }

    private void onSystemParamLoadSucceeded(){
        // couponInfo may still be null here if no coupon matched the requested type.
        mView.setCouponInfo(couponInfo,backDesc,ruleDesc);
    }

    @Override
    public void intentPayForQualification() {
        // Without valid login information no request is made, and the view shows a login prompt
        // instead.
        if(accountPreference.checkLonInfoValidate()){
            initAvaialbePaywayInternal();
        }else{
            mView.showLoginTipDlg();
        }
    }

    //***************** 支付相关 *********************

    private void initAvaialbePaywayInternal(){

        //先判断微信支付是否可用，后判断钱包是否可用
        final String qualificationPrice = String.valueOf(couponInfo.getAmount());

        // This path reads couponInfo's amount, so it relies on initData having stored a coupon.
        // The list is filled in two steps: the WeChat entry synchronously below, and the wallet
        // entry in the account callback. It is shown only once the account request ends.
        final List<PayMethod> mAvailablePayMethodList = new ArrayList<>();

        // Payment type 1 with code wxPay marks WeChat. The dialog logic and the selection listener
        // rely on these values.
        if(WXApiServer.isWXAppSupportApi(mView.getContext(),false)){
            PayMethod mPayMethod = new PayMethod();
            mPayMethod.setPaymentType(1);
            mPayMethod.setPaymentCode("wxPay");
            mPayMethod.setPaymentName("微信支付");
            mPayMethod.setPayLogoRes(R.mipmap.ic_payway_wx);
            mAvailablePayMethodList.add(mPayMethod);
        }

        // bindToLifecycle ties this request to the view's lifecycle rather than to a fixed destroy
        // event.
        userTTWZApiManager.getAccountInfo()
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindToLifecycle())
                .subscribe(new Observer<AccountInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.loadingDialog("加载中", true);
                    }

                    @Override
                    public void onNext(AccountInfo accountInfo) {
                        mView.loadingDialog("加载中", false);

                        String balance = accountInfo.getBalance();

                        // The wallet is offered only when the string from
                        // PreciseCalUtil.sub(balance, price), parsed to a double, is not negative.
                        if ( Double.parseDouble(PreciseCalUtil.sub(balance,qualificationPrice)) >= 0 ){
                            PayMethod mPayMethod = new PayMethod();
                            // Type 2 with code ttWallet marks the wallet. The subtitle shows the
                            // balance string exactly as the server returned it.
                            mPayMethod.setPaymentType(2);
                            mPayMethod.setPaymentCode("ttWallet");
                            mPayMethod.setPaymentName("我的钱包");
                            mPayMethod.setPayLogoRes(R.mipmap.ic_payway_wallet);
                            mPayMethod.setSubTitle(String.format("余¥%s",balance));

                            mAvailablePayMethodList.add(mPayMethod);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.loadingDialog("加载中", false);
                        // A failed account lookup still shows whatever was collected. If WeChat
                        // was added, the user can pay that way; an empty list ends in a toast.
                        showPaymentMehtodSelectDialog(mAvailablePayMethodList);
                    }

                    @Override
                    public void onComplete() {
                        //获取钱包信息成功，显示可用支付方式
                        showPaymentMehtodSelectDialog(mAvailablePayMethodList);
                    }
                });
    }

    private void showPaymentMehtodSelectDialog(final List<PayMethod> mAvailablePayMethodList){
        // There are three outcomes. No methods gives a toast; a single WeChat method starts
        // payment with no dialog; anything else, including a lone wallet method, opens the
        // chooser.
        if (mAvailablePayMethodList == null || mAvailablePayMethodList.size() == 0) {
            mView.showToast("没有可用的支付方式");
        } else {
            if(mAvailablePayMethodList.size() == 1){

                if ("wxPay".equals(mAvailablePayMethodList.get(0).getPaymentCode())){
                    callWXPay();
                }else {
                    mView.showPaymentMethodSelectDialog(mAvailablePayMethodList, new OnPaymentMethodSelectedListener() {
                        @Override
                        public void onPaymentSelected(int payType) {
                            // Types other than 1 and 2 are ignored, and cancelling does nothing,
                            // so the screen simply stays as it was.
                            if (1 == payType) {
                                callWXPay();
                            } else if (2 == payType) {
                                callTTWalletPay();
                            }
                        }

                        @Override
                        public void onCanceled() {

                        }
                    });
                }
            }else{
                mView.showPaymentMethodSelectDialog(mAvailablePayMethodList, new OnPaymentMethodSelectedListener() {
                    @Override
                    public void onPaymentSelected(int payType) {
                        if (1 == payType) {
                            callWXPay();
                        } else if (2 == payType) {
                            callTTWalletPay();
                        }
                    }

                    @Override
                    public void onCanceled() {

                    }
                });
            }
        }
    }

    private void callWXPay(){

        final String qualificationPrice = String.valueOf(couponInfo.getAmount());

        // The server returns WeChat payment parameters as the response data. These go to
        // PayManager with this presenter as the callback, so the final result arrives in
        // onPaySucceed or onPayFail rather than here.
        userTTWZApiManager
                .buyQualication(qualificationPrice)
                .compose(RxSchedulerUtils.<TTWZResponse>normalSchedulersTransformer())
                .compose(mView.<TTWZResponse>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<TTWZResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.loadingDialog("加载中", true);
                    }

                    @Override
                    public void onNext(TTWZResponse ttwzResponse) {
                        // The loading dialog is dismissed as soon as the data arrives, before the
                        // external payment starts.
                        mView.loadingDialog("加载中", false);

                        String wxPayParams = ttwzResponse.getData();
                        PayManager.getInstance().exePay(1,
                                wxPayParams,
                                mView.getContext(),
                                GetHalfCouponPresenter.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.loadingDialog("加载中", false);
                        mView.handleError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void callTTWalletPay(){
        // This request sends no amount. Success is reported when the stream completes, and an
        // error shows the exception message as a toast.
        userTTWZApiManager
                .buyQualificationWithCommission()
                .compose(RxSchedulerUtils.<TTWZResponse>normalSchedulersTransformer())
                .compose(mView.<TTWZResponse>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<TTWZResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.loadingDialog("加载中", true);
                    }

                    @Override
                    public void onNext(TTWZResponse ttwzResponse) {
                        mView.loadingDialog("加载中", false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.loadingDialog("加载中", false);
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Success is shown on completion rather than on the response, so a stream
                        // that errors after emitting shows no success dialog.
                        mView.showPaySucceededDialog();
                    }
                });
    }

    @Override
    public void onPaySucceed(int payWay, int errCode, String msg) {
        // PayManager calls this after WeChat payment. payWay, errCode and msg are not used on
        // success.
        mView.showPaySucceededDialog();
    }

    @Override
    public void onPayFail(int payWay, int errCode, String msg) {
        // On failure, only the message supplied by PayManager is shown.
        mView.showToast(msg);
    }

}
