/*
 * Drives the shop share screen. It reads the shop's identity from the view and loads the
 * shareCommission system parameter to decide whether reward type 3 is offered. On each share
 * action it fetches share content from the server and hands it on as a WeChat mini-program card, a
 * timeline image or a QR code dialog. onInitSubscribe must run before any share call, because it
 * fills the branch, merchant, name and logo fields that the requests and messages read. After
 * WeChat accepts a send, the presenter registers itself with the TtwzReceiver singleton and
 * reports only results whose transaction matches the last one it sent.
 */
package com.qualerix.halfoff.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.qualerix.android.libcommon.open.utils.OpenUtils;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.entity.ShareContent;
import com.qualerix.businessmodel.http.ttwz.entity.SystemParam;
import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.contract.ShopShareContract;
import com.qualerix.halfoff.receiver.TtwzReceiver;
import com.qualerix.halfoff.receiver.notify.ShareCallback;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ShopSharePresenter extends RxPresenter<ShopShareContract.View> implements
        ShopShareContract.Presenter, ShareCallback {

    @Inject
    UserTTWZApiManager userTTWZApiManager;
    @Inject
    CommonTTWZApiManager commonTTWZApiManager;
    @Inject
    TtwzAccountPreference accountPreference;

    private String branchId;
    private String mchId;
    private String shopName;
    private String shopLogoUrl;
    /**
     * Name-to-value map filled from the system parameter response; a later entry with the same
     * field name overwrites an earlier one.
     */
    private Map<String, String> sysParam = new HashMap<>();

    /**
     * Reward type sent with every share-content request as its decimal string, so 2 is sent as
     * "2".
     */
    private int rewardType = 2;
    /**
     * Transaction id of the most recent WeChat request; the share callbacks ignore any result
     * whose id differs, so a newer share supersedes an older pending one.
     */
    private String transactionId = null;

    @Inject
    public ShopSharePresenter(ShopShareContract.View view) {
        super(view);
    }

    @Override
    public void onInitSubscribe(ShopShareContract.View view) {
        super.onInitSubscribe(view);
        // The view values are cached here because the share requests and message texts below read
        // these fields, not the view.
        branchId = mView.getBranchId();
        mchId = mView.getMchId();
        shopName = mView.getShopName();
        shopLogoUrl = mView.getShopLogoUrl();

        // Requests only the shareCommission parameter for the current user; the subscription ends
        // when the activity is destroyed.
        commonTTWZApiManager.getSysParam(accountPreference.getuId(), "shareCommission")
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<TTWZResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TTWZResponse response) {
                        String jsonData = response.getData();

                        // Gson yields null for null data, hence the null check below.
                        List<SystemParam> systemParamList = new Gson().fromJson(jsonData, new TypeToken<List<SystemParam>>() {
                        }.getType());

                        if (systemParamList != null && systemParamList.size() > 0) {
                            for (SystemParam systemParam : systemParamList) {
                                sysParam.put(systemParam.getFieldName(), systemParam.getFieldValue());
                            }
                        }
                    }

                    // Errors are swallowed, and onComplete does not follow an error, so the
                    // reward-type-3 toggle stays as the view already had it.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Runs after every item has been merged into sysParam, so the check sees
                        // the full map.
                        onSystemParamLoadSucceeded();
                    }
                });
    }

    /**
     * Enables reward type 3 and shows its commission only when shareCommission is present and
     * non-empty; an empty map, a missing key or an empty value all disable it.
     */
    private void onSystemParamLoadSucceeded() {
        if (!sysParam.isEmpty()) {
            String shareCommission = sysParam.get("shareCommission");
            if (!TextUtils.isEmpty(shareCommission)) {
                mView.setShareCommissionValue(shareCommission);
                mView.setShareRewardTypeEnable(3, true);
            } else {
                mView.setShareRewardTypeEnable(3, false);
            }
        } else {
            mView.setShareRewardTypeEnable(3, false);
        }
    }

    @Override
    public void intentWeChatSessionShare() {
        // A session share sends channel and scene "0"; the timeline and QR code actions below both
        // send "1".
        getSharedContentInternal(0, String.valueOf(rewardType),
                "0", "0");

    }

    @Override
    public void intentWeChatTimelineShare() {
        getSharedContentInternal(1, String.valueOf(rewardType),
                "1", "1");
    }

    @Override
    public void intentWeChatQrcodeShare() {
        getSharedContentInternal(2, String.valueOf(rewardType),
                "1", "1");
    }

    // shareType: 0 = mini program to session, 1 = image to timeline, 2 = qrcode dialog
    private void getSharedContentInternal(int shareType, String rewardType, String channel,
                                          String scene) {
        // The last argument is always empty in these calls, and binding to the lifecycle ties the
        // request to the view's lifecycle.
        userTTWZApiManager.getShareContent(rewardType, branchId, channel,
                scene, "")
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindToLifecycle())
                .subscribe(new Observer<ShareContent>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading dialog opens on subscribe and closes in both onError and
                        // onComplete, so it is hidden however the request ends.
                        mView.loadingDialog("加载中", true);
                    }

                    @Override
                    public void onNext(ShareContent shareContent) {
                        onShareContentSucceeded(shareType, shareContent);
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

    private void onShareContentSucceeded(int shareType, ShareContent shareContent) {
        if (shareType == 0) {
            // The view builds the thumbnail from the shop logo and the QR code; if that fails,
            // onFailed does nothing and no share is sent.
            mView.getShareThumbImage(shopLogoUrl, shareContent.getQrcode(), new ShopShareContract.View.OnCreateThumbImageListener() {
                @Override
                public void onFinished(Bitmap bitmap) {
                    // For scene "s1", mchId "m1" and branchId "b1" the path is
                    // /pages/shareGetAward/shareGetAward?scene=s1&mchid=m1&branchid=b1.
                    String path = String.format("/pages/shareGetAward/shareGetAward?scene=%s&mchid=%s&branchid=%s",
                            shareContent.getScene(), mchId, branchId);
                    String title = String.format("%s提醒您：您获得一张5折通用券哦！", shopName);
                    shareToMiniProgramToSession("http://www.shop.example",
                            0, "YOUR_MINI_PROGRAM_ID", path,
                            title, "小程序分享Desc", bitmap);
                }

                @Override
                public void onFailed() {

                }
            });

        } else if (shareType == 1) {
            // The timeline image is sent only when the user taps in the dialog, which supplies the
            // bitmap to share.
            mView.showImgShareToWXTimelineDialog(shopName, shopLogoUrl, shareContent.getQrcode(), new ShopShareContract.View.OnWXTimelineShareClickListener() {
                @Override
                public void onClicked(Bitmap bitmap) {
                    shareToWXTimeLine(bitmap);
                }
            });
        } else if (shareType == 2) {
            // The QR code case only shows an image and sends no WeChat request, so transactionId
            // is left unchanged.
            mView.showImgDialog(shareContent.getQrcode());
        }
    }

    private void shareToMiniProgramToSession(String webUrl, int miniprogramType,
                                             String userName, String path, String title,
                                             String desc, Bitmap bitmap) {

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = webUrl;
        miniProgramObj.miniprogramType = miniprogramType;
        miniProgramObj.userName = userName;
        miniProgramObj.path = path;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;
        msg.description = desc;
        msg.setThumbImage(bitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A fresh transaction id replaces the stored one before sending, so callbacks for any
        // earlier request no longer match.
        transactionId = OpenUtils.buildTransaction("webpage");
        req.transaction = transactionId;
        req.message = msg;
        // Scene 0 targets a WeChat chat session; the timeline method below uses 1.
        req.scene = 0;

        // A new API handle is created for each share with signature checking turned off.
        IWXAPI api = WXAPIFactory.createWXAPI(mView.getContext(), "YOUR_WECHAT_APP_ID", false);

        boolean sentReq = api.sendReq(req);
        // The callback is registered only when WeChat accepted the request and a transaction id
        // exists; otherwise no result reaches the view.
        if (sentReq && !TextUtils.isEmpty(req.transaction)) {
            TtwzReceiver.getInstance().ttwzNotify.setShareCallback(this);
        }
    }

    private void shareToWXTimeLine(Bitmap bitmap) {

        WXImageObject imageObject = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        bitmap.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        transactionId = OpenUtils.buildTransaction("img");
        req.transaction = transactionId;
        req.message = msg;
        // Scene 1 posts to the WeChat timeline.
        req.scene = 1;

        IWXAPI api = WXAPIFactory.createWXAPI(mView.getContext(), "YOUR_WECHAT_APP_ID", false);

        boolean sentReq = api.sendReq(req);
        if (sentReq && !TextUtils.isEmpty(req.transaction)) {
            TtwzReceiver.getInstance().ttwzNotify.setShareCallback(this);
        }
    }

    @Override
    public void onShareCanceled(String transaction) {
        // Results for other transactions are ignored; the success and failure callbacks below
        // apply the same check.
        if (transaction.equals(transactionId)) {
            mView.onShareCanceled();
        }
    }

    @Override
    public void onShareSucceeded(String transaction) {
        if (transaction.equals(transactionId)) {
            mView.onShareSucceeded();
        }
    }

    @Override
    public void onShareFailed(String transaction, String cause) {
        // The cause string is not passed on to the view.
        if (transaction.equals(transactionId)) {
            mView.onShareFailed();
        }
    }
}
