package com.qualerix.halfoff.contract;

import com.qualerix.businessmodel.http.ttwz.entity.AccountTransaction;

import java.util.List;

/**
 * Paged transaction list: totalPages tells the view when loadMoreData has nothing left to fetch.
 */
public interface BrokerageReckoningContract {
    interface View extends BaseRxFragmentView {
        void updateListData(List<AccountTransaction> sales, int totalPages);
    }
    interface Presenter extends BasePresenter<View> {
        void refreshData();

        void loadMoreData();
    }
}
