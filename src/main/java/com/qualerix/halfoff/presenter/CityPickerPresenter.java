/*
 * Supplies the city picker with the current location and the previously searched cities, both read
 * from stored preferences. onInitSubscribe pushes the current city, plus the district when the
 * location type allows it, to the view. addSearchCity records a city in the search preference, and
 * getHisCity reads that record back and resolves each entry to a city object.
 */
package com.qualerix.halfoff.presenter;

import android.content.Context;

import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzCitySearchPreference;
import com.qualerix.businessmodel.preferences.TtwzLocationPreference;
import com.qualerix.halfoff.contract.CityPickerContract;
import com.qualerix.halfoff.contract.RxPresenter;
import com.zaaach.citypicker.model.CityUtil;
import com.zaaach.citypicker.model.MyCity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CityPickerPresenter extends RxPresenter<CityPickerContract.View> implements CityPickerContract.Presenter {

    @Inject
    CommonTTWZApiManager commonTTWZApiManager;

    @Inject
    TtwzCitySearchPreference citySearchPreference;

    @Inject
    TtwzLocationPreference locationPreference;

    @Inject
    public CityPickerPresenter(CityPickerContract.View view) {
        super(view);
    }

    @Override
    public void onInitSubscribe(CityPickerContract.View view) {
        super.onInitSubscribe(view);
        // Only location type 2 shows the district
        String currentDistrict = "";
        if (locationPreference.getLocationType() == 2) {
            currentDistrict = locationPreference.getDistrict();
        }
        view.setCurrentCity(locationPreference.getCity(), currentDistrict);
    }

    @Override
    public void addSearchCity(String cityName) {
        citySearchPreference.addCity(cityName);
    }

    @Override
    public List<MyCity> getHisCity(Context context) {
        List<MyCity> hisCityList = new ArrayList<>();

        String hisCityId = citySearchPreference.getCityName();
        if (StringUtil.isNotEmpty(hisCityId)) {
            // The stored value is a comma-separated list; each piece is looked up by id and pieces
            // with no matching city are dropped, so the stored order is kept minus unknown
            // entries. For "a,b" where only "a" resolves, the list holds one city; an empty stored
            // value gives an empty list.
            String[] hisCityIds = hisCityId.split(",");
            for (int i = 0; i < hisCityIds.length; i++) {
                MyCity city = CityUtil.getInstance().getCityById(context, hisCityIds[i]);
                if (city != null) {
                    hisCityList.add(city);
                }
            }
        }

        return hisCityList;
    }
}
