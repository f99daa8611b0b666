/*
 * Pages through a member list and lets the user settle the commission tied to it. initData fetches
 * the withdraw rule and the first page of the list in parallel. refreshData and loadMoreData page
 * through the list, and each response reaches the view as a list plus a status code. The rule is
 * cached in a field and read by intentToSettleAccount, which shows a confirmation dialog and then
 * calls the settle endpoint. A successful settlement reloads both the rule and the list from page
 * one, and every request stays subscribed only until the fragment event passed to bindUntilEvent.
 */
package com.qualerix.halfoff.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.entity.SpreadUser;
import com.qualerix.businessmodel.http.ttwz.entity.SpreadUserResponse;
import com.qualerix.businessmodel.http.ttwz.entity.WithdrawRule;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.contract.UnSettleAccountsMemberContract;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class UnSettleAccountsMemberPresenter extends RxPresenter<UnSettleAccountsMemberContract.View>
        implements UnSettleAccountsMemberContract.Presenter{
    /**
     * Set by the members injector after construction, so it is still null inside the constructor
     * and cannot be used there.
     */
    @Inject
    UserTTWZApiManager userTTWZApiManager;
    /**
     * The last rule the server returned; null until the first rule request succeeds. An error
     * leaves the previous value in place, and intentToSettleAccount does nothing while this is
     * null.
     */
    private WithdrawRule withdrawRule;
    /**
     * Read when a list response arrives, not when the request is sent, to choose between the
     * refresh codes 1-4 and the load-more codes 5-8.
     */
    private boolean mIsRefresh = true;
    /**
     * 1-based page for the next list request. It is reset to 1 on refresh and advanced by one only
     * after a non-empty page arrives, so an empty or failed load more asks for the same page
     * again.
     */
    private int mPageIndex = 1;
    /**
     * Sent to the server as the page size, and also used to decide whether a returned page was
     * full.
     */
    private int mPageSize = 20;

    @Inject
    public UnSettleAccountsMemberPresenter(UnSettleAccountsMemberContract.View view) {
        super(view);
    }

    @Override
    public void initData() {
        // The two requests run concurrently with no ordering between them; the list request does
        // not depend on the rule.
        requestGetWithdrawRule();
        refreshDataListInternal();
    }

    @Override
    public void refreshData() {
        mPageIndex = 1;
        mIsRefresh = true;
        requestGetSpreadUserlist();
    }

    /**
     * Same steps as refreshData; used internally after initData and after a successful settlement.
     */
    private void refreshDataListInternal() {
        mPageIndex = 1;
        mIsRefresh = true;
        requestGetSpreadUserlist();
    }

    /**
     * ---------------------------------------------------------------------------
     * Presenter接口中的方法
     * ---------------------------------------------------------------------------
     */
    @Override
    public void loadMoreData() {
        // mPageIndex is left where the last non-empty response put it, so this asks for the page
        // after the last one that returned data.
        mIsRefresh = false;
        requestGetSpreadUserlist();
    }

    private void requestGetWithdrawRule(){
        userTTWZApiManager.getWithdrawRule()
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Observer<TTWZResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TTWZResponse ttwzResponse) {
                        // Parses the payload of the generic response into a WithdrawRule, then
                        // caches it and hands the same object to the view.
                        Gson gson = new Gson();
                        WithdrawRule withdrawRule = gson.fromJson(ttwzResponse.getData(),
                                new TypeToken<WithdrawRule>(){}.getType());
                        // Qualified with the outer class because the local variable shadows the
                        // field.
                        UnSettleAccountsMemberPresenter.this.withdrawRule = withdrawRule;
                        mView.getWithdrawRule(withdrawRule);
                        Log.d("getWithdrawRule", ttwzResponse.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a toast is shown. The cached rule keeps its previous value (null on
                        // a first failure), so settlement stays blocked until a later fetch
                        // succeeds.
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void requestGetSpreadUserlist(){
        userTTWZApiManager.getSpreadUserlist(mPageIndex, mPageSize)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Observer<SpreadUserResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SpreadUserResponse spreadUserResponse) {
                        // With mPageSize 20, a refresh that returns a null or empty list sends 1.
                        // Twelve items send 2 (a short page, nothing more to load), and twenty
                        // send 3 (a full page, more may follow). Load more uses 5, 6 and 7 for the
                        // same cases. Both non-empty cases advance mPageIndex, for example from 1
                        // to 2.
                        List<SpreadUser> list = spreadUserResponse.getList();
                        // 状态码：刷新为1-4，加载更多为5-8
                        if (mIsRefresh) {
                            if (list != null && list.size() != 0) {
                                if (list.size() < mPageSize) {
                                    mPageIndex++;
                                    mView.updateTransactionListData(list, 2);
                                } else if (list.size() >= mPageSize) {
                                    mPageIndex++;
                                    mView.updateTransactionListData(list, 3);
                                }
                            } else {
                                mView.updateTransactionListData(null, 1);
                            }
                        } else {
                            if (list != null && list.size() != 0) {
                                if (list.size() < mPageSize) {
                                    mPageIndex++;
                                    mView.updateTransactionListData(list, 6);
                                } else if (list.size() >= mPageSize) {
                                    mPageIndex++;
                                    mView.updateTransactionListData(list, 7);
                                }
                            } else {
                                mView.updateTransactionListData(null, 5);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure sends 4 or 8 with no list and leaves mPageIndex unchanged.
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
     * Builds twenty SpreadUser entries with fixed field values and a numbered name.
     */
    private List<SpreadUser> getFakeData(){
        List<SpreadUser> spreadUserList = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            spreadUserList.add(new SpreadUser("diddj",
                    "kokd",
                    "测试用户" + i,
                    "13800000000",
                    "2019-01-07")
            );
        }
        return spreadUserList;
    }

    @Override
    public void intentToSettleAccount() {
        // Returns silently when the rule has not loaded or reports no members, so no dialog
        // appears in either case.
        if (withdrawRule == null) return;
        int memberCount = withdrawRule.getPerson();
        if(memberCount <= 0) return;
        withdrawRule.getAmount();
        // Only the thirty tier of the rule is consulted. Its min is the member threshold, and its
        // price is the per-member commission in yuan.
        WithdrawRule.RuleBean.ThirtyBean ruleBean = withdrawRule.getRule().getThirty();
        int thirtyMin = ruleBean.getMin();
        double thirtyPrice = ruleBean.getPrice(); //单位元
        // With 12 members and a min of 30, this branch runs. The message shows 30 and the price
        // formatted by NumberFormat for the default locale (2.0 as "2", 1.5 as "1.5").
        if (memberCount < thirtyMin) {
            // 未满人数时提示：会员数满足后可获得佣金
            mView.showWarningDialog("",
                    String.format(Locale.getDefault(),"会员数满%d或以上，\n可获得%s元佣金/人哦！",
                            thirtyMin, NumberFormat.getInstance().format(thirtyPrice)),
                    "等等先", "结算", false, new WarningConfirmDialogCallback() {
                        @Override
                        public void onConfirm() {

                        }

                        @Override
                        public void onCancel() {
                            // In this dialog settlement starts from onCancel, while the dialog for
                            // a met threshold starts it from onConfirm. Which button maps to which
                            // callback is decided by showWarningDialog.
                            requestSettleAccountInternal();
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
        } else {
            // 已满人数时提示：结算后，会员数将重置
            mView.showWarningDialog("",
                    "结算后，会员数将重置哦！",
                    "确定结算", "取消", false, new WarningConfirmDialogCallback() {
                        @Override
                        public void onConfirm() {
                            requestSettleAccountInternal();
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
        }
    }

    /**
     * Calls the settle endpoint behind a loading dialog. It is bound to DESTROY_VIEW, so it ends
     * when the view is destroyed, earlier than the DESTROY binding of the other requests.
     */
    private void requestSettleAccountInternal() {
        userTTWZApiManager.settleSpreadCommission()
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Observer<TTWZResponse>() {
                    // Records whether onNext ran, so onComplete can tell a settlement that
                    // returned a response from a stream that completed empty.
                    private boolean mResponded;

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.loadingDialog("加载中...", true);
                    }

                    @Override
                    public void onNext(TTWZResponse ttwzResponse) {
                        mResponded = true;
                        // The loading dialog is hidden here because onComplete no longer hides it
                        // once a response has arrived.
                        mView.loadingDialog("加载中...", false);
                        mView.onSettleAccountSuc();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.loadingDialog("加载中...", false);
                        // No reload on failure; the cached rule and the shown list stay as they
                        // were.
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // An empty completion only hides the dialog. Only after a response are the
                        // rule and the first page reloaded, and that reload also resets mPageIndex
                        // to 1.
                        if (!mResponded) {
                            mView.loadingDialog("加载中...", false);
                            return;
                        }
                        requestGetWithdrawRule();
                        refreshDataListInternal();
                    }
                });
    }
}
