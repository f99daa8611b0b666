/*
 * Read-only shop list entry holding a branch id and name, tag, summary, logo, perPrice,
 * coordinates and two counters.
 */
package com.qualerix.businessmodel.http.ttwz.entity;

public class ShopInfo {
    private String branchID;
    private String branchName;
    private String tag;
    private String summary;
    private String logoImg;
    /**
     * perPrice and the coordinates are doubles, 0.0 when not written.
     */
    private double perPrice;
    private double latitude;
    private double longitude;
    /**
     * viewCount and wzGetAmount are ints, so they cannot hold counts above Integer.MAX_VALUE.
     */
    private int viewCount;
    private int wzGetAmount;

    public String getBranchID() {
        return branchID;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getTag() {
        return tag;
    }

    public String getSummary() {
        return summary;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public double getPerPrice() {
        return perPrice;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getViewCount() {
        return viewCount;
    }

    public int getWzGetAmount() {
        return wzGetAmount;
    }
}
