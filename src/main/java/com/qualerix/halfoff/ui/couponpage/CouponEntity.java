/*
 * Serializable item of the invalid-coupon list, whose type tells used coupons from expired ones.
 */
package com.qualerix.halfoff.ui.couponpage;

import java.io.Serializable;

/**
 * Describe: 失效优惠券列表项
 */
public class CouponEntity implements Serializable {
    private int type; // 1 已使用，其它 已过期

    public int getType() {
        return type;
    }
}
