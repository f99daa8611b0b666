/*
 * Declares the order coupon detail screen: the Presenter refreshes data, shows a verify QR code
 * and stops usage checking, and the View shows rules, scope, loading, errors and the verify
 * result.
 */
package com.qualerix.halfoff.contract;

import com.qualerix.businessmodel.http.ttwz.entity.OrderInfo;
import com.qualerix.halfoff.ui.couponpage.UseCouponInfoEntity;

public interface OrderCouponDtlContract {
    interface View extends BaseRxActivityView{
        void setCouponUsageRuleDesc(String couponUsageRule,boolean visibility);

        void setCouponApplyScopeDesc(String couponApplicationScope,boolean visibility);

        /**
         * Failure carries both the numeric code and the message.
         */
        void initDataError(int errorCode, String errorMsg);

        /**
         * Besides the OrderInfo and order id from its extras, the View can take an order fetched
         * remotely.
         */
        void loadRemoteOrderInfo(OrderInfo orderInfo);

        void showLayoutLoading(boolean isShow);

        OrderInfo getExtraOrderInfo();

        String getExtraOrderId();

        void showValifyQRCode(String value);

        void valifyCouponCodeSuccess(UseCouponInfoEntity useCouponInfoEntity);
    }

    interface Presenter extends BasePresenter<View> {

        void refreshData();

        void stopCheckingCouponUsageStatus();
        void intentToShowVerifyQRCode();
    }
}
