/*
 * Declares the regimental commander application: the View supplies name and phone input, and the
 * Presenter loads any existing MchApplyEntity and then confirms, cancels or resubmits. Each
 * outcome has its own View callback, and warning dialog answers return through
 * WarningConfirmDialogCallback.
 */
package com.qualerix.halfoff.contract;

import com.qualerix.businessmodel.http.ttwz.entity.MchApplyEntity;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;

public interface RegimentalCommanderApplyContract {
    interface View extends BaseRxActivityView{
        String getRegimentalCommanderNameInputText();

        String getRegimentalCommanderPhoneInputText();

        void onApplySucceeded();

        void showWarningDialog(String cancelApplyTitle, String cancelApplyContent, String cancelApplyPositiveBtn, String cancelApplyNegativeBtn, boolean isCancelable, WarningConfirmDialogCallback callback);

        void onCancelSucceeded();

        void initDataError();

        void loadMchApplyEntityToView(MchApplyEntity result);
    }

    interface Presenter extends BasePresenter<View> {

        void initData();

        void intentToCancel();

        void intentToResubmit();

        /**
         * Plays the role that applyRequest plays in MerchantSettleContract.
         */
        void confirm();
    }
}
