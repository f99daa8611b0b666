/*
 * Holds an int status and failedContent text. No logic here links the two.
 */
package com.qualerix.businessmodel.http.ttwz.entity;

public class DrawCouponResult {
    private int status;
    private String failedContent;

    public int getStatus() {
        return status;
    }

    public String getFailedContent() {
        return failedContent;
    }
}
