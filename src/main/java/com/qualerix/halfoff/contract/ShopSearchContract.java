/*
 * Declares shop search: the Presenter keeps keyword history, adds to it, clears it and searches
 * shops. The View shows results, history, its visibility and the loading state.
 */
package com.qualerix.halfoff.contract;

import com.qualerix.businessmodel.http.ttwz.entity.ShopInfo;

import java.util.List;

public interface ShopSearchContract {

    interface View extends BaseRxActivityView{
        void setShopInfoList(List<ShopInfo> data);

        /**
         * Paging state lives in the View, so the Presenter reads page size and next page from it.
         */
        int getPageSize();

        int getNextPage();

        void setLocationInfo(String latitude, String longitude, String province,String cityName,String districtName, boolean isCloud);

        void setHisSearchViewVisible(boolean visible);

        void setLoadingStatus(boolean isLoadingStatus);

        void setSearchHis(List<String> his);
    }

    interface Presenter extends BasePresenter<View>{
        void addKeyWords(String keyWords);
        void clearHisSearch();
        void getHisSearchWords();

        void searchShopList(String keyWords);
    }
}
