/*
 * Declares the newcomer gift detail screen: the View supplies the NewComerGift from its extras,
 * lists apply shops and reports a successful draw.
 */
package com.qualerix.halfoff.contract;

import com.qualerix.businessmodel.http.ttwz.entity.CouponApplyShop;
import com.qualerix.businessmodel.http.ttwz.entity.NewComerGift;
import com.qualerix.halfoff.ui.couponpage.UseCouponInfoEntity;

import java.util.List;

public interface NewComerGiftDtlContract {

    interface View extends BaseRxActivityView{
        NewComerGift getExtraCouponInfo();
        void loadApplyShopListToView(List<CouponApplyShop> couponApplyShopList);
        void onDrawGiftCouponSucceeded();

        /**
         * Pairs with the Presenter's intentToShowValifyQRCode and stopCheckingCouponUsageStatus,
         * and carries the usage result as a UseCouponInfoEntity.
         */
        void valifyCouponCodeSuccess(UseCouponInfoEntity useCouponInfoEntity);
        void showValifyQRCode(String value);
    }

    interface Presenter extends BasePresenter<View> {
        void getCouponApplyShopList();
        void intentDrawCoupon();
        void stopCheckingCouponUsageStatus();
        void intentToShowValifyQRCode();
    }
}
