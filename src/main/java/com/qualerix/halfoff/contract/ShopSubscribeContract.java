/*
 * Declares the shop subscribe and notify list: paged refresh and load-more, and cancelSubmit for
 * the branch the View reports as checked. A warning dialog and onDelSuc are on the View side.
 */
package com.qualerix.halfoff.contract;

import com.qualerix.businessmodel.http.ttwz.entity.ShopSubscribeNotifyInfo;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;

import java.util.List;

public interface ShopSubscribeContract {
    interface View extends BaseRxActivityView{
        void updateListData(List<ShopSubscribeNotifyInfo> data, int nextPage);

        void onDelSuc();

        int getExtraPageType();
        /**
         * Gives the Presenter the branch currently selected in the View.
         */
        String getCheckedBranchId();


        void showWarningDialog(String cancelSubmitTitle, String cancelSubmitContent, String cancelSubmitPositiveBtn, String cancelSubmitNegativeBtn, boolean isCancelable, WarningConfirmDialogCallback callback);


        /**
         * Interface fields are implicitly public static final, so these page types are read as
         * View.TYPE_SUBSCRIBE and View.TYPE_NOTIFY.
         */
        int TYPE_SUBSCRIBE = 2;
        int TYPE_NOTIFY = 1;
    }

    interface Presenter extends BasePresenter<View>{

        void refreshData();

        void loadMoreData();
        void cancelSubmit();
    }
}
