/*
 * Drives the brokerage screen: it builds the tab list, loads account info and gates the move to
 * the withdrawal page. initData starts two independent requests: one fills sysParam with the
 * withdrawal limit and the other picks the tabs from the user's info. getBrokerageInfo caches the
 * account in accountInfo and shows it on the view. intentToWithdrawDeposit reads both accountInfo
 * and sysParam, so it does anything only after the account request has succeeded.
 */
package com.qualerix.halfoff.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualerix.android.libcommon.util.PreciseCalUtil;
import com.qualerix.android.libcommon.widget.viewpager.ViewPageInfo;
import com.qualerix.businessmodel.http.common.exception.ExceptionHandle;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.TTWZHttpObserver;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.entity.AccountInfo;
import com.qualerix.businessmodel.http.ttwz.entity.SystemParam;
import com.qualerix.businessmodel.http.ttwz.entity.UserInfo;
import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;
import com.qualerix.halfoff.contract.MyBrokerageContract;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;
import com.qualerix.halfoff.ui.mybrokerage.fragment.BrokerageReckoningFragment;
import com.qualerix.halfoff.ui.mybrokerage.fragment.UnSettleAccountsMemberFragment;
import com.qualerix.halfoff.ui.mybrokerage.fragment.WithdrawDepositRecordFragment;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MyBrokeragePresenter extends RxPresenter<MyBrokerageContract.View>
        implements MyBrokerageContract.Presenter {

    @Inject
    UserTTWZApiManager userTTWZApiManager;

    @Inject
    CommonTTWZApiManager commonTTWZApiManager;

    @Inject
    TtwzAccountPreference ttwzAccountPreference;

    @Inject
    TtwzUserPreference userPreference;

    //系统参数
    private Map<String, String> sysParam = new HashMap<>();

    /**
     * Stays null until getBrokerageInfo's first onNext, and each later response replaces it.
     */
    private AccountInfo accountInfo;

    @Inject
    public MyBrokeragePresenter(MyBrokerageContract.View view) {
        super(view);
    }

    @Override
    public void initData() {
        // Both requests run at the same time with no ordering between them, so the tabs may appear
        // before sysParam holds the withdrawal limit.
        requestSysParamInternal();
        initTabs();
    }

    /**
     * 非分销且分享类型为2时，额外显示“未结算会员”
     */
    private void initTabs() {
        // bindUntilEvent(DESTROY) stops callbacks once the activity is destroyed, so the view is
        // never called after that.
        userTTWZApiManager.getUserInfo()
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new TTWZHttpObserver<UserInfo>() {

                    @Override
                    public void onOtherFailed(ExceptionHandle.ResponeThrowable throwable) {
                        // The view gets a distinct code for each failure kind: -4 with the
                        // server's message, -2 for denied access and -1 for a network error.
                        mView.loadViewPageInfoFailed(-4, throwable.getMessage());
                    }

                    @Override
                    public void onAccessDeny(ExceptionHandle.ResponeThrowable throwable) {
                        mView.loadViewPageInfoFailed(-2, "登录信息无效");
                    }

                    @Override
                    public void onNetworkError() {
                        mView.loadViewPageInfoFailed(-1, "网络连接异常");
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {

                    }

                    @Override
                    public void onSucceeded(UserInfo data) {
                        int shareType = data.getSharetype();
                        // For example, distribution 0 with sharetype 2 gives three tabs, while
                        // distribution 1 with any sharetype gives two.
                        if ((data.getDistribution() != 1) && (shareType == 2)) {
                            initPageInfoList(true);
                        } else {
                            initPageInfoList(false);
                        }
                    }
                });
    }

    private void initPageInfoList(boolean isMember) {
        // When present, the member tab comes first, followed by brokerage records and withdrawal
        // records, and each tab gets its own empty Bundle.
        ArrayList<ViewPageInfo> list = new ArrayList<>();
        if (isMember) {
            list.add(new ViewPageInfo("未结算会员", "UnSAMember", UnSettleAccountsMemberFragment.class, new Bundle()));
        }
        list.add(new ViewPageInfo("佣金流水", "BrokerageReckoning", BrokerageReckoningFragment.class, new Bundle()));
        list.add(new ViewPageInfo("提现记录", "WithdrawDepositRecord", WithdrawDepositRecordFragment.class, new Bundle()));
        mView.loadViewPageInfoList(list);
    }

    private void requestSysParamInternal() {
        // Only the "withdrawLimit" key is requested, for the stored user id. Unlike the other
        // requests, this one is bound with bindToLifecycle.
        commonTTWZApiManager.getSysParam(ttwzAccountPreference.getuId(), "withdrawLimit")
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindToLifecycle())
                .subscribe(new Observer<TTWZResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(TTWZResponse response) {
                        String dataStr = response.getData();

                        // The response's data field is a JSON string and is parsed into a list
                        // here, and a null result is allowed for by the check below.
                        List<SystemParam> systemParamList = new Gson().fromJson(dataStr,
                                new TypeToken<List<SystemParam>>() {
                                }.getType());

                        if (systemParamList != null && systemParamList.size() > 0) {
                            for (SystemParam systemParam : systemParamList) {
                                // Entries with the same field name overwrite each other, so the
                                // last one in the list wins.
                                sysParam.put(systemParam.getFieldName(), systemParam.getFieldValue());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the user only sees a toast, and sysParam keeps whatever it
                        // held before, which is empty on the first run.
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getBrokerageInfo() {
        userTTWZApiManager.getAccountInfo()
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<AccountInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AccountInfo response) {
                        // Cached so that intentToWithdrawDeposit can later read the bank card and
                        // the balance without a new request.
                        accountInfo = response;
                        mView.loadAccountInfoToView(response);
                        Log.d("getAccountInfo", response.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void intentToWithdrawDeposit() {
        // If account info has not loaded yet, a tap does nothing and shows no message.
        if (accountInfo == null) {
            return;
        }
        final String bankCard = accountInfo.getBankCard();
        String balanceStr = accountInfo.getBalance();

        // The checks run in order: bank card, then balance against the limit, then phone. The
        // first one that fails shows its message and stops the flow.
        if (TextUtils.isEmpty(bankCard)) {
            mView.showWarningDialog("", "如需提现，请先绑定银行卡。", "前往绑定", "返回", false, new WarningConfirmDialogCallback() {
                @Override
                public void onConfirm() {
                    mView.intentMyBankCardActivity();
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onDismiss() {

                }
            });
            return;
        }

        // An empty balance counts as 0, so the user is blocked whenever the limit is above 0.
        double balance = 0;
        if (!TextUtils.isEmpty(balanceStr)) {
            balance = Double.parseDouble(balanceStr);
        }

        String withdrawLimitStr = sysParam.get("withdrawLimit");
        // The result of rounding to two places is both parsed for the comparison and shown in the
        // dialog, so the user sees the same value that was compared.
        withdrawLimitStr = PreciseCalUtil.round(withdrawLimitStr, 2);
        double withdrawLimit = Double.parseDouble(withdrawLimitStr);
        // The comparison is strict, so a balance equal to the limit passes. For example, 50.00
        // against a limit of 50.00 goes on to the phone check.
        if (balance < withdrawLimit) {
            mView.showInfoDialog("", String.format("余额不足¥%s，暂不能提现", withdrawLimitStr), "确定");
            return;
        }

        if (TextUtils.isEmpty(userPreference.getPhone())) {
            mView.showToast("未绑定手机号");
            return;
        }

        // The withdrawal page receives the parsed limit together with the cached account.
        mView.intentToWithdrawDepositPage(withdrawLimit, accountInfo);
    }
}
