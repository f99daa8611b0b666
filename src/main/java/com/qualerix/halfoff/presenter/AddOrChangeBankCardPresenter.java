/*
 * Drives the add or change bank card screen. On init it loads the bankList system parameters into
 * a name to value map and, once the stream completes, parses the bankList entry into bank choices
 * for the view. updateBankCardInfo checks the form fields in a fixed order and only then sends
 * them. getVerifyCode requests an SMS code for the stored phone number. It reports the outcome
 * through the view's status callback. All three requests run through the shared scheduler
 * transformer and are bound to the view's lifecycle.
 */
package com.qualerix.halfoff.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.entity.SystemParam;
import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;
import com.qualerix.halfoff.contract.AddOrChangeBankCardContract;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.ui.mybankcard.adapter.BankInfo;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AddOrChangeBankCardPresenter extends RxPresenter<AddOrChangeBankCardContract.View> implements AddOrChangeBankCardContract.Presenter {

    /**
     * Filled in onNext and read in onSystemParamLoadSucceeded; it is never cleared, so a second
     * load adds to or overwrites earlier entries.
     */
    private Map<String, String> sysParam = new HashMap<>();

    @Inject
    UserTTWZApiManager userTTWZApiManager;

    @Inject
    CommonTTWZApiManager commonTTWZApiManager;

    @Inject
    TtwzAccountPreference ttwzAccountPreference;

    @Inject
    TtwzUserPreference ttwzUserPreference;

    @Inject
    public AddOrChangeBankCardPresenter(AddOrChangeBankCardContract.View view) {
        super(view);
    }

    @Override
    public void onInitSubscribe(AddOrChangeBankCardContract.View view) {
        super.onInitSubscribe(view);
        // The account's uId plus the key "bankList" select which parameters the server returns.
        Observable<TTWZResponse> bankObservable = commonTTWZApiManager.getSysParam(ttwzAccountPreference.getuId(), "bankList");

        bankObservable.compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindToLifecycle())
                .subscribe(new Observer<TTWZResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TTWZResponse resp) {
                        String data = resp.getData();
                        // The response data is a JSON array of SystemParam objects; a null or
                        // empty list leaves the map as it was.
                        List<SystemParam> sysParamList = new Gson()
                                .fromJson(data, new TypeToken<List<SystemParam>>() {
                                }.getType());
                        if (sysParamList != null && sysParamList.size() > 0) {
                            for (SystemParam systemParam : sysParamList) {
                                // A repeated field name overwrites the earlier value, so the last
                                // entry in the array wins.
                                sysParam.put(systemParam.getFieldName(), systemParam.getFieldValue());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After an error onComplete is not called, so loadBankList never reaches
                        // the view.
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // The bank list is built here rather than in onNext, so it is only parsed
                        // after every emitted response has filled the map.
                        onSystemParamLoadSucceeded();
                    }
                });

    }

    @Override
    public void updateBankCardInfo() {
        // Nothing is sent when a field is missing; validateInput has already shown the toast for
        // the first empty field.
        if (validateInput()) {
            String verifyCode = mView.getExtraCheckCodeExtra();
            String cardOwner = mView.getCardHolderName();
            String bankName = mView.getBankName();
            String bankCardCode = mView.getBankCardCode();

            // The arguments go in the order the api method expects: verify code, bank name, card
            // holder, then card number, province, city and branch name.
            userTTWZApiManager.setBankAccount(verifyCode, bankName, cardOwner,
                    bankCardCode, mView.getProvince(), mView.getCity(), mView.getOpenBankName())
                    .compose(RxSchedulerUtils.normalSchedulersTransformer())
                    .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<TTWZResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mView.loadingDialog("加载中", true);
                        }

                        @Override
                        public void onNext(TTWZResponse resp) {
                            // The bind is reported as a success on any emitted response, without
                            // looking at its contents.
                            mView.loadingDialog("加载中", false);
                            mView.showToast("绑定成功");
                            mView.updateBankInfoSucceeded();
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.loadingDialog("加载中", false);
                            mView.showToast(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Checks card holder, bank, card number, branch, province and city in that order and stops at
     * the first empty one. That field's message is the only toast shown, so a form with several
     * blanks reports only the earliest.
     */
    public boolean validateInput() {
        if (TextUtils.isEmpty(mView.getCardHolderName())) {
            mView.showToast("持卡人不能为空");
            return false;
        }

        if (TextUtils.isEmpty(mView.getBankName())) {
            mView.showToast("请执行所属银行");
            return false;
        }

        if (TextUtils.isEmpty(mView.getBankCardCode())) {
            mView.showToast("银行卡号不能为空");
            return false;
        }

        if (StringUtil.isEmpty(mView.getOpenBankName())) {
            mView.showToast("开户支行名称不能为空");
            return false;
        }
        if (StringUtil.isEmpty(mView.getProvince())) {
            mView.showToast("开户行所在地不能为空");
            return false;
        }
        if (StringUtil.isEmpty(mView.getCity())) {
            mView.showToast("开户行所在城市不能为空");
            return false;
        }
        return true;
    }

    @Override
    public void getVerifyCode() {
        String mobile = ttwzUserPreference.getPhone();
        // The phone comes from the user preference rather than the form, and 2 is passed through
        // unchanged to sendSMSRequest.
        commonTTWZApiManager.sendSMSRequest(mobile,2)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindToLifecycle())
                .subscribe(new Observer<TTWZResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.loadingDialog("加载中", true);
                    }

                    @Override
                    public void onComplete() {
                        // The dialog is hidden here and in onError, not in onNext.
                        mView.loadingDialog("加载中", false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.loadingDialog("加载中", false);
                        mView.showToast(e.getMessage());
                        // On failure the code view gets status -1 with 0; on success onNext passes
                        // 1 with 60.
                        mView.setCheckCodeViewStatus(-1, 0);
                    }

                    @Override
                    public void onNext(TTWZResponse resp) {
                        mView.setCheckCodeViewStatus(1, 60);
                    }
                });
    }

    private void onSystemParamLoadSucceeded() {
        // Stays null when the map is empty or has no non-empty bankList value, so the view must
        // accept null.
        List<BankInfo> bankInfoList = null;
        if (!sysParam.isEmpty()) {
            String bankList = sysParam.get("bankList");
            if (!TextUtils.isEmpty(bankList))
                bankInfoList = new Gson().fromJson(bankList, new TypeToken<List<BankInfo>>(){}.getType());
        }
        // Called on each completed load, with either the parsed list or null.
        mView.loadBankList(bankInfoList);
    }

}
