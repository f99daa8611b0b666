/*
 * Declares the shop coupon detail screen: the Presenter draws the coupon and loads apply shops,
 * while the View shows and dismisses a waiting dialog and reports success.
 */
package com.qualerix.halfoff.contract;

import com.qualerix.businessmodel.http.ttwz.entity.CouponApplyShop;
import com.qualerix.businessmodel.http.ttwz.entity.ShopSimpleCoupon;

import java.util.List;

public interface ShopCouponDtlContract {

    interface View extends BaseRxActivityView{
        void showWaitDrawCouponResultDialog(String message, OnWaitLoadingResultCallback callback);

        void dismissWaitDrawCouponResultDialog();

        ShopSimpleCoupon getExtraCouponInfo();

        void loadApplyShopListToView(List<CouponApplyShop> couponApplyShopList);

        void onDrawCouponSucceeded();
    }

    /**
     * This type is separate from ShopDtlContract.OnWaitLoadingResultCallback despite the same
     * shape, so neither can be passed where the other is expected.
     */
    interface OnWaitLoadingResultCallback{
        void onCanceled();
    }

    interface Presenter extends BasePresenter<View>{

        void intentDrawCoupon();
        void getCouponApplyShopList();

    }
}
