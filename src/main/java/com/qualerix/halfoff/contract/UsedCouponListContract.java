/*
 * Defines a paged used-coupon list whose presenter refreshes or loads more, and whose
 * intentToBuyAgain reads the chosen coupon back from the view through getIntentToBuyAgainItem.
 */
package com.qualerix.halfoff.contract;

import com.qualerix.businessmodel.entity.CouponInfo;

import java.util.List;

public interface UsedCouponListContract {
    interface Presenter extends BasePresenter<View> {
        void refreshData();

        void loadMoreData();

        void intentToBuyAgain();
    }
    interface View extends BaseRxActivityView {
        void updateListData(List<CouponInfo> data, int page);

        void intentToShopDtlPage(String branchID);

        CouponInfo getIntentToBuyAgainItem();
    }
}
