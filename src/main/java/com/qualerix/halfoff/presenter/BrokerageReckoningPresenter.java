/*
 * Pages through the account transaction list. It tells the view whether each result came from a
 * refresh or a load-more and whether more pages may follow. refreshData sets the refresh flag and
 * goes back to page 1, while loadMoreData keeps the current page, and both go through
 * requestDataListInternal. The request is bound to the fragment's DESTROY_VIEW event, so no
 * callback reaches a destroyed view.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.entity.AccountTransaction;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.contract.BrokerageReckoningContract;
import com.qualerix.halfoff.contract.RxPresenter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class BrokerageReckoningPresenter extends RxPresenter<BrokerageReckoningContract.View> implements BrokerageReckoningContract.Presenter {

    /**
     * Mode of the latest call. It is read once per request and copied, so a later call does not
     * change how an earlier reply is reported.
     */
    private boolean mIsRefresh;
    /**
     * Next page to fetch. After a non-empty reply it becomes the requested page plus one.
     */
    private int mPageIndex = 1;
    private int mPageSize = 10;

    @Inject
    UserTTWZApiManager userTTWZApiManager;

    @Inject
    public BrokerageReckoningPresenter(BrokerageReckoningContract.View view) {
        super(view);
    }

    @Override
    public void refreshData() {
        mIsRefresh = true;
        mPageIndex = 1;
        requestDataListInternal();
    }

    @Override
    public void loadMoreData() {
        mIsRefresh = false;
        requestDataListInternal();
    }

    private void requestDataListInternal() {
        // Both values are captured as finals so the callback uses the values from request time. If
        // page 3 was requested, the reply sets mPageIndex to 4 whatever the field holds by then.
        final boolean isRefresh = mIsRefresh;
        final int pageIndex = mPageIndex;
        userTTWZApiManager.getAccountTransactionList(pageIndex, mPageSize)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.<List<AccountTransaction>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Observer<List<AccountTransaction>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<AccountTransaction> accountTransactions) {
                        // Refresh reports 1 for null or empty, 2 for a short page and 3 for a full
                        // page. Load-more reports 5, 6 and 7 for the same cases. With page size
                        // 10, a refresh returning 4 items reports 2 and sets the next page to 2.
                        if (isRefresh) {
                            if (accountTransactions == null || accountTransactions.size() == 0) {
                                mView.updateListData(null, 1);
                            } else if (accountTransactions.size() > 0 && accountTransactions.size() < mPageSize) {
                                mPageIndex = pageIndex + 1;
                                mView.updateListData(accountTransactions, 2);
                            } else if (accountTransactions.size() >= mPageSize) {
                                mPageIndex = pageIndex + 1;
                                mView.updateListData(accountTransactions, 3);
                            }

                        } else {
                            if (accountTransactions == null || accountTransactions.size() == 0) {
                                mView.updateListData(null, 5);
                            } else if (accountTransactions.size() > 0 && accountTransactions.size() < mPageSize) {
                                mPageIndex = pageIndex + 1;
                                mView.updateListData(accountTransactions, 6);
                            } else if (accountTransactions.size() >= mPageSize) {
                                mPageIndex = pageIndex + 1;
                                mView.updateListData(accountTransactions, 7);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors report 4 after a refresh and 8 after a load-more, and the page
                        // index stays unchanged so a retry asks for the same page.
                        if (isRefresh) {
                            mView.updateListData(null, 4);
                        } else {
                            mView.updateListData(null, 8);
                        }
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
