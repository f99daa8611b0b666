/*
 * Serializable container for two coupon lists. Both lists are null until set, and any elements
 * they hold must themselves be serializable for Java serialization to succeed.
 */
package com.qualerix.businessmodel.http.ttwz.entity;

import java.io.Serializable;
import java.util.List;

public class ShopCoupon implements Serializable {
    private List<ShopSimpleCoupon> simple;
    private List<WZCoupon> wz;

    public List<ShopSimpleCoupon> getSimple() {
        return simple;
    }

    public void setSimple(List<ShopSimpleCoupon> simple) {
        this.simple = simple;
    }

    public List<WZCoupon> getWz() {
        return wz;
    }

    public void setWz(List<WZCoupon> wz) {
        this.wz = wz;
    }
}
