/*
 * Declares a paged shop list fragment that also receives location details and a
 * DistrictWZAmountInfo summary from its Presenter.
 */
package com.qualerix.halfoff.contract;

import com.qualerix.businessmodel.http.ttwz.entity.DistrictWZAmountInfo;
import com.qualerix.businessmodel.http.ttwz.entity.ShopInfo;

import java.util.List;

public interface ShopListContract {

    interface View extends BaseRxFragmentView{
        void updateListData(List<ShopInfo> data, int nextPage);

        String getExtraType();

        /**
         * Coordinates are strings, and isCloud travels alongside the province, city and district
         * names.
         */
        void setLocationInfo(String latitude, String longitude, String province,String cityName,String districtName, boolean isCloud);

        void loadDistrictWZAmountInfoToView(DistrictWZAmountInfo districtWZAmountInfo);
    }

    interface Presenter extends BasePresenter<View>{
        void refreshData();
        void loadMoreData();
    }
}
