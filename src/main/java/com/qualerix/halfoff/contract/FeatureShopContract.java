/*
 * The view receives a page of ShopActivity with its page number, or a network error. The presenter
 * loads more or refreshes.
 */
package com.qualerix.halfoff.contract;

import com.qualerix.businessmodel.http.ttwz.entity.ShopActivity;

import java.util.List;

public interface FeatureShopContract {

    interface View extends BaseRxActivityView {

        void netWorkError();

        void setFeatureShopList(List<ShopActivity> shopList, int page);
    }

    interface Presenter extends BasePresenter<View> {

        void loadMoreData();

        void refreshData();
    }

}
