/*
 * Loads the withdrawal order list page by page for a fragment view. refreshData resets to page 1,
 * and loadMoreData continues from the current page. Both go through requestDataListInternal, which
 * captures the mode and page index, fetches one page, and reports the list to the view with a
 * state code saying whether more pages may follow. mPageIndex moves forward only when a page comes
 * back non-empty, so after an empty or failed page the same page is requested next time.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.entity.WithdrawOrder;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.contract.WithdrawRecordContract;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class WithdrawRecordPresenter extends RxPresenter<WithdrawRecordContract.View> implements WithdrawRecordContract.Presenter {

    @Inject
    UserTTWZApiManager userTTWZApiManager;

    /**
     * The next page to request, starting at 1; refreshData sets it back to 1.
     */
    private int mPageIndex = 1;
    /**
     * A page with fewer items than this is treated as the last one.
     */
    private int mPageSize = 10;
    /**
     * Read when the request is sent, so each response is handled under the mode it was
     * requested in.
     */
    private boolean mIsRefresh;

    @Inject
    public WithdrawRecordPresenter(WithdrawRecordContract.View view) {
        super(view);
    }

    @Override
    public void onInitSubscribe(WithdrawRecordContract.View view) {
        super.onInitSubscribe(view);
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

    // state codes: 1-4 for refresh (no data, no more data, has more data, failed), 5-8 likewise for load more
    private void requestDataListInternal() {
        final boolean isRefresh = mIsRefresh;
        // mPageIndex is later set from this captured value plus one rather than incremented, so a
        // response writes the page after the one it actually requested.
        final int pageIndex = mPageIndex;
        userTTWZApiManager.getWithdrawOrderList(pageIndex, mPageSize)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Observer<List<WithdrawOrder>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<WithdrawOrder> value) {
                        if (isRefresh) {
                            // With mPageSize 10, a refresh returning 0 items gives state 1.
                            // Returning 4 items gives state 2 and moves to page 2. Returning 10
                            // gives state 3 and also moves to page 2.
                            if (value == null || value.size() == 0) {
                                mView.updateListData(null, 1);
                            } else if (value.size() > 0 && value.size() < mPageSize) {
                                mPageIndex = pageIndex + 1;
                                mView.updateListData(value, 2);
                            } else if (value.size() >= mPageSize) {
                                mPageIndex = pageIndex + 1;
                                mView.updateListData(value, 3);
                            }

                        } else {
                            // Load more splits the same way with states 5 to 7; an empty page
                            // leaves mPageIndex unchanged, so the same page is asked for again.
                            if (value == null || value.size() == 0) {
                                mView.updateListData(null, 5);
                            } else if (value.size() > 0 && value.size() < mPageSize) {
                                mPageIndex = pageIndex + 1;
                                mView.updateListData(value, 6);
                            } else if (value.size() >= mPageSize) {
                                mPageIndex = pageIndex + 1;
                                mView.updateListData(value, 7);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors leave mPageIndex as it was and send state 4 or 8 with a null
                        // list, then show the error message.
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
