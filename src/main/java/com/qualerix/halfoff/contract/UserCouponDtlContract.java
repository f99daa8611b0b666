/*
 * Defines a coupon detail screen whose presenter fetches applicable shops by coupon ID and a QR
 * code by ID and code, reports use through useCouponSuccess, and has stopStatusChecking to halt
 * its status checks.
 */
package com.qualerix.halfoff.contract;

import com.qualerix.businessmodel.http.ttwz.entity.CouponApplyShop;
import com.qualerix.halfoff.ui.couponpage.UseCouponInfoEntity;

import java.util.List;

public interface UserCouponDtlContract {
    interface View extends BaseRxActivityView {
        void onCouponApplyShopSuc(List<CouponApplyShop> responseList);

        void showQr(String barcode);

        void useCouponSuccess(UseCouponInfoEntity info);
    }

    interface Presenter extends BasePresenter<View> {
        void getCouponApplyShopList(String couponID);

        void getQrCode(String couponID, String couponCode);

        void stopStatusChecking();
    }
}
