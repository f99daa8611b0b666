/*
 * Read-only branch entry holding an id, a name, a phone number and coordinates.
 */
package com.qualerix.businessmodel.http.ttwz.entity;

public class CouponApplyShop {
    private String branchId;
    private String branchName;
    private String contactPhone;
    /**
     * The coordinates are strings, so they can be null or empty and must be parsed before numeric
     * use.
     */
    private String latitude;
    private String longitude;

    public String getBranchId() {
        return branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
