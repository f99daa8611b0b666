/*
 * Plain data holder for five string fields of a coupon rule. The setters store values unchanged
 * and apply no checks, and every field is null until it is set.
 */
package com.qualerix.businessmodel.http.ttwz.entity;

public class BranchWZCouponRule {
    private String nodiscountContent;
    /**
     * Held as a String rather than a number, so any arithmetic on it needs parsing by the caller.
     */
    private String discountLimit;
    private String customContent;
    private String sysRule;
    private String showRule;

    public String getNodiscountContent() {
        return nodiscountContent;
    }

    public void setNodiscountContent(String nodiscountContent) {
        this.nodiscountContent = nodiscountContent;
    }

    public String getDiscountLimit() {
        return discountLimit;
    }

    public void setDiscountLimit(String discountLimit) {
        this.discountLimit = discountLimit;
    }

    public String getCustomContent() {
        return customContent;
    }

    public void setCustomContent(String customContent) {
        this.customContent = customContent;
    }

    public String getSysRule() {
        return sysRule;
    }

    public void setSysRule(String sysRule) {
        this.sysRule = sysRule;
    }

    public String getShowRule() {
        return showRule;
    }

    public void setShowRule(String showRule) {
        this.showRule = showRule;
    }
}
