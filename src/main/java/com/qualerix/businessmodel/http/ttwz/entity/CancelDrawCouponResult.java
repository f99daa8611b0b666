/*
 * Carries only an int status, which is 0 until written.
 */
package com.qualerix.businessmodel.http.ttwz.entity;

public class CancelDrawCouponResult {
    private int status;

    public int getStatus() {
        return status;
    }
}
