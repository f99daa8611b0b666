/*
 * Drives a wallet screen. It loads the account info, the system parameter that sets the minimum
 * withdrawal amount, and a paged list of account transactions, and it walks the user through the
 * checks before a withdrawal. Each request goes through the shared scheduler transformer, is bound
 * to the view's lifecycle, and reports back only through view methods. Results are kept in fields:
 * intentToWithdrawDeposit later reads the account info and the parameter map, and the page index
 * and refresh flag decide how each transaction response is reported. A withdrawal passes a balance
 * check, then a phone check, then an SMS code request, then a code input dialog, and only then
 * opens the withdraw page.
 */
package com.qualerix.halfoff.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualerix.android.libcommon.util.PreciseCalUtil;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.entity.AccountInfo;
import com.qualerix.businessmodel.http.ttwz.entity.AccountTransaction;
import com.qualerix.businessmodel.http.ttwz.entity.SystemParam;
import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;
import com.qualerix.halfoff.contract.MyWalletContract;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.ui.base.dialog.InputCallbackListener;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The view arrives through the injected constructor, while the four API and preference fields are
 * set on the instance afterwards, so none of them can be used inside the constructor.
 */
public class MyWalletPresenter extends RxPresenter<MyWalletContract.View> implements MyWalletContract.Presenter {

    @Inject
    UserTTWZApiManager userTTWZApiManager;

    @Inject
    CommonTTWZApiManager commonTTWZApiManager;

    @Inject
    TtwzUserPreference userPreference;

    @Inject
    TtwzAccountPreference ttwzAccountPreference;

    /**
     * Maps each parameter name to its value and is filled by requestSysParamInternal. Entries are
     * added or overwritten but never removed, so when a name repeats, the last list entry's value
     * wins.
     */
    private Map<String, String> sysParam = new HashMap<>();

    /**
     * Holds the latest account info from the server. It stays null until the first response, and
     * intentToWithdrawDeposit returns at once while it is null.
     */
    private AccountInfo accountInfo;

    /**
     * True for a request that restarts from the first page and false for a load-more request. It
     * is read when the response arrives to choose which set of status numbers the view receives.
     */
    private boolean mIsRefresh = true;
    /**
     * Next page to request, starting at 1. It only moves forward when a response holds at least
     * one item, so an empty or failed load more asks for the same page next time.
     */
    private int mPageIndex = 1;
    private int mPageSize = 10;

    /**
     * Guards the first transaction list load, so later onInitSubscribe calls reload the account
     * info and parameters but keep the list already shown. It is never reset.
     */
    private boolean isInit = false;

    @Inject
    public MyWalletPresenter(MyWalletContract.View view) {
        super(view);
    }

    @Override
    public void onInitSubscribe(MyWalletContract.View view) {
        super.onInitSubscribe(view);
        requestAccountInfoInternal();
        requestSysParamInternal();
        if (!isInit) {
            requestRefreshTransactionListInternal();
            isInit = true;
        }
    }

    /**
     * Shows the loading dialog while the account info request is in flight and hides it on either
     * a result or an error.
     */
    private void requestAccountInfoInternal() {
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
                        // The result is stored before the view is updated, so later withdraw
                        // checks use the same data the screen shows.
                        MyWalletPresenter.this.accountInfo = accountInfo;
                        mView.loadAccountInfoToView(accountInfo);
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

    @Override
    public void refreshData() {
        requestRefreshTransactionListInternal();
    }

    /**
     * Resets to page 1 in refresh mode before sending the request, so a refresh after several
     * load-mores starts over instead of continuing.
     */
    private void requestRefreshTransactionListInternal() {
        mIsRefresh = true;
        mPageIndex = 1;
        requestTransactionListInternal();
    }

    /**
     * Keeps the current page index, which the last non-empty response already advanced, and marks
     * the response as an append.
     */
    @Override
    public void loadMoreData() {
        mIsRefresh = false;
        requestTransactionListInternal();
    }

    /**
     * Requests page mPageIndex of size mPageSize and reports the outcome to the view as a status
     * number: 1 to 4 for a refresh (empty, short page, full page, error) and 5 to 8 for load more
     * in the same order. With a page size of 10, a refresh that returns 10 items sends 3 and moves
     * the index to 2; a following load more that returns 4 items sends 6 and moves it to 3.
     */
    private void requestTransactionListInternal() {
        userTTWZApiManager.getAccountTransactionList(mPageIndex, mPageSize)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindToLifecycle())
                .subscribe(new Observer<List<AccountTransaction>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<AccountTransaction> list) {
                        if (mIsRefresh) {
                            // A null list is handled like an empty one: the view gets null instead
                            // of the list, and the page index stays where it is.
                            if (null == list || 0 == list.size()) {
                                mView.updateTransactionListData(null, 1);
                            } else if (list.size() < mPageSize) {
                                // 不满1页 说明已完成该筛选条件的全部数据加载 把能加载的结果加载出来(无更多数据)
                                mPageIndex++;
                                mView.updateTransactionListData(list, 2);
                            } else if (list.size() >= mPageSize) {
                                // 是1页 有更多的数据等待继续加载
                                mPageIndex++;
                                mView.updateTransactionListData(list, 3);
                            }
                        } else {
                            if (null == list || 0 == list.size()) {
                                mView.updateTransactionListData(null, 5);
                            } else if (list.size() < mPageSize) {
                                mPageIndex++;
                                mView.updateTransactionListData(list, 6);
                            } else if (list.size() >= mPageSize) {
                                mPageIndex++;
                                mView.updateTransactionListData(list, 7);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors leave the page index unchanged, so a retry asks for the same
                        // page; the mode still selects 4 or 8.
                        if (mIsRefresh) {
                            mView.updateTransactionListData(null, 4);
                        } else {
                            mView.updateTransactionListData(null, 8);
                        }
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks for the withdrawLimit parameter for the stored account uid. Nothing is shown on
     * success; the values only land in sysParam.
     */
    private void requestSysParamInternal() {
        commonTTWZApiManager.getSysParam(ttwzAccountPreference.getuId(), "withdrawLimit")
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindToLifecycle())
                .subscribe(new Observer<TTWZResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TTWZResponse ttwzResponse) {
                        String sysParamListJson = ttwzResponse.getData();
                        Gson gson = new Gson();
                        // The data string is parsed as a JSON array of SystemParam, with a
                        // TypeToken so Gson keeps the element type; a null or empty result leaves
                        // the map as it was.
                        List<SystemParam> list = gson.fromJson(sysParamListJson, new TypeToken<List<SystemParam>>() {
                        }.getType());
                        if (null != list && list.size() > 0) {
                            for (SystemParam systemParam : list) {
                                sysParam.put(systemParam.getFieldName(), systemParam.getFieldValue());
                            }
                        }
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

    /**
     * The checks run in order, and the first one that fails shows its own message and stops the
     * flow: account info loaded, bank card bound, balance not below the withdraw limit, phone
     * number present.
     */
    @Override
    public void intentToWithdrawDeposit() {
        if (null == accountInfo) {
            return;
        }
        String bankCard = accountInfo.getBankCard();
        String balanceStr = accountInfo.getBalance();

        // An empty card opens a warning dialog whose confirm button leads to the bank info page;
        // cancel and dismiss do nothing.
        if (TextUtils.isEmpty(bankCard)) {
            mView.showWarningDialog("",
                    "如需提现，请先绑定银行卡。",
                    "前往绑定", "返回", false,
                    new WarningConfirmDialogCallback() {
                        @Override
                        public void onConfirm() {
                            mView.intentToUpdateBankInfoPage();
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

        // An empty balance string counts as 0.
        double balanceD = 0;
        if (!TextUtils.isEmpty(balanceStr)) {
            balanceD = Double.parseDouble(balanceStr);
        }
        // The rounded limit string is used twice, as text in the message and parsed for the
        // comparison, so the two always agree. If the string is 100.00 and the balance is 50, the
        // info dialog shows 100.00 and the flow stops; a balance equal to the limit passes because
        // the test is strictly less than.
        String withdrawLimitD = PreciseCalUtil.round(sysParam.get("withdrawLimit"), 2);

        if (balanceD < Double.parseDouble(withdrawLimitD)) {
            mView.showInfoDialog("",
                    String.format("余额不足¥%s，暂不能提现", withdrawLimitD),
                    "确定");
            return;
        }

        String phoneNumber = userPreference.getPhone();
        if (TextUtils.isEmpty(phoneNumber)) {
            mView.showToast("未绑定手机号");
            return;
        }
        // The code input dialog opens only after the SMS request succeeds; on failure the error
        // text is shown as a toast.
        autoRequestCheckCodeInternal(phoneNumber, new OnRequestCheckCodeCallback() {
            @Override
            public void onSucceed() {
                mView.showCheckCodeInputDialog(new InputCallbackListener() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onConfirm(String passward) {
                        // Passes the entered code, the limit as a number, and the accountInfo
                        // field as it is at confirm time, so any account info loaded in the
                        // meantime is the one passed.
                        mView.intentToWithdrawDepositPage(passward, Double.parseDouble(withdrawLimitD), accountInfo);
                    }

                    @Override
                    public void onCancle() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
            }

            @Override
            public void onFailed(String errorMsg) {
                mView.showToast(errorMsg);
            }
        });
    }

    /**
     * Sends the SMS request for the given phone and turns the outcome into callback calls: any
     * response counts as success, and an error passes its message on. A null callback is accepted
     * and ignored.
     */
    private void autoRequestCheckCodeInternal(String phoneNumber, OnRequestCheckCodeCallback onRequestCheckCodeCallback) {
        commonTTWZApiManager.sendSMSRequest(phoneNumber, 3)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindToLifecycle())
                .subscribe(new Observer<TTWZResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TTWZResponse ttwzResponse) {
                        if (null != onRequestCheckCodeCallback) {
                            onRequestCheckCodeCallback.onSucceed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != onRequestCheckCodeCallback) {
                            onRequestCheckCodeCallback.onFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reports the result of the SMS code request to intentToWithdrawDeposit: onSucceed on a
     * response, onFailed with the error message.
     */
    interface OnRequestCheckCodeCallback {
        void onSucceed();

        void onFailed(String msg);
    }

}
