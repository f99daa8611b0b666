/*
 * Defines a coupon receiving screen whose view extends BaseView, not an Rx view. It receives rule
 * and back-info text and the coupon list, with separate callbacks for network, other,
 * access-denied and general load failures.
 */
package com.qualerix.halfoff.contract;

import com.qualerix.businessmodel.entity.ToReceiveCoupon;

import java.util.List;

public interface WaitReceiveContract {
    interface View extends BaseView {

        void onLoadDataFailure();

        void onLoadContentDataErrorBsNetwork();

        void onLoadContentDataErrorBsOthers();

        void onAccessDeny();

        void setRule(String rule);

        void setBackInfo(String backInfo);

        void onGetCouponSuc(List<ToReceiveCoupon> response);

    }

    interface Presenter extends BasePresenter<View> {

        void getCoupon();
    }
}
