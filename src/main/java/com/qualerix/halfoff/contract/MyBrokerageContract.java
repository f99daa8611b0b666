/*
 * Declares the brokerage screen. The Presenter loads data and brokerage info and starts a
 * withdrawal. The View shows the AccountInfo, a ViewPageInfo list or its failure, and dialogs for
 * check code input, warnings and info. It also routes to the withdrawal or bank card page.
 */
package com.qualerix.halfoff.contract;

import com.qualerix.android.libcommon.widget.viewpager.ViewPageInfo;
import com.qualerix.businessmodel.http.ttwz.entity.AccountInfo;
import com.qualerix.halfoff.ui.base.dialog.InputCallbackListener;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;

import java.util.List;

public interface MyBrokerageContract {

    interface View extends BaseRxActivityView{
        void loadAccountInfoToView(AccountInfo accountInfo);

        void showCheckCodeInputDialog(InputCallbackListener callback);

        /**
         * The total amount travels as a double next to the AccountInfo.
         */
        void intentToWithdrawDepositPage(double totalAmount, AccountInfo accountInfo);

        void intentMyBankCardActivity();

        /**
         * Failure carries the numeric error code and message rather than a plain flag.
         */
        void loadViewPageInfoFailed(int errorCode, String errorMsg);

        void loadViewPageInfoList(List<ViewPageInfo> viewPageInfoList);

        void showWarningDialog(String notBindingPhoneNotifyTitle, String notBindingPhoneContent, String notBindingPhoneTipTitle, String notBindingPhoneNegativeBtn, boolean notBindingPhoneTipDlgCancelable, WarningConfirmDialogCallback callback);

        void showInfoDialog(String notBindingDlgTitle, String notBindingDlgContent, String notBindingDlgTipBtn);
    }


    interface Presenter extends BasePresenter<View>{
        void initData();

        void getBrokerageInfo();

        void intentToWithdrawDeposit();

    }
}
