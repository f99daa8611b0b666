/*
 * Turns coupons into rows for a sectioned list, where each instance is either a date header or one
 * coupon row. handleData flattens a coupon list into that mixed sequence and inserts a header
 * wherever the valid date changes. The getters let the adapter tell a header from a coupon and
 * find the date or coupon to show.
 */
package com.qualerix.halfoff.ui.shop;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.qualerix.businessmodel.http.ttwz.entity.WZCoupon;

import java.util.ArrayList;
import java.util.List;

public class HalfCouponEntitiy extends SectionEntity<WZCoupon> implements MultiItemEntity{

    private WZCoupon couponInfo;

    private String dateStr;

    /**
     * True only for the header made for the first date group, so the very first section's header
     * can be styled differently from later ones.
     */
    private boolean isTopSection;

    /**
     * Coupon row: dateStr stays null and isTopSection stays false.
     */
    public HalfCouponEntitiy(WZCoupon couponInfo) {
        super(couponInfo);
        this.couponInfo = couponInfo;
    }

    /**
     * Header row: the date text goes to SectionEntity as the header and is also kept in dateStr.
     */
    public HalfCouponEntitiy(boolean isHeader, String dateStr,boolean isTopSection) {
        super(isHeader, dateStr);
        this.dateStr = dateStr;
        this.isTopSection = isTopSection;
    }

    public boolean isTopSection() {
        return isTopSection;
    }

    public String getDateStr() {
        return dateStr;
    }

    public WZCoupon getCouponInfo() {
        return couponInfo;
    }

    /**
     * Headers come from changes against the previous coupon's date, not from distinct dates, so
     * grouped input is expected. Dates A, A, B give [header A (top), A, A, header B, B], while A,
     * B, A gives three headers. Null or empty input returns an empty list.
     */
    public static List<HalfCouponEntitiy> handleData(List<WZCoupon> items){
        List<HalfCouponEntitiy> list = new ArrayList<>();
        if (items == null||items.size() == 0) return list;
        String validDate = items.get(0).getValidDate();
        list.add(new HalfCouponEntitiy(true,validDate,true));
        for (WZCoupon couponInfo : items) {
            if (!validDate.equals(couponInfo.getValidDate())){
                validDate = couponInfo.getValidDate();
                list.add(new HalfCouponEntitiy(true,validDate,false));
            }
            list.add(new HalfCouponEntitiy(couponInfo));
        }
        return list;
    }

    /**
     * Every entry, header or coupon, reports type 0.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
