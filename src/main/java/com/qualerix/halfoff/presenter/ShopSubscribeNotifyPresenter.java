/*
 * Drives a paged shop list screen and lets the user cancel the shop the view has checked. The view
 * supplies pageType in onInitSubscribe: 1 loads through getNotifyShopList and cancels through
 * notifymch, any other value loads through getSubscribeShopList, and 2 cancels through
 * suscribemch. refreshData and loadMoreData set mIsRefresh and mPageIndex, then
 * requestListInternal subscribes and reports each outcome to the view as a list plus a numeric
 * flag. The page index, the refresh mode and the in-flight disposable are fields shared by both
 * request branches and all their callbacks, and until onInitSubscribe runs pageType keeps its
 * default of 1.
 */
package com.qualerix.halfoff.presenter;

import android.text.TextUtils;

import com.qualerix.android.libcommon.util.ToastUtils;
import com.qualerix.businessmodel.http.common.exception.ExceptionHandle;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.TTWZHttpObserver;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.entity.ShopSubscribeNotifyInfo;
import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.contract.ShopSubscribeContract;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class ShopSubscribeNotifyPresenter extends RxPresenter<ShopSubscribeContract.View>
        implements ShopSubscribeContract.Presenter {
    @Inject
    ShopApiManager shopApiManager;
    @Inject
    UserTTWZApiManager userTTWZApiManager;
    /**
     * Read from the view in onInitSubscribe; it picks the list endpoint, the confirmation text and
     * the cancel call.
     */
    private int pageType =1;//1订阅通知   2 商家收藏

    /**
     * Next page to request, starting at 1; refresh resets it to 1, and only a non-empty page
     * advances it, so an empty or failed load more asks for the same page again.
     */
    private int mPageIndex = 1;
    /**
     * Page size sent with each request, and the threshold that separates a full page (flags 3 and
     * 7) from a short last page (flags 2 and 6).
     */
    private int mPageSize = 10;
    /**
     * Read when a callback fires rather than captured per request, so the flag follows the mode of
     * the most recent call.
     */
    private boolean mIsRefresh;
    /**
     * Handle of the list request most recently subscribed, kept so that a later refresh can cancel
     * it.
     */
    private Disposable mListDisposable;
    /**
     * True when the request held in mListDisposable was a load more; set in onSubscribed.
     */
    private boolean mListIsLoadMore;


    @Inject
    public ShopSubscribeNotifyPresenter(ShopSubscribeContract.View view) {
        super(view);
    }
    @Override
    public void onInitSubscribe(ShopSubscribeContract.View view) {
        super.onInitSubscribe(view);
        // pageType is taken from the view only here.
        pageType  = mView.getExtraPageType();
    }
    @Override
    public void refreshData() {
        mIsRefresh = true;
        mPageIndex = 1;
        requestListInternal();
    }

    private void refreshDataInternal(){
        mIsRefresh = true;
        mPageIndex = 1;
        requestListInternal();
    }

    @Override
    public void loadMoreData() {
        // mPageIndex stays where the last successful page left it, so the following page is asked
        // for; a load more does not cancel a request already in flight.
        mIsRefresh = false;
        requestListInternal();
    }


    // list flags: 1 empty, 2 no more data, 3 succeeded, 4 failed on refresh; 5-8 the same on load more
    private void requestListInternal(){
        // Only a refresh cancels a pending request, and the new request then starts again from
        // page 1.
        if (mIsRefresh && mListDisposable != null && !mListDisposable.isDisposed()) {
            mListDisposable.dispose();
            // A load-more cut off here would otherwise leave the view's load-more spinner on.
            if (mListIsLoadMore) {
                mView.updateListData(null, 8);
            }
        }
        // Both branches handle results and errors the same way and differ only in the endpoint
        // called.
        if(pageType==1){
            userTTWZApiManager.getNotifyShopList(mPageIndex,mPageSize)
                    .compose(RxSchedulerUtils.normalSchedulersTransformer())
                    .compose(mView.<List<ShopSubscribeNotifyInfo>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new TTWZHttpObserver<List<ShopSubscribeNotifyInfo>>() {
                @Override
                public void onSubscribed(Disposable d) {
                    // The handle and the mode are recorded at subscribe time, so a later refresh
                    // knows whether it is cutting off a load more.
                    mListDisposable = d;
                    mListIsLoadMore = !mIsRefresh;
                }

                @Override
                public void onSucceeded(List<ShopSubscribeNotifyInfo>  data) {
                    // Example with mPageSize 10: a refresh returning 7 items moves mPageIndex from
                    // 1 to 2 and sends flag 2; 10 items also move it to 2 but send flag 3; a null
                    // or empty list sends flag 1 and leaves the index at 1.
                    if(mIsRefresh){
                        //刷新
                        if (data == null || data.size() == 0) {
                            mView.updateListData(null, 1);
                            return;
                        }
                        if (data.size() < mPageSize) {
                            mPageIndex++;
                            mView.updateListData(data, 2);
                            return;
                        }
                        if (data.size() >= mPageSize) {
                            mPageIndex++;
                            mView.updateListData(data,3);
                            return;
                        }
                    }else{
                        //加载更多
                        if (data == null || data.size() == 0) {
                            mView.updateListData(null, 5);
                            return;
                        }
                        if (data.size() < mPageSize) {
                            mPageIndex++;
                            mView.updateListData(data,6);
                            return;
                        }
                        if (data.size() >= mPageSize) {
                            mPageIndex++;
                            mView.updateListData(data,7);
                            return;
                        }
                    }

                }

                @Override
                public void onOtherFailed(ExceptionHandle.ResponeThrowable e) {
                    // The error goes to handleError first, then flag 4 or 8 marks the refresh or
                    // the load more as failed.
                    mView.handleError(e);
                    if(mIsRefresh){
                        mView.updateListData(null,4);
                    }else{
                        mView.updateListData(null,8);
                    }
                }

                @Override
                public void onAccessDeny(ExceptionHandle.ResponeThrowable e) {
                    mView.handleError(e);
                    mView.updateListData(null, mIsRefresh ? 4 : 8);
                }

                @Override
                public void onNetworkError() {
                    // A network error skips handleError and sends only the failure flag.
                    mView.updateListData(null, mIsRefresh ? 4 : 8);
                }

                @Override
                public void onCompleted() {

                }
            });
        }else{
            // Same paging and flag handling as the pageType 1 branch, only against
            // getSubscribeShopList.
            userTTWZApiManager.getSubscribeShopList(mPageIndex,mPageSize).compose(RxSchedulerUtils.normalSchedulersTransformer()).compose(mView.<List<ShopSubscribeNotifyInfo>>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new TTWZHttpObserver<List<ShopSubscribeNotifyInfo>>() {
                @Override
                public void onSubscribed(Disposable d) {
                    mListDisposable = d;
                    mListIsLoadMore = !mIsRefresh;
                }

                @Override
                public void onSucceeded(List<ShopSubscribeNotifyInfo> data) {
                    if(mIsRefresh){
                        //刷新
                        if (data == null || data.size() == 0) {
                            mView.updateListData(null, 1);
                            return;
                        }
                        if (data.size() < mPageSize) {
                            mPageIndex++;
                            mView.updateListData(data, 2);
                            return;
                        }
                        if (data.size() >= mPageSize) {
                            mPageIndex++;
                            mView.updateListData(data,3);
                            return;
                        }
                    }else{
                        //加载更多
                        if (data == null || data.size() == 0) {
                            mView.updateListData(null, 5);
                            return;
                        }
                        if (data.size() < mPageSize) {
                            mPageIndex++;
                            mView.updateListData(data,6);
                            return;
                        }
                        if (data.size() >= mPageSize) {
                            mPageIndex++;
                            mView.updateListData(data,7);
                            return;
                        }
                    }
                }

                @Override
                public void onNetworkError() {
                    mView.updateListData(null, mIsRefresh ? 4 : 8);
                }

                @Override
                public void onOtherFailed(ExceptionHandle.ResponeThrowable e) {
                    mView.handleError(e);
                    if(mIsRefresh){
                        mView.updateListData(null,4);
                    }else{
                        mView.updateListData(null,8);
                    }
                }

                @Override
                public void onAccessDeny(ExceptionHandle.ResponeThrowable e) {
                    mView.handleError(e);
                    if(mIsRefresh){
                        mView.updateListData(null,4);
                    }else{
                        mView.updateListData(null,8);
                    }

                }

                @Override
                public void onCompleted() {

                }
            });
        }

    }

    @Override
    public void cancelSubmit() {
        // Nothing is sent when the view has no checked branch id; TextUtils.isEmpty treats null
        // and empty the same way.
        if(TextUtils.isEmpty(mView.getCheckedBranchId())){
            mView.showToast("没有选中的店铺");
            return;
        }
        String warningMessage  ="";
        // The confirmation text follows pageType, and values other than 1 and 2 get a generic
        // delete prompt.
        if(pageType ==1){
            warningMessage="确定取消订阅吗？";
        }else if(pageType==2){
            warningMessage="确定取消收藏吗？";
        }else{
            warningMessage="确定删除吗？";
        }
        // The request is sent only from onConfirm; cancelling or dismissing the dialog does
        // nothing.
        mView.showWarningDialog("", warningMessage,"确认","返回",false, new WarningConfirmDialogCallback() {
            @Override
            public void onConfirm() {
                if(pageType ==1){
                    // The branch id is read again at confirm time, and bindToLifecycle ties this
                    // request to the view's lifecycle.
                    userTTWZApiManager.notifymch(mView.getCheckedBranchId(),0).compose(RxSchedulerUtils.normalSchedulersTransformer())
                            .compose(mView.bindToLifecycle())
                            .subscribe(new TTWZHttpObserver<TTWZResponse>() {
                                @Override
                                public void onSubscribed(Disposable d) {

                                }

                                @Override
                                public void onSucceeded(TTWZResponse data) {

                                }

                                @Override
                                public void onOtherFailed(ExceptionHandle.ResponeThrowable e) {
                                    mView.handleError(e);
                                }

                                @Override
                                public void onAccessDeny(ExceptionHandle.ResponeThrowable e) {
                                    mView.handleError(e);
                                }

                                @Override
                                public void onNetworkError() {

                                }

                                @Override
                                public void onCompleted() {
                                    // The toast and onDelSuc run in onCompleted; onSucceeded is
                                    // empty and a network error shows nothing to the user.
                                    ToastUtils.showShort("关闭成功");
                                    mView.onDelSuc();
                                }
                            });
                }else if(pageType ==2){
                    userTTWZApiManager.suscribemch(mView.getCheckedBranchId(),0).compose(RxSchedulerUtils.normalSchedulersTransformer())
                            .compose(mView.bindToLifecycle())
                            .subscribe(new TTWZHttpObserver<TTWZResponse>() {
                                @Override
                                public void onSubscribed(Disposable d) {

                                }

                                @Override
                                public void onSucceeded(TTWZResponse data) {

                                }

                                @Override
                                public void onOtherFailed(ExceptionHandle.ResponeThrowable e) {
                                    mView.handleError(e);
                                }

                                @Override
                                public void onAccessDeny(ExceptionHandle.ResponeThrowable e) {
                                    mView.handleError(e);
                                }

                                @Override
                                public void onNetworkError() {

                                }

                                @Override
                                public void onCompleted() {
                                    // Same completion handling as the pageType 1 cancel, with its
                                    // own toast text.
                                    ToastUtils.showShort("取消收藏成功");
                                    mView.onDelSuc();
                                }
                            });

                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onDismiss() {

            }
        });
    }
}
