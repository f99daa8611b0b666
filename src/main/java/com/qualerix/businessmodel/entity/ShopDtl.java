/*
 * Holds one shop branch's detail: identity, description, perPrice, hours, contact, location and
 * two image lists. Most fields are private with getters only, so they are written only by
 * reflection or Java deserialization. distance, subscribe and notify also have setters and can be
 * changed after loading.
 */
package com.qualerix.businessmodel.entity;

import java.io.Serializable;
import java.util.List;

public class ShopDtl implements Serializable {
    private String mchID;
    private String branchName;
    private String tag;
    private String logoImg;
    private String summary;
    /**
     * A primitive, so it is 0.0 until written and never null.
     */
    private double perPrice;
    private String openHours;
    private String contactPhone;
    private String city;
    private String district;
    private String address;
    /**
     * The coordinates are doubles while distance is text, and nothing in this class derives one
     * from the other.
     */
    private double latitude;
    private double longitude;
    private String distance;
    /**
     * subscribe and notify are ints that callers can overwrite locally; no range is checked on
     * set.
     */
    private int subscribe;
    private int notify;
    private int wzExAmount;
    /**
     * ShopImg is Serializable too, so these lists do not block serializing a ShopDtl if the list
     * type is serializable. The getters return the same list, so changes made through them affect
     * this object.
     */
    private List<ShopImg> shopImg;
    private List<ShopImg> productImg;

    public String getMchID() {
        return mchID;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getTag() {
        return tag;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public String getSummary() {
        return summary;
    }

    public double getPerPrice() {
        return perPrice;
    }

    public String getOpenHours() {
        return openHours;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }

    public int getNotify() {
        return notify;
    }

    public void setNotify(int notify) {
        this.notify = notify;
    }

    public int getWzExAmount() {
        return wzExAmount;
    }

    public List<ShopImg> getShopImg() {
        return shopImg;
    }

    public List<ShopImg> getProductImg() {
        return productImg;
    }
}
