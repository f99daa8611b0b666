package com.qualerix.halfoff.func.geolocate;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 一次定位结果。save写入本地，getInstance读出最近一次保存的定位；从未定位过时time为0。
 */
public class LocationInfo {
    private static final String PREFERENCE_NAME = LocationInfo.class.getName();

    private long time; // 定位时间（毫秒）
    private String province = "";
    private String city = "";
    private String district = "";
    private String street = "";
    private String addrStr = ""; // 详细地址
    private String locationDescribe = ""; // 位置描述
    private double longitude;
    private double latitude;

    public static LocationInfo getInstance(Context context) {
        LocationInfo info = new LocationInfo();
        if (context == null) {
            return info;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        info.time = sp.getLong("time", 0L);
        info.province = sp.getString("province", "");
        info.city = sp.getString("city", "");
        info.district = sp.getString("district", "");
        info.street = sp.getString("street", "");
        info.addrStr = sp.getString("addrStr", "");
        info.locationDescribe = sp.getString("locationDescribe", "");
        info.longitude = toDouble(sp.getString("longitude", ""));
        info.latitude = toDouble(sp.getString("latitude", ""));
        return info;
    }

    private static double toDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void save(Context context) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit()
                .putLong("time", time)
                .putString("province", province)
                .putString("city", city)
                .putString("district", district)
                .putString("street", street)
                .putString("addrStr", addrStr)
                .putString("locationDescribe", locationDescribe)
                .putString("longitude", String.valueOf(longitude))
                .putString("latitude", String.valueOf(latitude))
                .apply();
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public void setLocationDescribe(String locationDescribe) {
        this.locationDescribe = locationDescribe;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public String toString() {
        return "LocationInfo{" +
                "time=" + time +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", district='" + district + '\'' +
                ", street='" + street + '\'' +
                ", addrStr='" + addrStr + '\'' +
                ", locationDescribe='" + locationDescribe + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                '}';
    }
}
