/*
 * Read-only withdrawal record: an int status, a double amount, creation and review date strings,
 * and failure text.
 */
package com.qualerix.businessmodel.http.ttwz.entity;

public class WithdrawOrder {
    private int status;
    private double amount;
    private String createDate;
    private String reviewDate;
    /**
     * failure is a plain string, and this class does not tie it to any status value.
     */
    private String failure;

    public int getStatus() {
        return status;
    }

    public double getAmount() {
        return amount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getReviewDate() {
        return reviewDate;
    }

    public String getFailure() {
        return failure;
    }
}
