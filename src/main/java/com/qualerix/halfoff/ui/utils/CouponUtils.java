/*
 * Static helpers that turn coupon data and raw date, time, opening-hour and distance values into
 * display strings. Each method stands alone. The date helpers return an empty string for empty
 * input and otherwise pass a source pattern, a target pattern and the value to
 * StringUtil.fomatDate.
 */
package com.qualerix.halfoff.ui.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.qualerix.android.libcommon.util.PreciseCalUtil;
import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.businessmodel.http.ttwz.entity.WZCoupon;

/**
 * wz优惠卷相关处理工具类
 */

public class CouponUtils {

    /**
     * (setAmount - getAmount)，小于0时返回0
     */
    public static int getShopWZCouponObtainableAmount(WZCoupon coupon) {

        if (coupon == null) {
            return 0;
        }

        // Example: setAmount 100 and getAmount 30 give 70. getAmount 120 gives -20, which is
        // clamped to 0, and a null coupon also yields 0.
        int num = coupon.getSetAmount() - coupon.getGetAmount();
        return num >= 0 ? num : 0;
    }

    public static String formatCouponValidDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        return StringUtil.fomatDate("yyyy-MM-dd", "yyyy.MM.dd", date);
    }

    public static String formatWZCouponRangeTime(@NonNull String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        return StringUtil.fomatDate("HH:mm:ss", "HH:mm", time);
    }

    /**
     * 格式化 优惠卷使用详情
     */
    public static String formatCouponUsageDtlStr(String total, String originalPrice,String couponAmount,String payAmount) {
        // Arguments fill the four %s slots in order, so callers must pass total, originalPrice,
        // couponAmount and payAmount in that sequence. Null arguments print as null.
        return String.format("原价¥%s，不打折¥%s，优惠¥%s，实付¥%s", total, originalPrice, couponAmount, payAmount);
    }

    public static String formatCouponVerifiedDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        return StringUtil.fomatDate("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", date);
    }

    public static String formatCouponVerifiedDate2(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        return StringUtil.fomatDate("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd   HH:mm", date);
    }

    public static String formatOpeningHours(String opening){
        if(TextUtils.isEmpty(opening)){
            // Null or empty input is returned as is, not converted to an empty string.
            return opening;
        }

        // Only strings shaped HH:mm-HH:mm, with hours 00-23 and minutes 00-59, are rewritten.
        // Anything else is returned unchanged.
        if(opening.matches("^([0-1][0-9]|2[0-3]):([0-5][0-9])-([0-1][0-9]|2[0-3]):([0-5][0-9])$")){
            String[] splitOpening = opening.split("-");
            String startTime = splitOpening[0];
            String endTime = splitOpening[1];
            String[] split_starttime = startTime.split(":");
            String[] split_endtime = endTime.split(":");
            int startHour = Integer.parseInt(split_starttime[0]);
            int endHour = Integer.parseInt(split_endtime[0]);
            // An end hour earlier than the start hour means the range crosses midnight, so
            // 22:00-02:00 becomes 22:00-次日02:00. A later end hour falls through unchanged.
            if(startHour > endHour){
                opening = String.format("%s-次日%s",startTime,endTime);
            } else if(startHour == endHour){
                int startMinute = Integer.parseInt(split_starttime[1]);
                int endMinute = Integer.parseInt(split_endtime[1]);
                // Within the same hour, 08:10-08:40 stays as it is. 08:40-08:10 and the equal
                // 08:00-08:00 are both marked as ending the next day.
                if(startMinute < endMinute){
                    return opening;
                }
                opening = String.format("%s-次日%s",startTime,endTime);
            }
        }
        return opening;
    }

    public static String getDistanceDesc(double distance) {
        double v = distance / 1000;
        String distanceStr;
        // The threshold compares the raw value, so distance is treated as metres. 499 shows the
        // fixed under-500m text. 1234 gives v = 1.234, which is passed to PreciseCalUtil.round
        // with scale 1 before km is appended.
        if (distance < 500) {
            distanceStr = "&lt;500m";
        } else {
            distanceStr = String.format("%skm",PreciseCalUtil.round(v,1));
        }
        return distanceStr;
    }


}
