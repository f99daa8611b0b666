/*
 * Wraps one list of ShopInfo, returned as the same reference.
 */
package com.qualerix.businessmodel.http.ttwz.entity;

import java.util.List;

public class ShopData {
    private List<ShopInfo> list;

    public List<ShopInfo> getList() {
        return list;
    }
}
