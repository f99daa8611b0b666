/*
 * Declares shop sharing through WX QR code, session and timeline. The View supplies the branch,
 * mch and shop details and a Context, builds the thumbnail, shows the share dialogs and reports
 * whether a share succeeded, was canceled or failed.
 */
package com.qualerix.halfoff.contract;

import android.content.Context;
import android.graphics.Bitmap;

public interface ShopShareContract {

    interface View extends BaseRxActivityView{
        /**
         * Thumbnail creation reports through this listener: onFinished with the Bitmap or
         * onFailed.
         */
        interface OnCreateThumbImageListener{
            void onFinished(Bitmap thumbImage);
            void onFailed();
        }

        /**
         * The timeline dialog hands the thumbnail Bitmap back when clicked.
         */
        interface OnWXTimelineShareClickListener{
            void onClicked(Bitmap thumbImage);
        }

        void getShareThumbImage(String shopLogoUrl, String mchName, OnCreateThumbImageListener listener);

        void showImgDialog(String qrString);

        void showImgShareToWXTimelineDialog(String branchId,String url, String title, OnWXTimelineShareClickListener clickListener);

        String getBranchId();
        String getMchId();
        String getShopName();
        String getShopLogoUrl();

        void onShareSucceeded();

        void onShareCanceled();

        void onShareFailed();

        /**
         * Enables or disables sharing for an int reward type.
         */
        void setShareRewardTypeEnable(int rewardType, boolean share_enable);

        void setShareCommissionValue(String s);


        Context getContext();
    }

    interface Presenter extends BasePresenter<View>{

        void intentWeChatQrcodeShare();
        void intentWeChatSessionShare();
        void intentWeChatTimelineShare();
    }
}
