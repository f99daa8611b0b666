/*
 * Declares the wallet screen. The Presenter refreshes and pages transactions and starts a
 * withdrawal. The View shows the AccountInfo, transaction pages with the next page number, and
 * check code, warning and info dialogs. It also routes to withdrawal or bank info update.
 */
package com.qualerix.halfoff.contract;

import com.qualerix.businessmodel.http.ttwz.entity.AccountInfo;
import com.qualerix.businessmodel.http.ttwz.entity.AccountTransaction;
import com.qualerix.halfoff.ui.base.dialog.InputCallbackListener;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;

import java.util.List;

public interface MyWalletContract {

    interface View extends BaseRxActivityView{
        void showCheckCodeInputDialog(InputCallbackListener callback);

        void showWarningDialog(String errorInputTipTitle, String errorInputTipContent, String errorInputTipPositiveBtn, String errorInputTipNegativeBtn, boolean errorInputTipCancelable, WarningConfirmDialogCallback callback);

        /**
         * Cash balance comes both as a display string and as a double, while MyBrokerageContract
         * passes only a double.
         */
        void intentToWithdrawDepositPage(String cashBalance, double cashBalDouble, AccountInfo accountInfo);

        void loadAccountInfoToView(AccountInfo accountInfo);

        /**
         * Each transaction page arrives with a next page number, as in the other paged contracts
         * here.
         */
        void updateTransactionListData(List<AccountTransaction> result, int nextPage);

        void intentToUpdateBankInfoPage();

        void showInfoDialog(String notBindingDlgTitle, String notBindingDlgContent, String notBindingDlgTipBtn);
    }


    interface Presenter extends BasePresenter<View>{
        void refreshData();
        void loadMoreData();
        void intentToWithdrawDeposit();

    }
}
