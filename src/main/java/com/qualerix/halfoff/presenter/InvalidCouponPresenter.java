/*
 * Presenter for a paged list of invalid coupons. refreshData restarts at page 1 and loadMoreData
 * continues from mPage; both call getInvalidCouponData, which requests limit items of the view's
 * type. Each response is wrapped as InvalidCoupon objects and reported with a status code chosen
 * by mode, item count or failure. mPage advances only after a non-empty page, so paging state is
 * shared by both entry points.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.entity.CouponInfo;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.contract.InvalidCouponContract;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.ui.couponloseefficacy.InvalidCoupon;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InvalidCouponPresenter extends RxPresenter<InvalidCouponContract.View> implements InvalidCouponContract.Presenter {

    @Inject
    UserTTWZApiManager userTTWZApiManager;

    /**
     * Read when the request is sent to choose the refresh codes (1-4) or the load-more codes (5-8).
     */
    private boolean mIsRefresh;

    /**
     * Next page to request. It starts at 1 and grows by one per non-empty response.
     */
    private int mPage = 1;
    /**
     * Page size sent with each request, and also the threshold that separates a full page from a
     * short one.
     */
    private int limit = 10;

    @Inject
    public InvalidCouponPresenter(InvalidCouponContract.View view) {
        super(view);
    }

    @Override
    public void loadMoreData() {
        mIsRefresh = false;
        getInvalidCouponData();
    }
    /**
     * @desc 刷新数据
     */

    @Override
    public void refreshData() {
        mIsRefresh = true;
        mPage = 1;
        getInvalidCouponData();
    }


    private void getInvalidCouponData() {
        // Snapshots the mode and page at send time, so the callback classifies and advances from
        // its own request even if another call changes the fields before it answers.
        final boolean isRefresh = mIsRefresh;
        final int pageIndex = mPage;
        userTTWZApiManager.notValidCouponList(pageIndex,limit,mView.getType()).compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Observer<List<CouponInfo>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<CouponInfo> couponInfos) {
                        List<InvalidCoupon> invalidCoupons = new ArrayList<>();
                        for (CouponInfo couponInfo : couponInfos) {
                            invalidCoupons.add(new InvalidCoupon(couponInfo));
                        }
                        if (isRefresh) {
                            // Refresh codes are 1 for no items, 2 for fewer than limit and 3 for a
                            // full page. For example, a refresh returning 10 items sends code 3
                            // and sets mPage to 2; a following load-more returning 4 items sends
                            // code 6 and sets mPage to 3.
                            if (invalidCoupons.size() == 0) {
                                mView.setInvalidCouponData(null, 1);
                            } else if (invalidCoupons.size() < limit) {
                                mPage = pageIndex + 1;
                                mView.setInvalidCouponData(invalidCoupons, 2);
                            } else if (invalidCoupons.size() >= limit) {
                                mPage = pageIndex + 1;
                                mView.setInvalidCouponData(invalidCoupons, 3);

                            }
                        } else {
                            // An empty load-more leaves mPage unchanged, so the next load-more
                            // asks for the same page again.
                            if (invalidCoupons.size() == 0) {
                                mView.setInvalidCouponData(null, 5);
                            } else if (invalidCoupons.size() < limit ) {
                                mPage = pageIndex + 1;
                                mView.setInvalidCouponData(invalidCoupons, 6);

                            } else if (invalidCoupons.size() >= limit ) {
                                mPage = pageIndex + 1;
                                mView.setInvalidCouponData(invalidCoupons, 7);

                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the wrapped cause is checked. A host lookup failure carried as the
                        // cause goes to netWorkError, and any other error sends null with code 4
                        // or 8 depending on the mode.
                        if (e.getCause() instanceof UnknownHostException) {
                            mView.netWorkError();
                        } else {
                            if (isRefresh) {
                                mView.setInvalidCouponData( null, 4);
                            } else {
                                mView.setInvalidCouponData( null, 8);
                            }
                        }

                    }

                    @Override
                    public void onComplete() {

                    }




                });

    }
}
