/*
 * Page of NotifyMsg entries plus a total that is not checked against the list size.
 */
package com.qualerix.businessmodel.http.ttwz.entity;

import java.util.List;

public class NotifyMsgListEntity {
    private int total;
    private List<NotifyMsg> list;

    public int getTotal() {
        return total;
    }

    public List<NotifyMsg> getList() {
        return list;
    }
}
