/*
 * Defines a bound coupon detail screen: the view supplies the coupon through getExtraCouponInfo
 * and takes usage-rule and scope text with a bullet flag. It also shows a QR URL and is told of a
 * verified code, while the presenter can stop checking usage status.
 */
package com.qualerix.halfoff.contract;

import com.qualerix.businessmodel.http.ttwz.entity.UserCouponInfo;
import com.qualerix.halfoff.ui.couponpage.UseCouponInfoEntity;

public interface WZCouponBoundDtlContract {
    interface View extends BaseRxActivityView {
        UserCouponInfo getExtraCouponInfo();

        void setWZCouponUsageRuleDesc(String description, boolean isAddBullet);

        void setWZCouponApplyScopeDesc(String description, boolean isAddBullet);

        void showValifyQRCode(String qrUrl);

        void valifyCouponCodeSuccess(UseCouponInfoEntity info);
    }

    interface Presenter extends BasePresenter<View> {
        void getQrCode();

        void updateHalfCouponDetail();

        void stopCheckingCouponUsageStatus();
    }
}
