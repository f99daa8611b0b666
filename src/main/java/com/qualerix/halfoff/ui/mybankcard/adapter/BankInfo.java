/*
 * One selectable bank; text has no setter, so only deserialization or reflection fills it.
 */
package com.qualerix.halfoff.ui.mybankcard.adapter;

import java.io.Serializable;

/**
 * 可选银行，取自系统参数bankList
 */
public class BankInfo implements Serializable {
    private String text; // 银行名称

    public String getText() {
        return text;
    }
}
