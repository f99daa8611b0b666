/*
 * Loads a paged list of notification messages into a view and handles the screen's clear,
 * notify-switch and mark-read actions. Refresh and load-more share one request path. mPageIndex is
 * the next page to ask for, mIsRefresh tells the reply handler which kind of update to report, and
 * mMsgListDisposable marks a list request in flight. A refresh cancels any running list request
 * and restarts from page 1, while a load-more is turned away while one runs. Clearing messages and
 * marking one read both refresh the list once their request completes.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.entity.NotifyMsg;
import com.qualerix.businessmodel.http.ttwz.entity.NotifyMsgListEntity;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;
import com.qualerix.halfoff.contract.MsgCenterContract;
import com.qualerix.halfoff.contract.RxPresenter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class MsgCenterPresenter extends RxPresenter<MsgCenterContract.View> implements MsgCenterContract.Presenter {

    @Inject
    UserTTWZApiManager userTTWZApiManager;
    @Inject
    TtwzUserPreference ttwzUserPreference;

    /**
     * Next page to request, starting at 1; it advances only when a reply carries at least one
     * message.
     */
    private int mPageIndex = 1;
    /**
     * Sent with each request and also the cut-off for further pages: a reply with fewer than 10
     * items means no more pages.
     */
    private int mPageSize = 10;
    /**
     * True when the latest list request is a refresh; the reply handlers read it to choose codes 1
     * to 4 or 5 to 8.
     */
    private boolean mIsRefresh;
    /** The list request that has not replied yet, or null when none is running. */
    private Disposable mMsgListDisposable;

    @Inject
    public MsgCenterPresenter(MsgCenterContract.View view) {
        super(view);
    }

    @Override
    public void onInitSubscribe(MsgCenterContract.View view) {
        super.onInitSubscribe(view);
        // A stored value of 1 shows the switch on and any other value shows it off; the first page
        // is then loaded at once.
        int openNotify = ttwzUserPreference.getNotify();
        mView.setIsReceiveMsgNotify(openNotify == 1);
        refreshMsgListRequestInternal();
    }

    @Override
    public void refreshData() {
        refreshMsgListRequestInternal();
    }

    private void refreshMsgListRequestInternal() {
        // Only a request still in flight is cancelled; a cancelled request sends no further
        // callbacks, so its handle is overwritten by the next subscribe rather than cleared.
        if (mMsgListDisposable != null) {
            mMsgListDisposable.dispose();
            if (!mIsRefresh) {
                // The cut-off load-more is reported as failed so the view leaves its loading state.
                mView.updateListData(null, 8);
            }
        }
        // Page 1 is set before the request, so a refresh always replaces the list from the top.
        mIsRefresh = true;
        mPageIndex = 1;
        requestMsgListInternal();
    }

    @Override
    public void loadMoreData() {
        // Any running request, refresh or load-more, turns this call away; mPageIndex is left
        // alone, so the same page is asked for next time.
        if (mMsgListDisposable != null) {
            // A list request is still running, so this load-more is reported as failed.
            mView.updateListData(null, 8);
            return;
        }
        mIsRefresh = false;
        requestMsgListInternal();
    }

    @Override
    public void clearMsg() {
        userTTWZApiManager.clearMsg()
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindToLifecycle())
                .subscribe(new Observer<TTWZResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.loadingDialog("加载中", true);
                    }

                    @Override
                    public void onNext(TTWZResponse ttwzResponse) {
                        // The dialog is closed here or in onError; only a stream that completes
                        // reaches onComplete and reloads the list.
                        mView.showToast("请求清空成功");
                        mView.loadingDialog("加载中", false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToast(e.getMessage());
                        mView.loadingDialog("加载中", false);
                    }

                    @Override
                    public void onComplete() {
                        // Reloads from page 1 so the view shows the cleared list; this is not
                        // reached after an error.
                        refreshMsgListRequestInternal();
                    }
                });
    }

    @Override
    public void setOpenNotifyOn() {
        setOpenNotifyStatus("1");
    }

    @Override
    public void setOpenNotifyOff() {
        setOpenNotifyStatus("0");
    }

    /**
     * Sends the requested state as "1" or "0". The preference changes only after the server
     * accepts it. On failure the view's switch is set to the opposite of the request; for example,
     * a failed "1" call shows the switch off again.
     */
    private void setOpenNotifyStatus(String isOn) {
        userTTWZApiManager.opennotify(isOn)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindToLifecycle())
                .subscribe(new Observer<TTWZResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TTWZResponse ttwzResponse) {
                        // The preference is written and saved only on success, so it follows what
                        // the server accepted.
                        ttwzUserPreference.setNotify("1".equals(isOn)?1:0);
                        ttwzUserPreference.save();
                        mView.showToast("操作成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToast(e.getMessage());
                        mView.setIsReceiveMsgNotify(!"1".equals(isOn));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void intentTagMsgRead() {
        // The message is taken from the view at call time, and only its id is sent.
        NotifyMsg msg = mView.getPendingClickNotifyMsg();
        userTTWZApiManager.tagMsgRead(msg.getId())
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindToLifecycle())
                .subscribe(new Observer<TTWZResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TTWZResponse ttwzResponse) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // The list is reloaded so the row shows the message as read.
                        refreshMsgListRequestInternal();
                    }
                });
    }

    private void requestMsgListInternal() {
        userTTWZApiManager.getMsgList(mPageIndex, mPageSize)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<NotifyMsgListEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Recorded so refresh can cancel this request and load-more can detect it;
                        // onError and onComplete clear it.
                        mMsgListDisposable = d;

                    }

                    @Override
                    public void onNext(NotifyMsgListEntity msgListEntity) {
                        msgListEntity.getTotal();
                        List<NotifyMsg> list = msgListEntity.getList();
                        // Worked example for a refresh with mPageSize 10: 0 items reports code 1
                        // and leaves the page at 1. 4 items reports code 2 and moves to page 2. 10
                        // items reports code 3 and moves to page 2, so the next load-more asks for
                        // page 2.
                        if (mIsRefresh) {
                            if (list == null || list.size() == 0) {
                                // 刷新完成，没有数据
                                mView.updateListData(null, 1);
                            } else if (list.size() > 0 && list.size() < mPageSize) {
                                // 刷新完成，没有更多数据了
                                mPageIndex++;
                                mView.updateListData(list, 2);
                            } else if (list.size() >= mPageSize){
                                // 刷新完成，还有更多数据可以加载
                                mPageIndex++;
                                mView.updateListData(list, 3);
                            }
                        } else{
                            // Load-more follows the same split with codes 5, 6 and 7; an empty
                            // page leaves mPageIndex unchanged, so a later load-more asks for that
                            // page again.
                            if (list == null || list.size() == 0) {
                                // 加载更多结束，没有更多数据了
                                mView.updateListData(null, 5);
                            } else if (list.size() > 0 && list.size() < mPageSize){
                                // 加载更多完成，没有更多数据了
                                mPageIndex++;
                                mView.updateListData(list, 6);
                            } else if (list.size() >= mPageSize){
                                // 加载更多完成，还有更多数据可以加载
                                mPageIndex++;
                                mView.updateListData(list, 7);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Cleared first so a later load-more is not turned away; the page index is
                        // untouched, so the same page is retried.
                        mMsgListDisposable = null;
                        if (mIsRefresh) {
                            // 刷新失败
                            mView.updateListData(null, 4);
                        } else {
                            // 加载更多失败
                            mView.updateListData(null, 8);
                        }
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Ends the in-flight state, letting loadMoreData start a new request.
                        mMsgListDisposable = null;
                    }
                });
    }
}
