/*
 * Serializable, read-only branch record holding an id, a name, a phone number and coordinates.
 */
package com.qualerix.businessmodel.http.ttwz.entity;

import java.io.Serializable;

public class BranchInfo implements Serializable {
    private String branchID;
    private String branchName;
    private String contactPhone;
    /**
     * The coordinates are doubles that read 0.0 when absent. CouponApplyShop holds the same kind
     * of values as strings.
     */
    private double latitude;
    private double longitude;

    public String getBranchID() {
        return branchID;
    }

    public String getBranchName() {
        return branchName;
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
