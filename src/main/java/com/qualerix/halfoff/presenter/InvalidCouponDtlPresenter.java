/*
 * Presenter for a coupon detail screen. updateCouponDetail reads the coupon passed to the view
 * and, depending on its type, fetches either the coupon's rule for a branch or the list of shops
 * where it applies. Both requests go through ShopApiManager and the shared scheduler transformer,
 * and are bound so the subscription ends when the activity is destroyed. Results reach the view
 * through its setters. shopApiManager is assigned by field injection after construction, so no
 * request can start from the constructor.
 */
package com.qualerix.halfoff.presenter;

import android.text.TextUtils;

import com.qualerix.businessmodel.entity.CouponInfo;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.entity.BranchWZCouponRule;
import com.qualerix.businessmodel.http.ttwz.entity.CouponApplyShop;
import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.halfoff.contract.InvalidCouponDtlContract;
import com.qualerix.halfoff.contract.RxPresenter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class InvalidCouponDtlPresenter extends RxPresenter<InvalidCouponDtlContract.View> implements InvalidCouponDtlContract.Presenter {

    @Inject
    ShopApiManager shopApiManager;

    @Inject
    public InvalidCouponDtlPresenter(InvalidCouponDtlContract.View view) {
        super(view);
    }

    @Override
    public void updateCouponDetail() {
        // A missing coupon makes the method do nothing, and no view setter is called.
        CouponInfo couponInfo = mView.getExtraCouponInfo();
        if (couponInfo != null) {
            // Type code 4 is routed to the branch rule request using the branch and user-coupon
            // ids; every other type queries applicable shops by coupon id.
            if (couponInfo.getType() == 4) {
                updateBranchWZCouponRule(couponInfo.getBranchID(), couponInfo.getUserCouponID());
            } else {
                getCouponApplicableShopList(couponInfo.getCouponId());
            }
        }
    }

    private void getCouponApplicableShopList(String couponId) {
        shopApiManager.couponmch(couponId).compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<List<CouponApplyShop>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<CouponApplyShop> couponApplyScopes) {
                        mView.loadApplyShopListToView(couponApplyScopes);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void updateBranchWZCouponRule(String mBranchId,String mUserCouponId) {
        shopApiManager.getBranchWZCouponRule(mBranchId, mUserCouponId)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<BranchWZCouponRule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BranchWZCouponRule branchWZCouponRule) {
                        updateBranchWZCouponRuleToView(branchWZCouponRule);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure both descriptions are set to null rather than left untouched.
                        mView.setWZCouponApplyScopeDesc(null, false);
                        mView.setWZCouponUsageRuleDesc(null, false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Turns the '#'-separated showRule into a numbered list. Blank pieces are skipped and take no
     * number, and each line after the first starts with a newline. For example, " a # ## b" yields
     * "1.a。\n2.b。". An empty or null showRule sends an empty string, not null.
     */
    private void updateBranchWZCouponRuleToView(BranchWZCouponRule branchWZCouponRule) {
        StringBuilder noDiscountContentSb = new StringBuilder();
        String noDiscountContent = branchWZCouponRule.getNodiscountContent();
        String showRule = branchWZCouponRule.getShowRule();
        if (!TextUtils.isEmpty(showRule)) {
            String[] ruleArray = showRule.split("#");
            int count = 0;
            for (String rule : ruleArray) {
                String ruleStr = rule.trim();
                if (!TextUtils.isEmpty(ruleStr)) {
                    count++;
                    if (count == 1) {
                        noDiscountContentSb.append(String.format(Locale.getDefault(), "%d.%s。", count, ruleStr));
                    } else {
                        noDiscountContentSb.append(String.format(Locale.getDefault(), "\n%d.%s。", count, ruleStr));
                    }
                }
            }
        }
        String usageRuleDesc = noDiscountContentSb.toString();
        mView.setWZCouponUsageRuleDesc(usageRuleDesc, false);
    }
}
