/*
 * Serializable, read-only account figures and bank details, all held as strings.
 */
package com.qualerix.businessmodel.http.ttwz.entity;

import java.io.Serializable;

public class AccountInfo implements Serializable {
    /**
     * balance, consume and commission are text rather than numbers, so callers must parse them
     * before any arithmetic.
     */
    private String balance;
    private String consume;
    private String commission;
    private String bankCard;
    private String bankType;

    public String getBalance() {
        return balance;
    }

    public String getConsume() {
        return consume;
    }

    public String getCommission() {
        return commission;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getBankType() {
        return bankType;
    }
}
