/*
 * Contract for paying for a qualification and drawing a coupon. The view supplies the branch,
 * valid date, coupon id and amount extras, offers a payment method choice for that amount, and
 * shows success. The presenter has one entry point.
 */
package com.qualerix.halfoff.contract;

import android.content.Context;

import com.qualerix.halfoff.ui.icallback.OnPaymentMethodSelectedListener;

public interface BuyAndRobCouponContract {

    interface View extends BaseRxActivityView {

        Context getContext();

        String getExtraBranchId();

        String getExtraValidDate();

        String getExtraCouponId();

        String getExtraCouponAmount();

        void showPayAndDrawCouponSucceededDialog();

        void showPaymentMethodSelectDialog(String amount, OnPaymentMethodSelectedListener listener);
    }

    interface Presenter extends BasePresenter<View> {
        void intentPayForQualificationAndDrawCoupon();
    }

}
