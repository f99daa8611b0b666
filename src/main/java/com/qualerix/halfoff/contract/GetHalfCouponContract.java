/*
 * Contract for getting a half-price coupon. The view supplies the to-receive coupon type extra,
 * shows coupon info with two body strings, a login tip, payment method selection and success. The
 * presenter loads data and starts the qualification payment.
 */
package com.qualerix.halfoff.contract;

import android.content.Context;

import com.qualerix.businessmodel.entity.ToReceiveCoupon;
import com.qualerix.halfoff.func.pay.PayMethod;
import com.qualerix.halfoff.ui.icallback.OnPaymentMethodSelectedListener;

import java.util.List;

public interface GetHalfCouponContract {

    interface View extends BaseRxActivityView {

        Context getContext();

        int getExtraToReceiveCouponType();

        void setCouponInfo(ToReceiveCoupon toReceiveCoupon,String body,String body2);

        void showLoginTipDlg();

        /**
         * Unlike the buy-and-rob contract, which passes an amount, this dialog receives the list
         * of PayMethod choices.
         */
        void showPaymentMethodSelectDialog(List<PayMethod> payMethods, OnPaymentMethodSelectedListener listener);

        void showPaySucceededDialog();
    }

    interface Presnter extends BasePresenter<View> {
        void initData();

        void intentPayForQualification();
    }

}
