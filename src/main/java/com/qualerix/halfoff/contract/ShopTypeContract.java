/*
 * Pairs a view that receives shop types or a load error with a flag, and a presenter whose
 * initData starts that load.
 */
package com.qualerix.halfoff.contract;

import com.qualerix.businessmodel.entity.ShopType;

import java.util.List;

public interface ShopTypeContract {
    interface View extends BaseRxActivityView{
        void setShopType(List<ShopType> shopType);

        void loadInitDataError(int flag, String errorMsg);
    }

    interface Presenter extends BasePresenter<View>{
        void initData();
    }
}
