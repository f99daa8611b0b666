/*
 * Serializable, read-only order record. It combines order state codes, coupon ids, branch and
 * merchant data, money figures, dates, rule texts, address and coordinates.
 */
package com.qualerix.businessmodel.http.ttwz.entity;

import java.io.Serializable;

public class OrderInfo implements Serializable {
    private String id;
    /**
     * orderType, orderStatus and type are three separate int codes. This class gives none of them
     * named values.
     */
    private int orderType;
    private int orderStatus;
    private int type;
    /**
     * couponId and userCouponId are distinct ids, the same pair that UserCouponInfo keeps.
     */
    private String couponId;
    private String userCouponId;
    private String branchId;
    private String branchName;
    private String mchName;
    private String logoImg;
    /**
     * amount, remainAmount, nodiscount, money and discount are independent doubles. None is
     * derived from another here, so any sum or remainder is the caller's job.
     */
    private double amount;
    private double remainAmount;
    private double nodiscount;
    private double money;
    private double discount;
    /**
     * orderDate and validDate are plain strings in whatever format the source uses. Nothing here
     * parses them.
     */
    private String orderDate;
    private String validDate;
    private String tag;
    /**
     * rangeFrom and rangeTo are text, so comparing them needs parsing first.
     */
    private String rangeFrom;
    private String rangeTo;
    private String limitDesc;
    private String ruleDesc;
    private String province;
    private String city;
    private String district;
    private String address;
    private String contactPhone;
    /**
     * The coordinates are doubles that read 0.0 when absent.
     */
    private double latitude;
    private double longitude;

    public String getId() {
        return id;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getType() {
        return type;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getMchName() {
        return mchName;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public double getAmount() {
        return amount;
    }

    public double getRemainAmount() {
        return remainAmount;
    }

    public double getNodiscount() {
        return nodiscount;
    }

    public double getMoney() {
        return money;
    }

    public double getDiscount() {
        return discount;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getValidDate() {
        return validDate;
    }

    public String getTag() {
        return tag;
    }

    public String getRangeFrom() {
        return rangeFrom;
    }

    public String getRangeTo() {
        return rangeTo;
    }

    public String getLimitDesc() {
        return limitDesc;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public String getProvince() {
        return province;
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

    public String getContactPhone() {
        return contactPhone;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
