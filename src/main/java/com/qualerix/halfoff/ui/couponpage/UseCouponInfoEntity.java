/*
 * Read-only holder for a coupon redemption's status and bill amounts, exposed through getters
 * alone. The amounts are doubles, so values such as 0.1 are not exact and need rounding to two
 * places before display or comparison.
 */
package com.qualerix.halfoff.ui.couponpage;

import java.io.Serializable;

/**
 * Describe: 优惠券核销状态及核销账单（金额单位：元）
 */
public class UseCouponInfoEntity implements Serializable {
    private int status; // 1 已核销
    private double fee; // 消费总额
    private double nodiscountFee; // 不参与优惠金额
    private double discountFee; // 优惠金额
    private double mustFee; // 实付金额

    public int getStatus() {
        return status;
    }

    public double getFee() {
        return fee;
    }

    public double getNodiscountFee() {
        return nodiscountFee;
    }

    public double getDiscountFee() {
        return discountFee;
    }

    public double getMustFee() {
        return mustFee;
    }
}
