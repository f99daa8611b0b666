/*
 * Drives a detail screen for one half-off coupon: it decides whether a refund is still allowed and
 * carries out a refund once the user confirms. updateHalfCouponDetail fetches three system
 * parameters into the sysParam map and hands the map to the view. On completion it works out the
 * refund deadline as the coupon's deal date plus minuteToRefund, enables refund while that
 * deadline is ahead, and starts a one-shot timer that disables refund when it passes.
 * intentToRefund asks the view for confirmation, then calls the refund API with a loading dialog
 * shown around the request. Results are moved onto schedulers by RxSchedulerUtils, and most are
 * tied to the view's destroy event.
 */
package com.qualerix.halfoff.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.entity.BranchWZCouponRule;
import com.qualerix.businessmodel.http.ttwz.entity.HalfCoupon;
import com.qualerix.businessmodel.http.ttwz.entity.SystemParam;
import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.contract.WZCouponNotBoundDtlContract;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Dependencies are written into package-private fields after the constructor returns, so they are
 * still null inside the constructor and can only be used from later calls.
 */
public class WZCouponNotBoundDtlPresenter extends RxPresenter<WZCouponNotBoundDtlContract.View> implements WZCouponNotBoundDtlContract.Presenter {

    @Inject
    CommonTTWZApiManager commonTTWZApiManager;
    @Inject
    TtwzAccountPreference accountPreference;
    @Inject
    UserTTWZApiManager userTTWZApiManager;
    @Inject
    ShopApiManager shopApiManager;

    /**
     * Maps parameter name to value; it is filled by the parameter response and read by the
     * refund-deadline check. It is never cleared, so a repeated fetch overwrites matching keys and
     * keeps all the others.
     */
    private Map<String, String> sysParam;

    @Inject
    public WZCouponNotBoundDtlPresenter(WZCouponNotBoundDtlContract.View mView) {
        super(mView);
        sysParam = new HashMap<>();
    }

    private void updateSysParamInternal() {
        // Asks for three named parameters in one comma-separated request for the current user id;
        // the view gets the map in onNext and the refund state is decided in onComplete.
        commonTTWZApiManager.getSysParam(accountPreference.getuId(), "halfoffinfo,drawback,minuteToRefund")
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<TTWZResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(TTWZResponse value) {
                        String data = value.getData();
                        Gson gson = new Gson();
                        // The TypeToken keeps the List<SystemParam> element type that erasure
                        // would otherwise lose, so Gson builds SystemParam objects.
                        List<SystemParam> systemParams = gson.fromJson(data, new TypeToken<List<SystemParam>>() {
                        }.getType());
                        // An empty list leaves the map and the view untouched, but onComplete
                        // still runs the deadline check against whatever the map already holds.
                        if (systemParams != null && systemParams.size() > 0) {
                            for (SystemParam mem : systemParams) {
                                // If a field name appears twice, the later entry in the list wins.
                                sysParam.put(mem.getFieldName(), mem.getFieldValue());
                            }
                            mView.setSysParam(sysParam);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After an error RxJava delivers no onComplete, so the refund state is not
                        // set on this path.
                        mView.handleError(e);
                    }

                    @Override
                    public void onComplete() {
                        // This runs only after onNext has filled the map, which is why the
                        // deadline check is called here and not inside onNext.
                        onGetSysParamSucceeded();
                    }
                });
    }

    // Refund is allowed until minuteToRefund minutes after the deal date.
    private void onGetSysParamSucceeded() {

        // A missing coupon, deal date or minuteToRefund disables refund and starts no timer.
        HalfCoupon coupon = mView.getExtraCouponInfo();
        String dealDate = coupon == null ? null : coupon.getDealDate();
        String minuteToRefund = sysParam.get("minuteToRefund");
        if(TextUtils.isEmpty(dealDate) || TextUtils.isEmpty(minuteToRefund))
        {
            mView.setCanRefund(false);
            return;
        }
        Date dtDealDate = StringUtil.toDate(dealDate);
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(dtDealDate);
        // minuteToRefund must parse as an int, or parseInt throws. Example: a deal at 10:00 plus
        // "30" gives a deadline of 10:30; at 10:10 refund is enabled and the timer gets 1,200,000
        // ms, while at 10:40 refund is disabled at once.
        calendar.add(Calendar.MINUTE, Integer.parseInt(minuteToRefund));
        Date dt = calendar.getTime();
        Date now = new Date();
        if (dt.after(now)) {
            mView.setCanRefund(true);
            // The remaining milliseconds are positive here because dt is after now.
            startEndRefundTimerInternal((dt.getTime() - now.getTime()));
        }
        else {
            mView.setCanRefund(false);
        }

    }

    @Override
    public void updateHalfCouponDetail() {
        // Calling this again re-reads the parameters and repeats the refund decision, which starts
        // another timer if the coupon is still inside the window.
        updateSysParamInternal();
    }

    /**
     * Loads the display rules for a branch; on failure both rule descriptions are set to null.
     */
    private void updateBranchWZCouponRule(String branchID){
        shopApiManager.getBranchWZCouponRule(branchID, "")
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<BranchWZCouponRule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BranchWZCouponRule value) {
                        updateBranchWZCouponRuleToView(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setWZCouponApplyScopeDesc(null, false);
                        mView.setWZCouponUsageRuleDesc(null, false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only the usage-rule text is built and sent, and the flag passed with it is false on this
     * path.
     */
    private void updateBranchWZCouponRuleToView(BranchWZCouponRule value) {
        StringBuilder builder = new StringBuilder();
        int count = 0;
        value.getNodiscountContent();
        String showRule = value.getShowRule();
        if (!TextUtils.isEmpty(showRule)) {
            // Rules are separated by '#'; each non-empty one becomes a numbered line.
            String[] rules = showRule.split("#");
            for (String line : rules) {
                line = line.trim();
                if (TextUtils.isEmpty(line))
                    continue;
                count++;
                // The first rule gets no leading newline, so the text does not start with a blank
                // line. Example: "a# b##c" gives "1.a。\n2.b。\n3.c。", because the empty middle
                // piece is skipped and takes no number.
                if (count == 1) {
                    builder.append(String.format(Locale.getDefault(), "%d.%s。", count, line));
                } else {
                    builder.append(String.format(Locale.getDefault(), "\n%d.%s。", count, line));
                }
            }
        }
        // An empty or absent showRule yields an empty string here, not null.
        String usageRuleDesc = builder.toString();

        mView.setWZCouponUsageRuleDesc(usageRuleDesc, false);

    }

    /**
     * A one-shot timer that emits once after remainingMills and then turns refund off. It uses
     * bindToLifecycle, so RxLifecycle disposes it at the lifecycle event matching the point where
     * it was subscribed.
     */
    private void startEndRefundTimerInternal(long remainingMills){
        Observable.timer(remainingMills,TimeUnit.MILLISECONDS)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindToLifecycle())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long value) {
                        mView.setCanRefund(false);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void intentToRefund() {
        // The coupon is captured as final so that the confirm callback refunds this coupon's id.
        final HalfCoupon coupon = mView.getExtraCouponInfo();
        if (coupon != null) {
            // Only onConfirm acts; dismissing or cancelling the dialog changes nothing.
            mView.showWarningDialog(
                    "",
                    "请确认是否退款？",
                    "确认退款",
                    "不，点错了",
                    false,
                    new WarningConfirmDialogCallback() {
                        @Override
                        public void onDismiss() {
                        }

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm() {
                            // The refund request goes out only after the user confirms, and it is
                            // disposed on the view's destroy event.
                            userTTWZApiManager.refundcoupon(coupon.getId())
                                    .compose(RxSchedulerUtils.normalSchedulersTransformer())
                                    .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                                    .subscribe(new Observer<TTWZResponse>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            // The loading dialog is shown on subscribe and hidden
                                            // in both onNext and onError.
                                            mView.loadingDialog("加载中", true);
                                        }

                                        @Override
                                        public void onNext(TTWZResponse value) {
                                            mView.loadingDialog("加载中", false);
                                            mView.onRefundSuc();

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
                    });
        } else {
            // Without coupon data no dialog opens and only a toast appears.
            mView.showToast("数据异常");
        }

    }
}
