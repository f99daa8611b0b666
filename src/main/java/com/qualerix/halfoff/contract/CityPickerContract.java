/*
 * The view shows the current city and province. The presenter records searched cities and returns
 * the history list as MyCity items, using a Context.
 */
package com.qualerix.halfoff.contract;

import android.content.Context;

import com.zaaach.citypicker.model.MyCity;

import java.util.List;

public interface CityPickerContract {

    interface View extends BaseRxActivityView {
        void setCurrentCity(String city,String province);
    }

    interface Presenter extends BasePresenter<View> {

        void addSearchCity(String city);

        List<MyCity> getHisCity(Context context);
    }

}
