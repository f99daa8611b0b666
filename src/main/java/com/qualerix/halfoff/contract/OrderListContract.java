/*
 * Declares a paged order list fragment that can also show a verify QR code for one order and
 * report when the coupon is used.
 */
package com.qualerix.halfoff.contract;

import com.qualerix.businessmodel.http.ttwz.entity.OrderInfo;
import com.qualerix.halfoff.ui.couponpage.UseCouponInfoEntity;

import java.util.List;

public interface OrderListContract {
    interface View extends BaseRxFragmentView{

        /**
         * Together with getPendingVerifyOrderInfo, this lets the View hold one pending order
         * between calls and drop it.
         */
        void clearPendingVerifyOrderInfo();

        void updateListData(List<OrderInfo> data, int nextPage);

        String getExtraType();

        /**
         * Access denial and network errors are separate callbacks from an empty list.
         */
        void onAccessDeny();

        void netWorkError();

        OrderInfo getPendingVerifyOrderInfo();

        void valifyCouponCodeSuccess(UseCouponInfoEntity useCouponInfoEntity);
        void showValifyQRCode(String value);
    }

    interface Presenter extends BasePresenter<View>{
        void refreshData();
        void loadMoreData();
        void stopCheckingCouponUsageStatus();
        void intentToShowVerifyQRCode();
    }
}
