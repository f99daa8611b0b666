/*
 * Generic wrapper around one list of T, returned as the same reference.
 */
package com.qualerix.businessmodel.http.ttwz.entity;

import java.util.List;

public class CommonListEntity<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
