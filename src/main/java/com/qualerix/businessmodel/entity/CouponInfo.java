/*
 * Holds one coupon record as private fields, each read back unchanged by its getter. No method
 * here writes a field, so any field left unfilled reads as null or 0.
 */
package com.qualerix.businessmodel.entity;

import java.io.Serializable;

/**
 * Serializable lets it travel in an Intent or Bundle. With no declared serialVersionUID, Java
 * computes the stream id from the class shape, so adding or removing fields changes that id.
 */
public class CouponInfo implements Serializable {
    private int type;
    private String couponId;
    private String userCouponID;
    private String branchID;
    private String branchName;
    private String mchName;
    private String logoImg;
    /**
     * Amounts come in two forms: money, discount and useCondition are doubles, while the four fee
     * values further down are held as text.
     */
    private double money;
    private double discount;
    private int discountType;
    private double useCondition;
    private String tag;
    /**
     * The dates are kept as strings in whatever form they were given; this class neither parses
     * nor checks them.
     */
    private String validDate;
    private String validFromDate;
    private String validToDate;
    private String createDate;
    private String orderDate;
    private String limitDesc;
    private String ruleDesc;
    /**
     * These fees are returned as the strings that were stored, with no conversion to numbers or
     * formatting.
     */
    private String fee;
    private String nodiscountFee;
    private String discountFee;
    private String mustFee;

    public int getType() {
        return type;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getUserCouponID() {
        return userCouponID;
    }

    public String getBranchID() {
        return branchID;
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

    public double getMoney() {
        return money;
    }

    public double getDiscount() {
        return discount;
    }

    public int getDiscountType() {
        return discountType;
    }

    public double getUseCondition() {
        return useCondition;
    }

    public String getTag() {
        return tag;
    }

    public String getValidDate() {
        return validDate;
    }

    public String getValidFromDate() {
        return validFromDate;
    }

    public String getValidToDate() {
        return validToDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getLimitDesc() {
        return limitDesc;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public String getFee() {
        return fee;
    }

    public String getNodiscountFee() {
        return nodiscountFee;
    }

    public String getDiscountFee() {
        return discountFee;
    }

    public String getMustFee() {
        return mustFee;
    }
}
