/*
 * Subscribed-shop row holding a branch id, name, tag, logo and perPrice, plus a local checked
 * flag.
 */
package com.qualerix.businessmodel.http.ttwz.entity;

public class ShopSubscribeNotifyInfo {
    private String branchID;
    private String branchName;
    private String tag;
    private String logoImg;
    private double perPrice;
    /**
     * Selection state of the row in the edit list; kept out of the JSON.
     */
    private transient boolean checked;

    public String getBranchID() {
        return branchID;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getTag() {
        return tag;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public double getPerPrice() {
        return perPrice;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * checked is the only field that can change after loading. It starts false for every new
     * instance, since it is never read from the data.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
