/*
 * Read-only pair of a user name and a headImg string.
 */
package com.qualerix.businessmodel.http.ttwz.entity;

public class ObtainWZCouponUserInfo {
    private String name;
    private String headImg;

    public String getName() {
        return name;
    }

    public String getHeadImg() {
        return headImg;
    }
}
