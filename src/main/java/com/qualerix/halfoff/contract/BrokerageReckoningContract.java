package com.qualerix.halfoff.contract;

import com.qualerix.businessmodel.http.ttwz.entity.AccountTransaction;

import java.util.List;

/**
 * Paged transaction list: dataType is a result code, 1-4 for a refresh and 5-8 for a load-more
 * (empty page, short page, full page, error in that order). An empty or short page means
 * loadMoreData has nothing left to fetch.
 */
public interface BrokerageReckoningContract {
    interface View extends BaseRxFragmentView {
        void updateListData(List<AccountTransaction> items, int dataType);
    }
    interface Presenter extends BasePresenter<View> {
        void refreshData();

        void loadMoreData();
    }
}
