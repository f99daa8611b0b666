/*
 * Serializable coupon summary holding an id, validity text, a tag, a text range and two int
 * counts.
 */
package com.qualerix.businessmodel.http.ttwz.entity;

import java.io.Serializable;

public class WZCoupon implements Serializable {
    private String id;
    private String validDate;
    private String tag;
    /**
     * rangeFrom and rangeTo are text, not numbers.
     */
    private String rangeFrom;
    private String rangeTo;
    /**
     * setAmount has only a getter, while getAmount can be changed through setGetAmount. Nothing
     * keeps getAmount at or below setAmount.
     */
    private int setAmount;
    private int getAmount;

    public String getId() {
        return id;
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

    public int getSetAmount() {
        return setAmount;
    }

    public int getGetAmount() {
        return getAmount;
    }

    public void setGetAmount(int getAmount) {
        this.getAmount = getAmount;
    }
}
