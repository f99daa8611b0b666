/*
 * Defines a fragment view and presenter for a paged list of spread users plus a withdraw rule,
 * where settling goes through a warning dialog the view shows and whose callback it receives,
 * ending in onSettleAccountSuc.
 */
package com.qualerix.halfoff.contract;

import com.qualerix.businessmodel.http.ttwz.entity.SpreadUser;
import com.qualerix.businessmodel.http.ttwz.entity.WithdrawRule;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;

import java.util.List;

public interface UnSettleAccountsMemberContract {
    interface View extends BaseRxFragmentView{

        /**
         * page tells the view which page the data belongs to; whether to replace or append is left
         * to the implementer.
         */
        void updateTransactionListData(List<SpreadUser> data, int page);

        void getWithdrawRule(WithdrawRule withdrawRule);

        void showWarningDialog(String title, String content, String positiveText, String negativeText, boolean showNegative, WarningConfirmDialogCallback callback);

        void onSettleAccountSuc();
    }

    interface Presenter extends BasePresenter<View>{
        void refreshData();

        void loadMoreData();

        void initData();

        void intentToSettleAccount();
    }
}
