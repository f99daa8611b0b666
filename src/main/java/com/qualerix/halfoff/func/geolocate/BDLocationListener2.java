/*
 * Turns Baidu location SDK callbacks into the app's LocationInfo model and hands them to
 * subclasses through two abstract hooks. onReceiveLocation(BDLocation) screens each fix, then
 * fills and saves a LocationInfo and calls the LocationInfo overload. Anything it rejects goes to
 * onLocateFailed instead.
 */
package com.qualerix.halfoff.func.geolocate;

import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.qualerix.android.libcommon.util.LogUtils;
import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.halfoff.AppContext;

import java.util.Date;

public abstract class BDLocationListener2 extends BDAbstractLocationListener {

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        LogUtils.e("Location", "定位回调");
        // Only network-based fixes that carry a time string are accepted. A null result, any other
        // location type or an empty time is reported as a failure, using the SDK's description of
        // the type when a result exists.
        if (bdLocation == null || bdLocation.getLocType() != BDLocation.TypeNetWorkLocation || TextUtils.isEmpty(bdLocation.getTime())) {
            onLocateFailed(bdLocation == null ? "定位失败，原因未知" : bdLocation.getLocTypeDescription());
            return;
        }

        // The SDK's time string is parsed into a Date so that the model stores epoch milliseconds.
        Date date = StringUtil.toDate(bdLocation.getTime());
        LocationInfo locationInfo = new LocationInfo();
        locationInfo.setTime(date.getTime());
        locationInfo.setProvince(bdLocation.getProvince());
        locationInfo.setCity(bdLocation.getCity());
        locationInfo.setDistrict(bdLocation.getDistrict());
        locationInfo.setStreet(bdLocation.getStreet());
        locationInfo.setAddrStr(bdLocation.getAddrStr());
        locationInfo.setLocationDescribe(bdLocation.getLocationDescribe());
        locationInfo.setLongitude(bdLocation.getLongitude());
        locationInfo.setLatitude(bdLocation.getLatitude());
        // Saved through the application context before the subclass hook is called.
        locationInfo.save(AppContext.getInstance());

        onReceiveLocation(locationInfo);
    }

    protected abstract void onReceiveLocation(LocationInfo location);

    protected abstract void onLocateFailed(String msg);

    @Override
    public void onLocDiagnosticMessage(int i, int i1, String s) {
        super.onLocDiagnosticMessage(i, i1, s);
    }
}
