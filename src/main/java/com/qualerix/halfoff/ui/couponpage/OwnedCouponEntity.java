/*
 * Wraps either a user's coupon record or a half-price coupon as a single list item. getItemType
 * returns the stored type, which a multi-item adapter switches on, and Serializable lets the item
 * travel in a Bundle or Intent.
 */
package com.qualerix.halfoff.ui.couponpage;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qualerix.businessmodel.http.ttwz.entity.HalfCoupon;
import com.qualerix.businessmodel.http.ttwz.entity.UserCouponInfo;

import java.io.Serializable;

/**
 * Describe: 用户拥有的抵用券对象
 */
public class OwnedCouponEntity implements MultiItemEntity, Serializable {
    public static final int TYPE_CASH_COUPON = 1;
    public static final int TYPE_DEDECTION_COUPON = 2;
    public static final int TYPE_DISCOUNT_COUPON = 3;
    public static final int TYPE_HALF_BIND_COUPON = 4;//绑定的半价券
    public static final int TYPE_HALF_COUPON = 5;

    private int type;
    private HalfCoupon halfCoupon;
    private UserCouponInfo couponInfo;
    private String shopName;

    /**
     * Takes type as-is from couponInfo and copies the branch name. halfCoupon stays null, and a
     * null couponInfo throws here.
     */
    public OwnedCouponEntity(UserCouponInfo couponInfo) {
        this.couponInfo = couponInfo;
        this.shopName = couponInfo.getBranchName();
        this.type = couponInfo.getType();
    }

    /**
     * Fixes type at TYPE_HALF_COUPON. couponInfo and shopName stay null, so callers must check
     * which getter is populated.
     */
    public OwnedCouponEntity(HalfCoupon halfCoupon) {
        this.type = TYPE_HALF_COUPON;
        this.halfCoupon = halfCoupon;
    }

    public HalfCoupon getHalfCoupon() {
        return halfCoupon;
    }

    public void setHalfCoupon(HalfCoupon halfCoupon) {
        this.halfCoupon = halfCoupon;
    }

    public String getShopName() {
        return shopName;
    }

    public UserCouponInfo getCouponInfo() {
        return couponInfo;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
