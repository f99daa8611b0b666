package com.qualerix.businessmodel.http.ttwz.entity;

import java.io.Serializable;

/**
 * Serializable coupon record with two ids, branch and merchant names, type, money figures, use
 * condition, tag, validity dates, rule texts and a settable status.
 */
public class UserCouponInfo implements Serializable {
    private String id;
    /**
     * userCouponId is kept apart from id, so records must be matched on the right one of the two.
     */
    private String userCouponId;
    private String branchId;
    private String branchName;
    private String mchName;
    private int type;
    /**
     * money, discount and useCondition are doubles, 0.0 when not written.
     */
    private double money;
    private double discount;
    private double useCondition;
    private String tag;
    /**
     * validDate is stored beside validFromDate and validToDate. None of the three is derived from
     * the others here.
     */
    private String validDate;
    private String validFromDate;
    private String validToDate;
    private String limitDesc;
    private String ruleDesc;
    private int status;

    public String getId() {
        return id;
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

    public String getLimitDesc() {
        return limitDesc;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
