/*
 * Declares the owned coupon fragment: the Presenter loads the coupon list, fetches a QR code for a
 * branch and shop apply id, and stops status checking. The View shows the list, the QR code, the
 * usage result, logout and failures.
 */
package com.qualerix.halfoff.contract;

import com.qualerix.halfoff.ui.couponpage.OwnedCouponEntity;
import com.qualerix.halfoff.ui.couponpage.UseCouponInfoEntity;

import java.util.List;

public interface OwnedCouponContract {

    public interface View extends BaseRxFragmentView{
        void setCouponList(List<OwnedCouponEntity> couponList);

        /**
         * Load failures are split into network and other causes, so the View can handle each one
         * differently.
         */
        void onLoadContentDataErrorBsNetwork();

        void onLoadContentDataErrorBsOthers();

        void onGetCouponFailure();

        void showQr(String qrCode);

        void onGetCouponListSuc(List<OwnedCouponEntity> data);

        void onUserLogout();

        void useCouponSuccess(UseCouponInfoEntity useCouponInfoEntity);
    }

    public interface Presenter extends BasePresenter<View>{
        void getOwnedCouponList();
        void getQrCode(String branchId, String shopApplyId);
        void stopStatusChecking();
    }

}
