/*
 * Declares a paged invalid-coupon list: the Presenter refreshes or loads more, and the View
 * reports its getType value and receives each page with the next page number.
 */
package com.qualerix.halfoff.contract;

import com.qualerix.halfoff.ui.couponloseefficacy.InvalidCoupon;

import java.util.List;

public interface InvalidCouponContract {
    interface View extends BaseRxFragmentView{
        String getType();

        void setInvalidCouponData(List<InvalidCoupon> invalidCouponList, int nextPage);

        void netWorkError();

    }


    interface Presenter extends BasePresenter<View>{
        void loadMoreData();

        void refreshData();

    }
}
