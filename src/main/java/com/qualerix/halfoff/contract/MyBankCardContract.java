/*
 * Declares the bank card screen: the Presenter loads the bound card and starts updating it. The
 * View shows the card, a check code dialog or a warning dialog, and navigates to phone binding or
 * card update.
 */
package com.qualerix.halfoff.contract;

import com.qualerix.businessmodel.http.ttwz.entity.AccountInfo;
import com.qualerix.halfoff.ui.base.dialog.InputCallbackListener;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;

public interface MyBankCardContract {
    interface View extends BaseRxActivityView{
        void showCheckcodeInputDialog(InputCallbackListener callback);

        /**
         * The parameter names come from the not-bound-phone prompt, but the signature accepts any
         * title, content and button texts.
         */
        void showWarningDialog(String notBindingPhoneNotifyTitle, String notBindingPhoneContent, String notBindingPhoneTipTitle, String notBindingPhoneNegativeBtn, boolean notBindingPhoneTipDlgCancelable, WarningConfirmDialogCallback callback);

        void intentToBindingPhonePage();

        void loadCardInfo(AccountInfo accountInfo);

        void intentToUpdateBankCardInfo(AccountInfo accountInfo);
    }

    interface Presenter extends BasePresenter<View>{
        void loadBoundCardInfo();
        void intentToUpdateCardInfo();
    }
}
