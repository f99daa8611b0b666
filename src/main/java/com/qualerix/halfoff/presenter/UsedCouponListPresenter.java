/*
 * Pages through the list of used coupons and opens a shop detail page for a coupon the user wants
 * to buy again. refreshData and loadMoreData both go through requestCouponListInternal, which
 * reports each page to the view as a list with a status code: 1-4 for refresh and 5-8 for load
 * more. A refresh cancels any list request still in flight before starting its own, and every
 * subscription is tied to the view's lifecycle through bindToLifecycle.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.entity.CouponInfo;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.entity.UsedCouponListEntity;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.contract.UsedCouponListContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class UsedCouponListPresenter extends RxPresenter<UsedCouponListContract.View>
        implements UsedCouponListContract.Presenter {
    @Inject
    UserTTWZApiManager userTTWZApiManager;
    /**
     * 1-based page for the next request; reset on refresh and advanced only after a non-empty
     * page.
     */
    private int mPageIndex = 1;
    private int mPageSize = 10;
    private boolean mIsRefresh;
    /**
     * Subscription of the latest list request, saved in onSubscribe so that a later refresh can
     * cancel it.
     */
    private Disposable mListDisposable;
    /**
     * Whether the request held in mListDisposable is a load more. It is set in the same step, so
     * refreshData knows whether a request it cuts off needs status 8.
     */
    private boolean mListIsLoadMore;

    @Inject
    public UsedCouponListPresenter(UsedCouponListContract.View view) {
        super(view);
    }

    @Override
    public void refreshData() {
        mIsRefresh = true;
        mPageIndex = 1;
        if (mListDisposable != null && !mListDisposable.isDisposed()) {
            mListDisposable.dispose();
            // A load-more cut off here would otherwise leave the view's load-more spinner on.
            if (mListIsLoadMore) {
                mView.updateListData(null, 8);
            }
        }
        requestCouponListInternal();
    }

    @Override
    public void loadMoreData() {
        // Unlike refreshData, this cancels nothing in flight; mPageIndex is wherever the last
        // non-empty response left it.
        mIsRefresh = false;
        requestCouponListInternal();
    }

    @Override
    public void intentToBuyAgain() {
        CouponInfo buyAgainItem = mView.getIntentToBuyAgainItem();
        if(buyAgainItem != null){
            // The value passed on to the shop detail page is the coupon's branch ID.
            String couponID = buyAgainItem.getBranchID();
            mView.intentToShopDtlPage(couponID);
        }
    }

    private void requestCouponListInternal() {
        // Captured when the request is sent, so the response is classified by the mode it was sent
        // in, even if a later call changes mIsRefresh before it returns.
        final boolean isRefresh = mIsRefresh;
        userTTWZApiManager.couponUsedList(mPageIndex, mPageSize)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindToLifecycle())
                .subscribe(new Observer<UsedCouponListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mListDisposable = d;
                        mListIsLoadMore = !isRefresh;
                    }

                    @Override
                    public void onNext(UsedCouponListEntity couponListEntity) {
                        // With mPageSize 10, a refresh returning 4 items sends 2 and moves
                        // mPageIndex from 1 to 2, while 10 items send 3. A null or empty list
                        // sends 1 without advancing. Load more maps the same cases to 6, 7 and 5.
                        List<CouponInfo> list = couponListEntity.getList();
                        // 状态码：刷新为1-4，加载更多为5-8
                        if (isRefresh) {
                            if (list != null && list.size() != 0) {
                                if (list.size() > 0 && list.size() < mPageSize) {
                                    mPageIndex++;
                                    mView.updateListData(list, 2);
                                } else if (list.size() >= mPageSize) {
                                    mPageIndex++;
                                    mView.updateListData(list, 3);
                                }
                            } else {
                                mView.updateListData(null, 1);
                            }
                        } else {
                            if (list != null && list.size() != 0) {
                                if (list.size() > 0 && list.size() < mPageSize) {
                                    mPageIndex++;
                                    mView.updateListData(list, 6);
                                } else if (list.size() >= mPageSize) {
                                    mPageIndex++;
                                    mView.updateListData(list, 7);
                                }
                            } else {
                                mView.updateListData(null, 5);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure sends 4 or 8 without a list and leaves mPageIndex alone, so a
                        // retry asks for the same page.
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
