/*
 * Loads the newcomer gift coupon list for the view as soon as the presenter is subscribed, and
 * lets the user claim either the one pending coupon or every unclaimed one. The last loaded list
 * is kept in newComerGiftList, and drawAllCoupon reads it to build its id list. Both kinds of
 * claim go through one request path. A completed claim reloads the list, so the view picks up
 * updated statuses.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.entity.NewComerGift;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.contract.NewcomerGiftContract;
import com.qualerix.halfoff.contract.RxPresenter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 新人礼包，领取商圈新人礼包，显示获得的商圈优惠券列表
 */
public class NewcomerGiftPresenter extends RxPresenter<NewcomerGiftContract.View>
        implements NewcomerGiftContract.Presenter {

    /**
     * 新人礼包列表
     */
    private List<NewComerGift> newComerGiftList = new ArrayList<>();

    /**
     * Assigned by the members injector after the constructor returns, so it is still null inside
     * the constructor.
     */
    @Inject
    UserTTWZApiManager userTTWZApiManager;

    @Inject
    public NewcomerGiftPresenter(NewcomerGiftContract.View view) {
        super(view);
    }

    @Override
    public void onInitSubscribe(NewcomerGiftContract.View view) {
        super.onInitSubscribe(view);
        // The list request starts on every subscribe, after the base class has taken the view.
        newComerGiftRequestInternal();
    }




    ////////////////////////////////////////////////////////////////////////////
    /// 获取新人礼包
    ////////////////////////////////////////////////////////////////////////////

    private void newComerGiftRequestInternal() {
        // The request is bound to the view's DESTROY event. Errors surface only as a toast with
        // the throwable's message and leave the cached list unchanged.
        userTTWZApiManager.getGiftList()
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.<List<NewComerGift>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<List<NewComerGift>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<NewComerGift> newComerGifts) {
                        //加载列表
                        newComerGiftList.clear();
                        // The cache is replaced rather than appended to, so drawAllCoupon sees
                        // only the latest server list.
                        newComerGiftList.addAll(newComerGifts);
                        onLoadGiftListSucceeded(newComerGifts);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void onLoadGiftListSucceeded(List<NewComerGift> giftList) {
        mView.loadNewComerGiftList(giftList);
    }




    ////////////////////////////////////////////////////////////////////////////
    /// 领取新人礼包
    ////////////////////////////////////////////////////////////////////////////

    @Override
    public void drawSingleCoupon() {
        // The view decides which gift is pending; when there is none, no request is made and
        // nothing is shown.
        NewComerGift drawingComerGift = mView.getPendingDrawingGiftItem();
        if (drawingComerGift != null) {
            drawCouponRequestInternal(drawingComerGift.getId());
        }
    }

    private void drawCouponRequestInternal(String couponId) {
        userTTWZApiManager.drawGiftCoupon(couponId)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.<TTWZResponse>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<TTWZResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading dialog opens on subscribe and is closed in both the success
                        // and the error branch.
                        mView.loadingDialog("加载中", true);
                    }

                    @Override
                    public void onNext(TTWZResponse ttwzResponse) {
                        mView.showToast("领取成功");
                        mView.loadingDialog("加载中", false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToast(e.getMessage());
                        mView.loadingDialog("加载中", false);
                    }

                    @Override
                    public void onComplete() {
                        // onComplete follows only a successful claim, since an error ends the
                        // stream without it, so the list reloads only after a claim succeeds.
                        newComerGiftRequestInternal();
                    }
                });
    }

    @Override
    public void drawAllCoupon() {
        // Collects the ids of gifts whose getStatus is "0" into one comma-separated string. For
        // example, gifts A "0", B "1" and C "0" give "A,C" once the trailing comma is removed.
        // When no gift qualifies, no request is made and a toast is shown instead. The list is
        // whatever the last load returned, so it is empty before the first load succeeds.
        StringBuilder sb = new StringBuilder();
        List<NewComerGift> list = this.newComerGiftList;
        for (NewComerGift e : list) {
            if ("0".equals(e.getGetStatus())) {
                sb.append(e.getId() + ",");
            }
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length()-1);
            drawCouponRequestInternal(sb.toString());
        } else {
            mView.showToast("没有可领取的优惠券");
        }
    }

}
