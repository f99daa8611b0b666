/*
 * Contract for the share screen. The view supplies the reward type and the merchant, branch, shop
 * and logo extras, builds thumbnails and dialogs, and reports load results and share outcomes. The
 * presenter exposes four share actions. Image work is callback-driven: a Bitmap or a failure
 * returns through OnCreateThumbImageListener, and the timeline dialog hands its Bitmap to
 * OnWXTimelineShareClickListener when clicked.
 */
package com.qualerix.halfoff.contract;

import android.content.Context;
import android.graphics.Bitmap;

import com.qualerix.businessmodel.http.ttwz.entity.ObtainWZCouponUserInfo;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;

import java.util.List;

public interface AppShareContract {

    interface View extends BaseRxActivityView {

        int getRewardType();

        String getExtraMchId();

        String getExtraBranchId();

        String getExtraShopName();

        int getExtraBusinessType();

        String getExtraShopLogoUrl();

        void initDataSucceeded();

        void initDataError(int code, String msg);

        void loadShareRewardInfoToView(List<ObtainWZCouponUserInfo> couponList);

        void setUserShareTypeToView(int shareType);

        /**
         * Overload that carries a reward type alongside the share type.
         */
        void setUserShareTypeToView(int shareType, int rewardType);

        /**
         * Asynchronous: the thumbnail arrives only through the listener, so the caller continues
         * in onFinished and handles onFailed.
         */
        void getShareAppThumbImageForTimeLine(String appName, String appDesc, String appLogoUrl, OnCreateThumbImageListener listener);

        void getShareShopThumbImageForTimeLine(String userPortraitUrl, String userName, String codeImageUrl, String shopLogoUrl, String shopName, OnCreateThumbImageListener listener);

        void getShareShopThumbImageForSession(String shopName, String mchName, OnCreateThumbImageListener listener);

        void showImgDialog(String shopName, String mchName, String logoUrl);

        void onShareSucceeded();

        void onShareCanceled();

        void onShareFailed();

        void showImgShareToWXTimelineDialog(String logoUrl, OnWXTimelineShareClickListener listener);

        void showWarningDialog(String title, String content, String leftBtnContent,
                               String rightBtnContent, boolean outsideCancelable, WarningConfirmDialogCallback callback);

        Context getContext();

        interface OnCreateThumbImageListener {
            void onFinished(Bitmap bitmap);

            void onFailed();
        }

        interface OnWXTimelineShareClickListener {
            void onClicked(Bitmap bitmap);
        }
    }

    interface Presenter extends BasePresenter<View> {

        void intentWeChatQrcodeShare();

        void intentUpdateUserShareType();

        void intentWeChatSessionShare();

        void intentWeChatTimelineShare();
    }
}
