/*
 * Declares the invalid coupon detail screen: the View supplies the CouponInfo and status type from
 * its extras and offers setters for rule text, scope text and the apply-shop list.
 */
package com.qualerix.halfoff.contract;

import com.qualerix.businessmodel.entity.CouponInfo;
import com.qualerix.businessmodel.http.ttwz.entity.CouponApplyShop;

import java.util.List;

public interface InvalidCouponDtlContract {

    interface View extends BaseRxActivityView{
        /**
         * Text and visibility arrive together, so one call can either fill a section or hide it.
         */
        void setWZCouponUsageRuleDesc(String couponUsageRuleDesc,boolean visibitlity);

        void setWZCouponApplyScopeDesc(String couponApplyScopeDesc,boolean visibitlity);

        void loadApplyShopListToView(List<CouponApplyShop> couponApplyShopList);

        String getExtraStatusType();

        CouponInfo getExtraCouponInfo();
    }

    interface Presenter extends BasePresenter<View>{

        void updateCouponDetail();

    }
}
