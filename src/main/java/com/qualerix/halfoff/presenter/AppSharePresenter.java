/*
 * Drives a share screen: it loads the user's share settings and reward list, lets the user change
 * the share reward type, and sends share messages to WeChat as a mini-program card to a chat, an
 * image to the timeline, or a QR code dialog. onInitSubscribe copies shop extras from the view and
 * starts both loads, and the sharetype and distribution it stores decide what the share and update
 * methods do. A share goes from an intent method through getSharedContentInternal to the server,
 * then to onShareContentSucceeded, which builds the message. The ShareCallback methods report the
 * result only for the transaction id this presenter sent last.
 */
package com.qualerix.halfoff.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.qualerix.android.libcommon.open.utils.OpenUtils;
import com.qualerix.businessmodel.http.common.exception.ExceptionHandle;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.TTWZHttpObserver;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.entity.ObtainWZCouponUserInfo;
import com.qualerix.businessmodel.http.ttwz.entity.ShareContent;
import com.qualerix.businessmodel.http.ttwz.entity.SpreadUserResponse;
import com.qualerix.businessmodel.http.ttwz.entity.UserInfo;
import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.AppShareContract;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.receiver.TtwzReceiver;
import com.qualerix.halfoff.receiver.notify.ShareCallback;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter bound to the share view; it also registers itself as the share callback with
 * TtwzReceiver after each WeChat request that is accepted.
 */
public class AppSharePresenter extends RxPresenter<AppShareContract.View> implements AppShareContract.Presenter, ShareCallback {

    @Inject
    CommonTTWZApiManager commonTTWZApiManager;
    @Inject
    ShopApiManager shopApiManager;
    @Inject
    UserTTWZApiManager userTTWZApiManager;
    @Inject
    TtwzUserPreference ttwzUserPreference;
    @Inject
    TtwzAccountPreference accountPreference;

    /**
     * Id of the last WeChat request sent. It stays null until a share is sent, so the callbacks
     * cannot match an id before then.
     */
    private String transactionId = null;

    /**
     * Shop extras read from the view in onInitSubscribe; an empty branchId or shopName selects the
     * generic share instead of the shop share.
     */
    private String branchId;
    private String mchId;
    private String shopName;
    private String shopLogoUrl;
    /**
     * Server-side share type, updated only after a successful update request and used to put the
     * view back when a change fails or is cancelled.
     */
    private int userShareType;
    /**
     * Loaded from the user info; a value of 1 forces reward type 3 in the three share intents,
     * overriding the view's choice.
     */
    private int userDistribution;

    @Inject
    public AppSharePresenter(AppShareContract.View view) {
        super(view);
    }

    @Override
    public void onInitSubscribe(AppShareContract.View view) {
        // The extras are read before the requests start, so the share methods see the shop fields
        // even if a response arrives late.
        super.onInitSubscribe(view);

        branchId = mView.getExtraBranchId();
        mchId = mView.getExtraMchId();
        shopName = mView.getExtraShopName();
        shopLogoUrl = mView.getExtraShopLogoUrl();

        // Both requests are bound until DESTROY, so callbacks stop once the activity is destroyed.
        // initDataError gets -1 for network errors and -2 for other failures.
        userTTWZApiManager.getUserInfo()
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new TTWZHttpObserver<UserInfo>() {
                    @Override
                    public void onSucceeded(UserInfo data) {
                        // Only this success path stores the share type and distribution. Until it
                        // runs both fields stay 0, so the share intents use the view's reward
                        // choice.
                        onLoadUserShareTypeInfoSuccedded(data.getSharetype(), data.getDistribution());
                    }

                    @Override
                    public void onOtherFailed(ExceptionHandle.ResponeThrowable throwable) {
                        mView.initDataError(-2, "加载失败");
                    }

                    @Override
                    public void onAccessDeny(ExceptionHandle.ResponeThrowable throwable) {
                        mView.showToast("登录信息无效，请重新登录");
                        mView.initDataError(-2, "加载失败");
                    }

                    @Override
                    public void onNetworkError() {
                        mView.initDataError(-1, "网络连接不可用");
                    }

                    @Override
                    public void onCompleted() {
                        mView.initDataSucceeded();
                    }

                    @Override
                    public void onSubscribed(Disposable d) {

                    }
                });

        // Runs alongside the user info request, and neither waits for the other.
        requestUserShareRewardInfo();
    }

    /**
     * Stores both values for the share and update logic, then shows them through the two-argument
     * overload of setUserShareTypeToView.
     */
    private void onLoadUserShareTypeInfoSuccedded(int sharetype, int distribution) {
        this.userShareType = sharetype;
        this.userDistribution = distribution;

        mView.setUserShareTypeToView(sharetype, distribution);
    }

    private void requestUserShareRewardInfo() {
        // Fetches the reward list with three empty filter strings. On error the view receives null
        // rather than an empty list, so it must handle null.
        userTTWZApiManager.getPubUserList("", "", "")
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<List<ObtainWZCouponUserInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<ObtainWZCouponUserInfo> value) {
                        mView.loadShareRewardInfoToView(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.loadShareRewardInfoToView(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void intentWeChatSessionShare() {
        // The reward type comes from one of three places. A nonzero business type sends "6",
        // distribution 1 sends "3", and otherwise the view's choice is used, where -1 means none
        // is chosen and stops with a toast. For example, with business type 0, distribution 0 and
        // view choice 2, the request sends "2" with check flag "0".
        int rewardType;
        if (mView.getExtraBusinessType() != 0) {
            getSharedContentInternal(0, String.valueOf(6), "0", "pages/share/shareGetAward/shareGetAward");
        } else {
            if (userDistribution == 1) {
                rewardType = 3;
            } else {
                rewardType = mView.getRewardType();
            }
            if (rewardType == -1) {
                mView.showToast("请选择奖励");
                return;
            }
            getSharedContentInternal(0, String.valueOf(rewardType), "0", "pages/share/shareGetAward/shareGetAward");
        }
    }

    @Override
    public void intentWeChatTimelineShare() {
        // Same choice of reward type as the session share, but with share type 1 and check flag
        // "1".
        int rewardType;
        if (mView.getExtraBusinessType() != 0) {
            getSharedContentInternal(1, String.valueOf(6), "1", "pages/share/shareGetAward/shareGetAward");
        } else {
            if (userDistribution == 1) {
                rewardType = 3;
            } else {
                rewardType = mView.getRewardType();
            }
            if (rewardType == -1) {
                mView.showToast("请选择奖励");
                return;
            }
            getSharedContentInternal(1, String.valueOf(rewardType), "1", "pages/share/shareGetAward/shareGetAward");
        }
    }

    @Override
    public void intentWeChatQrcodeShare() {
        // Same choice of reward type, with share type 2 and check flag "1"; the result is shown as
        // a QR code dialog rather than sent to WeChat.
        int rewardType;
        if (mView.getExtraBusinessType() != 0) {
            getSharedContentInternal(2, String.valueOf(6), "1", "pages/share/shareGetAward/shareGetAward");
        } else {
            if (userDistribution == 1) {
                rewardType = 3;
            } else {
                rewardType = mView.getRewardType();
            }
            if (rewardType == -1) {
                mView.showToast("请选择奖励");
                return;
            }
            getSharedContentInternal(2, String.valueOf(rewardType), "1", "pages/share/shareGetAward/shareGetAward");
        }
    }

    @Override
    public void intentUpdateUserShareType() {
        // Unlike the share intents, this ignores userDistribution and uses the view's selection
        // directly; -1 aborts with a toast.
        int rewardType = mView.getRewardType();
        if (rewardType == -1) {
            mView.showToast("请修改分享奖励类型");
            return;
        }
        // Before switching to type 1 it asks for the spread user list with arguments (1, 1) and
        // reads only the total count. A total above 0 means unsettled commission exists, so the
        // user must confirm settling it before the switch.
        if (rewardType == 1) {
            // 如果是5折卷的话，看下有木有分享金
            userTTWZApiManager.getSpreadUserlist(1, 1)
                    .compose(RxSchedulerUtils.normalSchedulersTransformer())
                    .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<SpreadUserResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mView.loadingDialog("加载中", true);
                        }

                        @Override
                        public void onNext(SpreadUserResponse value) {
                            mView.loadingDialog("加载中", false);
                            if (value.getTotal() > 0) {
                                // 有分享金，弹窗提示
                                mView.showWarningDialog("",
                                        "切换到分享得5折券，\n将自动结算未结算的佣金",
                                        "确定切换",
                                        "返回",
                                        false,
                                        new WarningConfirmDialogCallback() {
                                            @Override
                                            public void onConfirm() {
                                                // Settlement must succeed before the type update is
                                                // sent; if settlement fails, the view goes back to
                                                // the stored userShareType and no update is sent.
                                                requestSettleSpreadCommission(new OnRequestCallback() {
                                                    @Override
                                                    public void onSucceeded() {
                                                        requestUpdateUserShareTypeInternal(rewardType);
                                                    }

                                                    @Override
                                                    public void onFailed(Throwable e) {
                                                        mView.setUserShareTypeToView(userShareType);
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onCancel() {
                                                // Cancelling the dialog also puts the view back,
                                                // because the view already shows the new selection.
                                                mView.setUserShareTypeToView(userShareType);
                                            }

                                            @Override
                                            public void onDismiss() {

                                            }
                                        });
                            } else {
                                // 没有分享金，直接切换
                                requestUpdateUserShareTypeInternal(rewardType);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed lookup hides the loading dialog, shows the raw exception
                            // message and restores the previous type in the view.
                            mView.loadingDialog("加载中", false);
                            mView.showToast(e.getMessage());
                            mView.setUserShareTypeToView(userShareType);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            requestUpdateUserShareTypeInternal(rewardType);
        }
    }

    /**
     * Sends the new reward type. userShareType changes only on success, so every failure branch
     * can compare against the old value and restore the view only when the request differs from
     * it.
     */
    private void requestUpdateUserShareTypeInternal(final int rewardType) {
        userTTWZApiManager.updateUserShareType(rewardType)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new TTWZHttpObserver<TTWZResponse>() {
                    @Override
                    public void onSubscribed(Disposable d) {
                        mView.loadingDialog("加载中", true);
                    }

                    @Override
                    public void onSucceeded(TTWZResponse data) {
                        mView.loadingDialog("加载中", false);

                        // The view is not refreshed here because it already shows the selected
                        // type.
                        userShareType = rewardType;
                    }

                    @Override
                    public void onOtherFailed(ExceptionHandle.ResponeThrowable throwable) {
                        mView.loadingDialog("加载中", false);
                        mView.showToast("设置失败");
                        // When the requested type equals the stored one the view already matches,
                        // so the reset is skipped.
                        if (rewardType != userShareType) {
                            mView.setUserShareTypeToView(userShareType);
                        }
                    }

                    @Override
                    public void onAccessDeny(ExceptionHandle.ResponeThrowable throwable) {
                        mView.loadingDialog("加载中", false);
                        mView.showToast("登录信息无效，请重新登录");
                        if (rewardType != userShareType) {
                            mView.setUserShareTypeToView(userShareType);
                        }
                    }

                    @Override
                    public void onNetworkError() {
                        mView.loadingDialog("加载中", false);
                        mView.showToast("网络异常");
                        if (rewardType != userShareType) {
                            mView.setUserShareTypeToView(userShareType);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Settles pending commission and reports the outcome through the callback, which may be null.
     * The loading dialog is hidden before the callback runs, so a follow-up request can show its
     * own.
     */
    private void requestSettleSpreadCommission(final OnRequestCallback callback) {
        userTTWZApiManager.settleSpreadCommission()
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<TTWZResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.loadingDialog("加载中", true);
                    }

                    @Override
                    public void onNext(TTWZResponse value) {
                        mView.loadingDialog("加载中", false);
                        if (callback != null)
                            callback.onSucceeded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.loadingDialog("加载中", false);
                        if (callback != null)
                            callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取分享内容
     *
     * @param shareType  分享类型：0 会话，1 朋友圈，2 二维码
     * @param rewardType 分享奖励的类型
     * @param checktype  校验标识
     * @param desc       小程序页面路径
     */
    private void getSharedContentInternal(final int shareType, String rewardType, String checktype, String desc) {
        // The local branchId shadows the field. It is blanked unless both branchId and shopName
        // are non-empty, which matches the generic or shop choice in onShareContentSucceeded, so
        // the server gets a branch only for shop shares.
        String branchId;
        if (TextUtils.isEmpty(this.branchId) || TextUtils.isEmpty(shopName)) {
            branchId = "";
        } else {
            branchId = this.branchId;
        }
        // The trailing argument is always an empty string. Unlike the other requests, this one is
        // bound with bindToLifecycle. The loading dialog is hidden in onComplete or onError, so it
        // stays up while onNext hands off to thumbnail building.
        userTTWZApiManager.getShareContent(rewardType, branchId, checktype, desc, "")
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindToLifecycle())
                .subscribe(new Observer<ShareContent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.loadingDialog("加载中", true);
                    }

                    @Override
                    public void onNext(ShareContent value) {
                        // desc is the mini-program page path, reused to build the share path with
                        // the scene returned by the server.
                        onShareContentSucceeded(shareType, value, desc);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.handleError(e);
                        mView.loadingDialog("加载中", false);
                    }

                    @Override
                    public void onComplete() {
                        mView.loadingDialog("加载中", false);
                    }
                });
    }

    private void onShareContentSucceeded(int shareType, ShareContent shareContent, String desc) {
        // Share type 0 sends a mini-program card to a chat. The generic version uses a bundled
        // drawable as the thumbnail; the shop version first asks the view to render a thumbnail
        // from the shop logo and name. The path is desc plus "?scene=" and the server scene, for
        // example "pages/share/shareGetAward/shareGetAward?scene=abc".
        if (shareType == 0) {
            if (TextUtils.isEmpty(branchId) || TextUtils.isEmpty(shopName)) {
                // 通用版分享
                shareToMiniProgramToSession("http://www.share.example", 0,
                        "YOUR_MINI_PROGRAM_ID",
                        String.format("%s?scene=%s", desc, shareContent.getScene()),
                        "全城500+餐厅5折！土豪生活从“折”里开始！",
                        "小程序分享Desc",
                        OpenUtils.getShareBitmap(mView.getContext(), R.drawable.bg_share_app)
                );
            } else {
                // 定制版分享
                final String path = String.format("%s?scene=%s", desc, shareContent.getScene());
                // The title puts the shop name in front of a fixed promotional phrase.
                final String title = String.format("%s限量5折，先抢先得！", shopName);
                // The card is sent only when the view reports a finished thumbnail; onFailed sends
                // nothing.
                mView.getShareShopThumbImageForSession(shopLogoUrl, shopName, new AppShareContract.View.OnCreateThumbImageListener() {
                    @Override
                    public void onFinished(Bitmap bitmap) {
                        shareToMiniProgramToSession("http://www.share.example", 0,
                                "YOUR_MINI_PROGRAM_ID",
                                path,
                                title,
                                "小程序分享Desc",
                                bitmap);
                    }

                    @Override
                    public void onFailed() {

                    }
                });
            }
        } else if (shareType == 1) {
            // Share type 1 builds a timeline image from the user's avatar, a display name and the
            // server QR code, adding the shop logo and name in the shop version. The display name
            // is the nickname, or the phone number when the nickname is empty.
            if (TextUtils.isEmpty(branchId) || TextUtils.isEmpty(shopName)) {
                // 通用版分享
                mView.getShareAppThumbImageForTimeLine(
                        ttwzUserPreference.getHeadImg(),
                        TextUtils.isEmpty(ttwzUserPreference.getNickName()) ? ttwzUserPreference.getPhone() : ttwzUserPreference.getNickName(),
                        shareContent.getQrcode(),
                        new AppShareContract.View.OnCreateThumbImageListener() {
                            @Override
                            public void onFinished(Bitmap bitmap) {
                                shareToWXTimeLine(bitmap);
                            }

                            @Override
                            public void onFailed() {

                            }
                        });
            } else {
                // 定制版分享
                mView.getShareShopThumbImageForTimeLine(
                        ttwzUserPreference.getHeadImg(),
                        TextUtils.isEmpty(ttwzUserPreference.getNickName()) ? ttwzUserPreference.getPhone() : ttwzUserPreference.getNickName(),
                        shareContent.getQrcode(),
                        shopLogoUrl,
                        shopName,
                        new AppShareContract.View.OnCreateThumbImageListener() {
                            @Override
                            public void onFinished(Bitmap bitmap) {
                                shareToWXTimeLine(bitmap);
                            }

                            @Override
                            public void onFailed() {

                            }
                        }
                );
            }
        } else if (shareType == 2) {
            // Share type 2 only shows the QR code dialog; no WeChat request is made, so no
            // transaction id is set.
            mView.showImgDialog(shareContent.getQrcode(),
                    ttwzUserPreference.getHeadImg(),
                    TextUtils.isEmpty(ttwzUserPreference.getNickName()) ? ttwzUserPreference.getPhone() : ttwzUserPreference.getNickName());
        }
    }

    /**
     * Wraps the bitmap in an image message and sends it to the timeline scene. The bitmap is
     * recycled before the request is sent.
     */
    private void shareToWXTimeLine(Bitmap bitmap) {
        WXImageObject imageObject = new WXImageObject(bitmap);

        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = imageObject;

        bitmap.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A new transaction id replaces the previous one, so callbacks for an earlier share no
        // longer match.
        transactionId = OpenUtils.buildTransaction("img");
        req.transaction = transactionId;
        req.message = mediaMessage;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;

        IWXAPI api = WXAPIFactory.createWXAPI(mView.getContext(), "YOUR_WX_APP_ID", false);
        boolean isSuccess = api.sendReq(req);
        // The callback is registered only when WeChat accepts the request and the transaction is
        // non-empty.
        if (isSuccess && !TextUtils.isEmpty(req.transaction)) {
            // 如果请求成功，则注册分享的回调
            TtwzReceiver.getInstance().ttwzNotify.setShareCallback(this);
        }
    }

    /**
     * Builds a mini-program object with the fallback web page, program type, program user name and
     * page path, then sends it as a session message with the given title, description and
     * thumbnail.
     */
    private void shareToMiniProgramToSession(String webpageUrl, int miniProgramType, String userName, String path, String title, String description, Bitmap thumbBmp) {
        WXMiniProgramObject miniObj = new WXMiniProgramObject();
        miniObj.webpageUrl = webpageUrl;
        miniObj.miniprogramType = miniProgramType;
        miniObj.userName = userName;
        miniObj.path = path;
        WXMediaMessage miniMsg = new WXMediaMessage(miniObj);
        miniMsg.title = title;
        miniMsg.description = description;
        miniMsg.setThumbImage(thumbBmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Uses the "webpage" prefix here and "img" for timeline shares, and overwrites
        // transactionId so only this share's result is forwarded.
        transactionId = OpenUtils.buildTransaction("webpage");
        req.transaction = transactionId;
        req.message = miniMsg;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        IWXAPI api = WXAPIFactory.createWXAPI(mView.getContext(), "YOUR_WX_APP_ID", false);
        boolean isSuccess = api.sendReq(req);
        if (isSuccess && !TextUtils.isEmpty(req.transaction)) {
            // 如果请求成功，则注册分享的回调
            TtwzReceiver.getInstance().ttwzNotify.setShareCallback(this);
        }
    }

    @Override
    public void onShareCanceled(String payInfo) {
        // Callbacks carry the transaction id in payInfo. Comparing it with transactionId drops
        // results for other requests; while transactionId is still null, equals returns false.
        if (payInfo.equals(transactionId))
            mView.onShareCanceled();
    }

    @Override
    public void onShareSucceeded(String payInfo) {
        if (payInfo.equals(transactionId))
            mView.onShareSucceeded();
    }

    @Override
    public void onShareFailed(String payInfo, String errString) {
        if (payInfo.equals(transactionId))
            mView.onShareFailed();
    }


    /**
     * Two-outcome callback used by requestSettleSpreadCommission to chain the type update after
     * settlement.
     */
    interface OnRequestCallback {
        void onSucceeded();

        void onFailed(Throwable throwable);
    }
}
