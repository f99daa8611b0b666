/*
 * Wraps one list of CouponInfo, and the getter hands back that same list.
 */
package com.qualerix.businessmodel.http.ttwz.entity;

import com.qualerix.businessmodel.entity.CouponInfo;

import java.util.List;

public class UsedCouponListEntity {
    private List<CouponInfo> list;

    public List<CouponInfo> getList() {
        return list;
    }
}
