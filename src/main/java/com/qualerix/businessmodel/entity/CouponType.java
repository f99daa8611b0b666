/*
 * Integer codes 1 to 4 that name the coupon types as constants.
 */
package com.qualerix.businessmodel.entity;

public interface CouponType {

    int TYPE_CASH = 1;
    int TYPE_OBJECT = 2;
    int TYPE_DISCOUNT = 3;
    int TYPE_WZ = 4;

}
