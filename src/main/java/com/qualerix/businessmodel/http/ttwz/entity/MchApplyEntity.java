/*
 * Read-only application record: its id, a type, the review state and review text, mchName, region
 * and contact. Only getters exist, so values come only from reflection.
 */
package com.qualerix.businessmodel.http.ttwz.entity;

public class MchApplyEntity {
    private String applyId;
    /**
     * type and reviewed are int codes with no named values in this class, so their meanings are
     * set elsewhere.
     */
    private int type;
    private int reviewed;
    private String reviewContent;
    private String mchName;
    /**
     * The region is split into three strings, and each one is null when absent.
     */
    private String province;
    private String city;
    private String district;
    private String contactPerson;
    private String contactPhone;

    public String getApplyId() {
        return applyId;
    }

    public int getType() {
        return type;
    }

    public int getReviewed() {
        return reviewed;
    }

    public String getReviewContent() {
        return reviewContent;
    }

    public String getMchName() {
        return mchName;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getContactPhone() {
        return contactPhone;
    }
}
