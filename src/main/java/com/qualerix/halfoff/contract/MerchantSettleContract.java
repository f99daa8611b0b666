/*
 * Declares the merchant settle application. The View supplies contact, shop, address and location
 * input, and the Presenter loads any existing MchApplyEntity and then applies, cancels or
 * resubmits. Each outcome has its own View callback, and warning dialog answers return through
 * WarningConfirmDialogCallback.
 */
package com.qualerix.halfoff.contract;

import com.qualerix.businessmodel.http.ttwz.entity.MchApplyEntity;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;

public interface MerchantSettleContract {

    interface View extends BaseRxActivityView{
        String getInputContactName();

        String getInputContactPhone();

        String getInputShopName();

        String getInputAddress();

        String getInputLocation();

        void onApplySucceeded();

        void showWarningDialog(String cancelApplyTitle, String cancelApplyContent, String cancelApplyPositiveBtn, String cancelApplyNegativeBtn, boolean isCancelable, WarningConfirmDialogCallback callback);

        void onCancelSucceeded();

        void initDataError();

        void loadMchApplyEntityToView(MchApplyEntity result);
    }

    interface Presenter extends BasePresenter<View> {

        void initData();

        void applyRequest();

        void intentToCancel();

        void intentToResubmit();

    }
}
