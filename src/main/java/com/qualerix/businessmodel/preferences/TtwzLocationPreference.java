/*
 * Keeps location fields and two timestamps in memory in a single shared instance and mirrors them
 * to SharedPreferences. refresh loads every field from the store passed in, and the setters change
 * only memory. save writes all fields back through the base class's getSharedPreferences. refresh
 * and save use the same eleven keys, so a key renamed in one must be renamed in the other.
 */
package com.qualerix.businessmodel.preferences;

import android.content.SharedPreferences;

/**
 * 定位信息持久化数据模型
 *
 */

public class TtwzLocationPreference extends XmlPreference{
    /**
     * volatile, so a thread reading INSTANCE outside the lock sees a fully built object.
     */
    private static volatile TtwzLocationPreference INSTANCE;

    public static TtwzLocationPreference getInstance() {
        // The outer check skips locking once the instance exists. The inner check, inside the
        // lock, stops two threads that both saw null from each creating one.
        if (INSTANCE == null) {
            synchronized (TtwzLocationPreference.class) {
                if(INSTANCE == null)
                    INSTANCE = new TtwzLocationPreference();
            }
        }
        return INSTANCE;
    }

    private int locationType; // 0 未保存位置  1 默认城市  2 手动选择城市  3 定位城市
    private String province; // 省份
    private String city; // 城市
    private String district; // 区县
    private String street; // 街道
    private String addrStr; // 详细地址
    private String locationDescribe; // 位置描述
    private String longitude; // 经度
    private String latitude; // 纬度
    private long updateLocationInfoTime; // 上次更新定位信息的时间
    private long lastHintCitySwitchTime; // 上次提示切换定位城市的时间

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private TtwzLocationPreference(){}

    @Override
    protected void refresh(SharedPreferences sp) {
        // Missing keys give 0, an empty string or 0L. A never-saved store therefore reads as
        // locationType 0 with empty text fields.
        locationType = sp.getInt("locationType", 0);
        province = sp.getString("province", "");
        city = sp.getString("city", "");
        district = sp.getString("district", "");
        street = sp.getString("street", "");
        addrStr = sp.getString("addrStr", "");
        locationDescribe = sp.getString("locationDescribe", "");
        longitude = sp.getString("longitude", "");
        latitude = sp.getString("latitude", "");
        updateLocationInfoTime = sp.getLong("updateLocationInfoTime", 0l);
        lastHintCitySwitchTime = sp.getLong("lastHintCitySwitchTime", 0l);
    }

    @Override
    protected String getPreferenceName() {
        // The name comes from the class, so renaming or moving the class changes it.
        return TtwzLocationPreference.class.getName();
    }

    /**
     * 保存数据变化，必须使用该方法，否则所有数据变化在下次程序启动后都不生效
     */
    public void save(){
        // Every field is written on each save, so changing one value also rewrites the others from
        // memory.
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putInt("locationType", locationType);
        // putString with null removes the key, so a null set through a setter reads back as an
        // empty string after the next refresh.
        editor.putString("province", province);
        editor.putString("city", city);
        editor.putString("district", district);
        editor.putString("street", street);
        editor.putString("addrStr", addrStr);
        editor.putString("locationDescribe", locationDescribe);
        editor.putString("longitude", longitude);
        editor.putString("latitude", latitude);
        editor.putLong("updateLocationInfoTime", updateLocationInfoTime);
        editor.putLong("lastHintCitySwitchTime", lastHintCitySwitchTime);
        editor.apply();
        editor.commit();
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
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

    /**
     * street, addrStr and locationDescribe have setters but no getters, so they only reach the
     * store through save.
     */
    public void setStreet(String street) {
        this.street = street;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    public void setLocationDescribe(String locationDescribe) {
        this.locationDescribe = locationDescribe;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public long getUpdateLocationInfoTime() {
        return updateLocationInfoTime;
    }

    public void setUpdateLocationInfoTime(long updateLocationInfoTime) {
        this.updateLocationInfoTime = updateLocationInfoTime;
    }

    public long getLastHintCitySwitchTime() {
        return lastHintCitySwitchTime;
    }

    public void setLastHintCitySwitchTime(long lastHintCitySwitchTime) {
        this.lastHintCitySwitchTime = lastHintCitySwitchTime;
    }
}
