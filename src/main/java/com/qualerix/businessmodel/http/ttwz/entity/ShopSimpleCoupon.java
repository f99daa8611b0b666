package com.qualerix.businessmodel.http.ttwz.entity;

import java.io.Serializable;

/**
 * Serializable coupon summary for a branch. It holds ids, mchName, type, money figures, a use
 * condition, validity dates, rule texts and two counts.
 */
public class ShopSimpleCoupon implements Serializable {
    private String id;
    private String branchId;
    private String mchName;
    private int type;
    /**
     * money, discount and useCondition are independent doubles. Nothing here ties them to type.
     */
    private double money;
    private double discount;
    private double useCondition;
    private String validFromDate;
    private String validToDate;
    private String limitDesc;
    private String ruleDesc;
    /**
     * sendAmount has only a getter while getAmount has a setter, so callers can change the
     * received count locally without touching sendAmount.
     */
    private int sendAmount;
    private int getAmount;

    public String getId() {
        return id;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getMchName() {
        return mchName;
    }

    public int getType() {
        return type;
    }

    public double getMoney() {
        return money;
    }

    public double getDiscount() {
        return discount;
    }

    public double getUseCondition() {
        return useCondition;
    }

    public String getValidFromDate() {
        return validFromDate;
    }

    public String getValidToDate() {
        return validToDate;
    }

    public String getLimitDesc() {
        return limitDesc;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public int getSendAmount() {
        return sendAmount;
    }

    public int getGetAmount() {
        return getAmount;
    }

    /**
     * No check keeps getAmount at or below sendAmount, so any value is stored.
     */
    public void setGetAmount(int getAmount) {
        this.getAmount = getAmount;
    }
}
