/*
 * Page of SpreadUser entries with a separate total that is not checked against the list size.
 */
package com.qualerix.businessmodel.http.ttwz.entity;

import java.util.List;

public class SpreadUserResponse {
    private int total;
    private List<SpreadUser> list;

    public int getTotal() {
        return total;
    }

    public List<SpreadUser> getList() {
        return list;
    }
}
