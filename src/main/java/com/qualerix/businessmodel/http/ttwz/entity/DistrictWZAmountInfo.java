/*
 * Holds two integer amounts. @SerializedName maps the JSON keys wzSetAmount and wzGetAmount onto
 * these field names, so renaming the fields leaves the JSON form unchanged.
 */
package com.qualerix.businessmodel.http.ttwz.entity;

import com.google.gson.annotations.SerializedName;

public class DistrictWZAmountInfo {
    @SerializedName("wzSetAmount")
    private int setAmount;

    @SerializedName("wzGetAmount")
    private int getAmount;

    public int getSetAmount() {
        return setAmount;
    }

    public void setSetAmount(int setAmount) {
        this.setAmount = setAmount;
    }

    public int getGetAmount() {
        return getAmount;
    }

    public void setGetAmount(int getAmount) {
        this.getAmount = getAmount;
    }
}
