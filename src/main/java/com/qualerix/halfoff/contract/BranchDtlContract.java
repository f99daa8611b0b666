/*
 * Contract for the branch detail screen. The view supplies a Context and the branch id extra, and
 * renders shop details, rule items, simple and WZ coupon lists, obtainer info, favorite and notify
 * state, and a merchant Template. It also owns the coupon obtain dialog, warning and tip dialogs,
 * and a waiting dialog for draw results. The presenter loads data from initData and handles
 * drawing coupons, asking for help, and updating favorite and notify state.
 */
package com.qualerix.halfoff.contract;

import android.content.Context;

import com.qualerix.businessmodel.entity.ShopDtl;
import com.qualerix.businessmodel.http.ttwz.entity.ObtainWZCouponUserInfo;
import com.qualerix.businessmodel.http.ttwz.entity.ShopSimpleCoupon;
import com.qualerix.businessmodel.http.ttwz.entity.WZCoupon;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;
import com.qualerix.halfoff.utils.GenarateView.Template;

import java.util.List;

public interface BranchDtlContract {

    interface View extends BaseRxActivityView {

        Context getContext();

        String getExtraBranchId();

        void initDataError(int code,String msg);

        void loadBranchWZRuleItemList(List<String> ruleItemList);

        void loadShopDtlToView(ShopDtl shopDtl,String baseDocUrl,String shopCouponUrl,boolean showMoreCardBtn);

        void loadShopWZCouponListFailed(int status);

        void loadShopWZCouponListToView(List<WZCoupon> couponList);

        void loadWZCouponObtainToView(List<WZCoupon> couponList, boolean showObtainModel, boolean showRobModel);

        void loadObtainWZCouponUserInfoToView(List<ObtainWZCouponUserInfo> couponList,String extra);

        void showWarningRobWZCouponPlaceDialog(WZCoupon wzCoupon, WarningConfirmDialogCallback callback);

        /**
         * Same dialog as the two-argument form, with an extra string passed through.
         */
        void showWarningRobWZCouponPlaceDialog(WZCoupon wzCoupon, WarningConfirmDialogCallback callback,String extra);

        void showWZCouponObtainDialog(boolean showObtainModel,boolean showRobModel,boolean isNeedShowRule);

        void dismissWZCouponObtainDialog();

        void loadShopSimpleCouponList(List<ShopSimpleCoupon> couponList);

        void drawCouponSuc(ShopSimpleCoupon shopSimpleCoupon);

        void setBranchFavorite(boolean isFavorite);

        void setBranchNotify(boolean isNotify);

        void loadMchTmlpToView(Template entity);

        void drawWZCouponSuc(WZCoupon wzCoupon);

        void showNoWZCouponQualificationTipDlg(String body,boolean showConfirmButton);

        /**
         * A waiting dialog whose cancellation is reported through
         * OnWaitLoadingResultCallback.onCanceled; dismissWaitDrawCouponResultDialog is its closing
         * counterpart.
         */
        void showWaitDrawCouponResultDialog(String text,OnWaitLoadingResultCallback callback);

        void dismissWaitDrawCouponResultDialog();
    }

    interface Presenter extends BasePresenter<View> {

        void intentToShowWZCouponDialog();

        void intentToShareAskForHelp(WZCoupon coupon);

        void drawSimpleCoupon(ShopSimpleCoupon shopSimpleCoupon);

        /**
         * Differs from drawWZCoupon by an extra int type argument.
         */
        void drawWZCouponOnAction(WZCoupon coupon,int type);

        void drawWZCoupon(WZCoupon coupon);

        void initData();

        void updateFavoriteBranch(int favorite);

        void updateNotifyBranch(int notify);
    }

    interface  OnWaitLoadingResultCallback{

        void onCanceled();
    }

}
