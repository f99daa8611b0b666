/*
 * Pairs a list of ObtainWZCouponUserInfo entries with one DistrictWZAmountInfo so both travel
 * together as one value; it only holds the two references it is given and does no checks or
 * conversion.
 */
package com.qualerix.halfoff.ui.homepage.entity;

import com.qualerix.businessmodel.http.ttwz.entity.DistrictWZAmountInfo;
import com.qualerix.businessmodel.http.ttwz.entity.ObtainWZCouponUserInfo;

import java.util.List;

public class DistrictWZObtainInfo {

    /**
     * This is the caller's own list object, so later changes made to that list through the caller
     * show up here too.
     */
    private List<ObtainWZCouponUserInfo> obtainWZCouponUserInfoList;
    private DistrictWZAmountInfo districtWZAmountInfo;

    /**
     * Neither argument is checked, so either field may be null and readers must allow for that.
     */
    public DistrictWZObtainInfo(List<ObtainWZCouponUserInfo> obtainWZCouponUserInfoList, DistrictWZAmountInfo districtWZAmountInfo) {
        this.obtainWZCouponUserInfoList = obtainWZCouponUserInfoList;
        this.districtWZAmountInfo = districtWZAmountInfo;
    }

    public List<ObtainWZCouponUserInfo> getObtainWZCouponUserInfoList() {
        return obtainWZCouponUserInfoList;
    }

    public void setObtainWZCouponUserInfoList(List<ObtainWZCouponUserInfo> obtainWZCouponUserInfoList) {
        this.obtainWZCouponUserInfoList = obtainWZCouponUserInfoList;
    }

    public DistrictWZAmountInfo getDistrictWZAmountInfo() {
        return districtWZAmountInfo;
    }

    public void setDistrictWZAmountInfo(DistrictWZAmountInfo districtWZAmountInfo) {
        this.districtWZAmountInfo = districtWZAmountInfo;
    }
}
