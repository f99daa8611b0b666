/*
 * Contract for an agent application. The view supplies location, contact name and phone, shows the
 * loaded MchApplyEntity and warning dialogs, and reports init failure plus apply or cancel
 * success. The presenter loads data from initData, then handles apply, resubmit and cancel
 * actions.
 */
package com.qualerix.halfoff.contract;

import com.qualerix.businessmodel.http.ttwz.entity.MchApplyEntity;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;

public interface AgentApplyContract {

    interface View extends BaseRxActivityView {
        void initDataError();

        String getInputLocation();

        String getInputContactName();

        String getInputContactPhone();

        void loadMchApplyEntityToView(MchApplyEntity mchApplyEntity);

        void onApplySucceeded();

        void onCancelSucceeded();

        void showWarningDialog(String title, String content, String leftBtnContent,
                               String rightBtnContent, boolean outsideCancelable, WarningConfirmDialogCallback callback);
    }

    interface Presenter extends BasePresenter<View> {

        void initData();

        void applyRequest();

        void intentToResubmit();

        void intentToCancel();
    }

}
