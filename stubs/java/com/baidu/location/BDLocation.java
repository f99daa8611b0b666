/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which is not served here. A plain
 * holder of one location result: the service that locates (the app's BDLocationService, over
 * Android's LocationManager) fills it through the setters, and listeners read it. Only the getters
 * this project reads and their setters are present.
 */
package com.baidu.location;

public class BDLocation {

    /**
     * The result type of a successful network-based fix.
     */
    public static final int TypeNetWorkLocation = 161;

    private int locType;
    private String locTypeDescription;
    private String time;
    private String province;
    private String city;
    private String district;
    private String street;
    private String addrStr;
    private String locationDescribe;
    private double longitude;
    private double latitude;

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public String getLocTypeDescription() {
        return locTypeDescription;
    }

    public void setLocTypeDescription(String locTypeDescription) {
        this.locTypeDescription = locTypeDescription;
    }

    /**
     * The time of the fix as "yyyy-MM-dd HH:mm:ss".
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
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
}
