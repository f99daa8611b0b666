/*
 * Serializable, read-only record of an id, a double fee and a deal date string. fee is 0.0 until
 * written.
 */
package com.qualerix.businessmodel.http.ttwz.entity;

import java.io.Serializable;

public class HalfCoupon implements Serializable {
    private String id;
    private double fee;
    private String dealDate;

    public String getId() {
        return id;
    }

    public double getFee() {
        return fee;
    }

    public String getDealDate() {
        return dealDate;
    }
}
