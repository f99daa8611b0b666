/*
 * Backs a bound half-price coupon detail screen: it shows a QR code for the coupon, polls the
 * coupon's use status every 5 seconds until it reaches status 1, and fills in the coupon's usage
 * rules. Coupon and branch ids come from the view's getExtraCouponInfo on each call, not from
 * stored state. getQrCode starts polling only from its onComplete, and the polling subscription is
 * kept in a field shared with stopCheckingCouponUsageStatus. Every request is bound to the
 * activity's DESTROY event, so all of them end when the screen is destroyed.
 */
package com.qualerix.halfoff.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.qualerix.android.libcommon.util.IJsonUtil;
import com.qualerix.businessmodel.http.common.exception.ExceptionHandle;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.TTWZHttpObserver;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.entity.BranchWZCouponRule;
import com.qualerix.businessmodel.http.ttwz.entity.UserCouponInfo;
import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.contract.WZCouponBoundDtlContract;
import com.qualerix.halfoff.ui.couponpage.UseCouponInfoEntity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONObject;

public class WZCouponBoundDtlPresenter extends RxPresenter<WZCouponBoundDtlContract.View> implements WZCouponBoundDtlContract.Presenter{

    /**
     * This and userTTWZApiManager are injected after construction, so neither is usable inside the
     * constructor.
     */
    @Inject
    ShopApiManager shopApiManager;
    @Inject
    UserTTWZApiManager userTTWZApiManager;
    /**
     * Assigned when the poll subscribes, and read by both the status-1 branch and
     * stopCheckingCouponUsageStatus. It is null before the first poll.
     */
    private Disposable checkingCouponUsageStatusDisposable;//查询券的使用状态

    @Inject
    public WZCouponBoundDtlPresenter(WZCouponBoundDtlContract.View view) {
        super(view);
    }

    @Override
    public void stopCheckingCouponUsageStatus() {
        // The null check covers a stop before any poll has begun, and the isDisposed check skips a
        // poll that already ended on status 1.
        if(checkingCouponUsageStatusDisposable!=null && !checkingCouponUsageStatusDisposable.isDisposed()){
            checkingCouponUsageStatusDisposable.dispose();
        }
    }

    @Override
    public void getQrCode() {
        // With no coupon info from the view, nothing is requested and no message is shown.
        UserCouponInfo userCouponInfo = mView.getExtraCouponInfo();
        if(userCouponInfo != null){
            final String couponId = userCouponInfo.getId();
            final String userCouponId = userCouponInfo.getUserCouponId();
            //参数异常
            if (TextUtils.isEmpty(couponId) || TextUtils.isEmpty(userCouponId)) {
                mView.showToast("参数异常");
                return;
            }
            // Both ids are sent here, unlike UserCouponDtPresenter.getQrCode, which blanks the
            // coupon id when a user coupon id is present.
            userTTWZApiManager.getCouponCode(couponId, userCouponId)
                    .compose(RxSchedulerUtils.normalSchedulersTransformer())
                    .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<TTWZResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(TTWZResponse o) {
                            //显示核销二维码
                            JSONObject object = IJsonUtil.newJSONObject(o.getData());
                            // Only the couponcode field of the data JSON is used as the QR
                            // content.
                            String couponCode = IJsonUtil.getString("couponcode", object);
                            mView.showValifyQRCode(couponCode);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // In Rx, onError and onComplete never both fire, so a failed code
                            // request shows a toast and polling never starts.
                            mView.showToast(e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            //查询完成后，每隔 5s 查询核销状态
                            startCheckingCouponUsageStatus(couponId,userCouponId);
                        }
                    });

        }
    }

    /**
     * 查询券的核销状态
     */
    private void startCheckingCouponUsageStatus(final String couponId,final String userCouponId) {
        // The first status check fires at once, then one every 5 seconds, so at 0, 5, 10 s and so
        // on. flatMap does not wait for a request to finish before the next tick.
        Observable.interval(0,5, TimeUnit.SECONDS)
                .flatMap(new Function<Long, ObservableSource<TTWZResponse>>() {
                    @Override
                    public ObservableSource<TTWZResponse> apply(Long aLong) throws Exception {
                        // Every error from a single check, network or not, becomes an empty
                        // result. No single failed check ends the interval, unlike
                        // UserCouponDtPresenter, which passes non-network errors on.
                        return userTTWZApiManager.getCouponUsedStatus(couponId,userCouponId)
                                .onErrorResumeNext(Observable.<TTWZResponse>empty());
                    }
                })
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new TTWZHttpObserver<TTWZResponse>() {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        checkingCouponUsageStatusDisposable = disposable;
                    }

                    @Override
                    public void onSucceeded(TTWZResponse o) {
                        Gson gson = new Gson();
                        // The data is parsed with Gson on each successful check. Statuses other
                        // than 1 leave polling running.
                        UseCouponInfoEntity useCouponInfoEntity = gson.fromJson(o.getData(), UseCouponInfoEntity.class);
                        if(useCouponInfoEntity.getStatus() != 1)
                            return;

                        //优惠券已核销
                        checkingCouponUsageStatusDisposable.dispose();
                        // The poll is disposed just before this call, so later ticks cannot
                        // deliver a second success.
                        mView.valifyCouponCodeSuccess(useCouponInfoEntity);
                    }

                    @Override
                    public void onNetworkError() {

                    }

                    // The view is not told of failures here. A failed status request is skipped,
                    // so polling goes on with the next tick.
                    @Override
                    public void onOtherFailed(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void onAccessDeny(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * 更新半价券详情中券的使用规则
     */
    @Override
    public void updateHalfCouponDetail() {
        // Uses the branch id and user coupon id from the view's coupon info. With no info, nothing
        // is requested and the rules are left as they are.
        UserCouponInfo userCouponInfo = mView.getExtraCouponInfo();
        if(userCouponInfo != null){
            updateBranchWZCouponRule(userCouponInfo.getBranchId(),userCouponInfo.getUserCouponId());
        }
    }

    private void updateBranchWZCouponRule(String branchId, String userCouponId) {
        shopApiManager.getBranchWZCouponRule(branchId,userCouponId)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<BranchWZCouponRule>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BranchWZCouponRule branchWZCouponRules) {
                        updateBranchWZCouponRuleToView(branchWZCouponRules);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure, both descriptions are cleared with null, whereas a success
                        // sets only the usage rule description.
                        mView.setWZCouponApplyScopeDesc(null,false);
                        mView.setWZCouponUsageRuleDesc(null,false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Turns the '#'-separated showRule into a numbered list. Parts are trimmed, empty parts are
     * skipped without using a number, and each rule after the first starts on a new line. For
     * example, "a# b ##c" gives 1.a。, 2.b。 and 3.c。 on three lines. An empty or null showRule
     * leaves the builder empty, so an empty string is still passed to the view.
     */
    private void updateBranchWZCouponRuleToView(BranchWZCouponRule branchWZCouponRules) {
        StringBuilder stringBuilder = new StringBuilder();

        branchWZCouponRules.getNodiscountContent();

        //券的使用规则
        String couponUsageRuleDesc = branchWZCouponRules.getShowRule();
        if(!TextUtils.isEmpty(couponUsageRuleDesc)){
            String[] couponUsageRules = couponUsageRuleDesc.split("#");
            int count = 0;
            for (String couponUsageRule: couponUsageRules) {
                couponUsageRule = couponUsageRule.trim();
                if (!TextUtils.isEmpty(couponUsageRule)) {
                    count++;
                    if(count == 1){
                        // The number is formatted with the default locale, so %d uses that
                        // locale's digits.
                        String rule = String.format(Locale.getDefault(),"%d.%s。",count,couponUsageRule);
                        stringBuilder.append(rule);
                    }else {
                        String rule = String.format(Locale.getDefault(), "\n%d.%s。",count, couponUsageRule);
                        stringBuilder.append(rule);
                    }
                }
            }
        }
        couponUsageRuleDesc = stringBuilder.toString();
        mView.setWZCouponUsageRuleDesc(couponUsageRuleDesc,false);
    }
}
