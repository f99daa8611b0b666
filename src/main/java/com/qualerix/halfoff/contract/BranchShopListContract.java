/*
 * The view supplies the merchant name and receives a ShopInfo page with the total page count, or a
 * network error. The presenter loads and refreshes the list.
 */
package com.qualerix.halfoff.contract;

import com.qualerix.businessmodel.http.ttwz.entity.ShopInfo;

import java.util.List;

public interface BranchShopListContract {

    interface View extends BaseRxActivityView {
        String getMchName();

        void netWorkError();

        void setBranchShopList(List<ShopInfo> list, int totalPageNum);
    }

    interface Presenter extends BasePresenter<View> {

        void getBranchShopList();

        void refreshData();
    }

}
