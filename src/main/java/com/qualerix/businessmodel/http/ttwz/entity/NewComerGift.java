/*
 * Serializable coupon-like record holding ids, type, mchName, validity dates, money, amounts and
 * rule texts. getStatus and status are the only fields that can change after loading.
 */
package com.qualerix.businessmodel.http.ttwz.entity;

import java.io.Serializable;

public class NewComerGift implements Serializable {
    private String id;
    private String couponID;
    private int type;
    private String mchName;
    private String validFromDate;
    private String validToDate;
    /**
     * money is a string while useCondition and discount are doubles, so callers handle money as
     * text.
     */
    private String money;
    private double useCondition;
    private double discount;
    private String limitDesc;
    private String ruleDesc;
    /**
     * The field is named getStatus, so its accessors are getGetStatus and setGetStatus.
     */
    private String getStatus;
    private String status;

    public String getId() {
        return id;
    }

    public String getCouponID() {
        return couponID;
    }

    public int getType() {
        return type;
    }

    public String getMchName() {
        return mchName;
    }

    public String getValidFromDate() {
        return validFromDate;
    }

    public String getValidToDate() {
        return validToDate;
    }

    public String getMoney() {
        return money;
    }

    public double getUseCondition() {
        return useCondition;
    }

    public double getDiscount() {
        return discount;
    }

    public String getLimitDesc() {
        return limitDesc;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public String getGetStatus() {
        return getStatus;
    }

    public void setGetStatus(String getStatus) {
        this.getStatus = getStatus;
    }

    /**
     * Returns the status field, not getStatus. The two are separate strings.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
