/*
 * Defines an unbound coupon detail screen whose view supplies the coupon and hosts a warning
 * dialog. The view also receives rule and scope text, a refund-enabled flag and a string map of
 * system parameters. The presenter updates the detail and starts a refund that ends in
 * onRefundSuc.
 */
package com.qualerix.halfoff.contract;

import com.qualerix.businessmodel.http.ttwz.entity.HalfCoupon;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;

import java.util.Map;

public interface WZCouponNotBoundDtlContract {
    interface View extends BaseRxActivityView {
        void setCanRefund(boolean enableRefund);

        void setWZCouponUsageRuleDesc(String description, boolean isAddBullet);

        void setWZCouponApplyScopeDesc(String description, boolean isAddBullet);

        HalfCoupon getExtraCouponInfo();

        void showWarningDialog(String title, String content, String positiveText, String cancelText, boolean enableCancelBtn, WarningConfirmDialogCallback callback);

        void onRefundSuc();

        void setSysParam(Map<String, String> sysParam);
    }

    interface Presenter extends BasePresenter<View> {
        void updateHalfCouponDetail();

        void intentToRefund();
    }
}
