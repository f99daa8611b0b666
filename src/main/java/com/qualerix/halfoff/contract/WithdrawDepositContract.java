/*
 * Defines a withdrawal form: the view supplies account info, the typed amount as a string, a limit
 * and a check code, and can open a code-input dialog. submitWithdrawForm ends in the success
 * callback.
 */
package com.qualerix.halfoff.contract;

import com.qualerix.businessmodel.http.ttwz.entity.AccountInfo;
import com.qualerix.halfoff.ui.base.dialog.InputCallbackListener;

public interface WithdrawDepositContract {
    interface View extends BaseRxActivityView {

        AccountInfo getAccountInfo();

        String getInputWithdrawAmount();

        double getExtraWithdrawLimit();

        void showCheckCodeInputDialog(InputCallbackListener listener);

        void onSubmitWithdrawDepositeSucceeded();

        String getExtraCheckCode();
    }

    interface Presenter extends BasePresenter<View>{
        void submitWithdrawForm();
    }
}
