/*
 * Read-only record of one transaction: an int type code, a double amount, an order date string and
 * an inviter string.
 */
package com.qualerix.businessmodel.http.ttwz.entity;

public class AccountTransaction {
    private int type;
    private double amount;
    private String orderDate;
    private String inviter;

    public int getType() {
        return type;
    }

    public double getAmount() {
        return amount;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getInviter() {
        return inviter;
    }
}
