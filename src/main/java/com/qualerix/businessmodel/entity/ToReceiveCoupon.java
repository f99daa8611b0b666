/*
 * Read-only record of an int type code, a name and a double amount. All fields have getters only.
 */
package com.qualerix.businessmodel.entity;

public class ToReceiveCoupon {
    private int type;
    private String name;
    private double amount;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public double getAmount() {
        return amount;
    }
}
