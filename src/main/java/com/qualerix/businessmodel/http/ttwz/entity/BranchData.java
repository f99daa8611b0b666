/*
 * Serializable page of BranchInfo entries with a total count. total is stored separately and is
 * not checked against the list size.
 */
package com.qualerix.businessmodel.http.ttwz.entity;

import java.io.Serializable;
import java.util.List;

public class BranchData implements Serializable {
    private int total;
    private List<BranchInfo> list;

    public int getTotal() {
        return total;
    }

    public List<BranchInfo> getList() {
        return list;
    }
}
