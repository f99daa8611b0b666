/*
 * Defines a paged withdraw-order list in a fragment, where the presenter refreshes or loads more
 * and the view takes each page of orders.
 */
package com.qualerix.halfoff.contract;

import com.qualerix.businessmodel.http.ttwz.entity.WithdrawOrder;

import java.util.List;

public interface WithdrawRecordContract {
    interface Presenter extends BasePresenter<View>{
        void refreshData();

        void loadMoreData();
    }

    interface View extends BaseRxFragmentView{
        void updateListData(List<WithdrawOrder> data, int page);
    }
}
