/*
 * Holds a shop tag and a logo. The constructor sets only the tag, so logo stays null unless it is
 * set by reflection.
 */
package com.qualerix.businessmodel.entity;

public class ShopType {
    private String tag;
    private String logo;

    public ShopType(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public String getLogo() {
        return logo;
    }
}
