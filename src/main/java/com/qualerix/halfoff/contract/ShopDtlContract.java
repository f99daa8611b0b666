/*
 * Declares the shop detail screen. The Presenter loads shop and coupon info for a branch id, draws
 * simple or WZ coupons, checks rob qualification, and toggles favorite and notify state. The View
 * receives the results, shows or dismisses a waiting dialog, and shows a no-coupon tip or rob
 * confirmation.
 */
package com.qualerix.halfoff.contract;

import com.qualerix.businessmodel.entity.ShopDtl;
import com.qualerix.businessmodel.http.ttwz.entity.ShopCoupon;
import com.qualerix.businessmodel.http.ttwz.entity.ShopSimpleCoupon;
import com.qualerix.businessmodel.http.ttwz.entity.WZCoupon;

public interface ShopDtlContract {

    interface View extends BaseRxActivityView{

        String getExtraBranchId();

        void onShopInfoLoadSuc(ShopDtl shopDtl);

        void onShopInfoLoadFailure();

        void setCouponInfo(ShopCoupon shopCoupon);

        void drawCouponSuc(ShopSimpleCoupon coupon);

        /**
         * Takes this contract's own OnWaitLoadingResultCallback, whose onCanceled reports that the
         * dialog was canceled.
         */
        void showWaitDrawCouponResultDialog(ShopDtlContract.OnWaitLoadingResultCallback callback);

        void dismissWaitDrawCouponResultDialog();

        /**
         * Tip and button texts are passed in, so the View does not choose the wording.
         */
        void showNoCouponTipDlg( WZCoupon coupon, String tip, String buttonText);

        void drawWZCouponSuc(WZCoupon coupon);

        void showRobPlaceSure(WZCoupon coupon);

        void changeCbFavoriteStatus(boolean isCollected);

        void changeNotifyStatus(boolean hasNotify);

        void initGoodsAdapter();
    }

    interface OnWaitLoadingResultCallback{
        void onCanceled();
    }

    interface Presenter extends BasePresenter<View>{
        void getShopAndCouponInfo(String branchId);

        void drawSimpleCoupon(ShopSimpleCoupon coupon, int couponNum, String branchId);

        void validRobCouponQualification(WZCoupon couponId, String branchId);

        void drawWZCoupon(WZCoupon coupon, int couponNum, String branchId);

        /**
         * The collected and notify values are ints going out, while changeCbFavoriteStatus and
         * changeNotifyStatus report back as booleans.
         */
        void collectShop(String branchId, int collected);

        void notifymch(String branchId, int notify);
    }
}
