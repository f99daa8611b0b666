/*
 * Wraps a CouponInfo for the invalid-coupon lists and fixes a display shop name and a row type
 * when it is built. It is Serializable, so it can travel in a Bundle as long as CouponInfo also
 * serializes.
 */
package com.qualerix.halfoff.ui.couponloseefficacy;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qualerix.businessmodel.entity.CouponInfo;

import java.io.Serializable;

public class InvalidCoupon implements MultiItemEntity, Serializable {

    private CouponInfo couponInfo;
    private String shopName;
    private int type;

    public InvalidCoupon(CouponInfo couponInfo) {
        this.couponInfo = couponInfo;
        // Uses the branch name and falls back to the merchant name when the branch name is null or
        // empty.
        shopName = TextUtils.isEmpty(couponInfo.getBranchName()) ? couponInfo.getMchName() : couponInfo.getBranchName();
        type = couponInfo.getType();
    }

    public CouponInfo getCouponInfo() {
        return couponInfo;
    }

    public String getShopName() {
        return shopName;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
