/*
 * Wraps a CouponInfo so a multi-type list adapter can choose a row layout from the coupon's own
 * type code. The four constants are the type codes that the adapter registers layouts for.
 */
package com.qualerix.halfoff.ui.coupon.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qualerix.businessmodel.entity.CouponInfo;

public class CouponInfoMultipleEntity implements MultiItemEntity {

    public static final int COUPON_TYPE_CASH = 1;
    public static final int COUPON_TYPE_OBJECT = 2;
    public static final int COUPON_TYPE_DISCOUNT = 3;
    public static final int COUPON_TYPE_WZ = 4;

    private CouponInfo couponInfo;

    public CouponInfoMultipleEntity(CouponInfo couponInfo) {
        this.couponInfo = couponInfo;
    }

    @Override
    public int getItemType() {
        // The type is read from the wrapped coupon on each call rather than stored, so it follows
        // any later change to that coupon.
        return couponInfo.getType();
    }

    public CouponInfo getCouponInfo() {
        return couponInfo;
    }


}
