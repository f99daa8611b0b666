/*
 * Binds a sectioned coupon list in which header rows show a date and content rows show one coupon
 * with its remaining count and action buttons. Header rows go through convertHead, which builds a
 * day label with formatDayFriendlyDesc; content rows go through convert. Login state, a
 * distribution flag and a count are held as adapter state through setters and read only while
 * binding sold-out rows, so they should be set before the list is refreshed.
 */
package com.qualerix.halfoff.ui.shop.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.businessmodel.http.ttwz.entity.WZCoupon;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.shop.HalfCouponEntitiy;
import com.qualerix.halfoff.ui.utils.CouponUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HalfCouponAdapter extends BaseSectionQuickAdapter<HalfCouponEntitiy, BaseViewHolder> {



    public HalfCouponAdapter(List<HalfCouponEntitiy> data) {
        // The first layout is for coupon rows and the second for date section headers.
        super(R.layout.item_shop_half_coupon, R.layout.item_half_counpon_top_section, data);
    }

    public HalfCouponAdapter() {
        this(null);
    }

    private boolean isUserLogined = false;

    private boolean isDistribution = false;

    private int branchWZECount;


    @Override
    protected void convertHead(BaseViewHolder helper, HalfCouponEntitiy item) {
        // The header date is expected as yyyy-MM-dd, the same pattern passed to both the label and
        // the MM-dd formatting.
        String date = item.getDateStr();
        String dayDesc = formatDayFriendlyDesc(date, "yyyy-MM-dd", Calendar.getInstance());

        // With a label the header reads "MM-dd  明天"; with an empty label (past or too far ahead)
        // only MM-dd is shown.
        if (!TextUtils.isEmpty(dayDesc)){
            dayDesc = String.format("%s  %s", StringUtil.fomatDate("yyyy-MM-dd", "MM-dd", date), dayDesc);
        } else {
            dayDesc = StringUtil.fomatDate("yyyy-MM-dd", "MM-dd", date);
        }

        helper.setText(R.id.tv_date, dayDesc);

        View dividerView = helper.getView(R.id.divider);
        // The top section hides its divider so no line is drawn above the first header.
        if (item.isTopSection()){
            dividerView.setVisibility(View.GONE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, since that field runs from Sunday as 1 to
     * Saturday as 7.
     */
    private static final String[] weekDesc = new String[]{
            "周日",
            "周一",
            "周二",
            "周三",
            "周四",
            "周五",
            "周六",
    };

    /**
     * Mutates currentDate while stepping through day boundaries, so callers must pass a fresh
     * Calendar. An empty input or a string that fails to parse is returned unchanged.
     */
    private String formatDayFriendlyDesc(String dateString, String pattern, Calendar currentDate){
        if (TextUtils.isEmpty(dateString)){
            return dateString;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            Date appointmentDay = sdf.parse(dateString);
            Calendar appointmentDayCalendar = Calendar.getInstance();
            appointmentDayCalendar.setTime(appointmentDay);
            // The parsed time is midnight of the target day, so each check below compares that
            // midnight against an end-of-day boundary.
            long targetDayTimeMillis = appointmentDayCalendar.getTimeInMillis();
            int currentYear = currentDate.get(Calendar.YEAR);
            int currentMonth = currentDate.get(Calendar.MONTH);
            int currentDay = currentDate.get(Calendar.DAY_OF_MONTH);
            currentDate.set(currentYear, currentMonth, currentDay, 0,0,0);
            currentDate.set(Calendar.MILLISECOND, 0);
            // Anything before today's midnight is in the past and gets no label.
            if (targetDayTimeMillis < currentDate.getTimeInMillis()){
                return "";
            }
            currentDate.set(Calendar.HOUR_OF_DAY, 23);
            currentDate.set(Calendar.MINUTE, 59);
            currentDate.set(Calendar.SECOND, 59);
            if (targetDayTimeMillis <= currentDate.getTimeInMillis()){
                return "今天";
            }


            // Moves the 23:59:59 boundary forward one day at a time, so each step covers exactly
            // one more calendar day.
            currentDate.add(Calendar.DAY_OF_MONTH, 1);
            if (targetDayTimeMillis <= currentDate.getTimeInMillis()){
                return "明天";
            }

            currentDate.add(Calendar.DAY_OF_MONTH, 1);
            if (targetDayTimeMillis <= currentDate.getTimeInMillis()){
                return "后天";
            }

            // Resets only year, month and day, keeping the 23:59:59 time set earlier, so the
            // boundary goes back to the end of today.
            currentDate.set(currentYear, currentMonth, currentDay);

            int daysOfCurrentWeek = 7;

            int dateOfWeekFromSunday = currentDate.get(Calendar.DAY_OF_WEEK);
            // Days until the coming Sunday: on a Wednesday (4) this is 7 - 3 = 4, giving Sunday
            // 23:59:59; on a Sunday (1) it is 7, the following Sunday.
            int daysAddToNextSunday = daysOfCurrentWeek - (dateOfWeekFromSunday - 1);

            currentDate.add(Calendar.DAY_OF_MONTH, daysAddToNextSunday);
            // Only dates at least three days ahead reach here, so with today a Wednesday a
            // Saturday target becomes 本周六 and the Sunday becomes 本周日.
            if (targetDayTimeMillis <= currentDate.getTimeInMillis()){
                int targetDateOfWeekFromSunday = appointmentDayCalendar.get(Calendar.DAY_OF_WEEK);
                if (targetDateOfWeekFromSunday >= 1 && targetDateOfWeekFromSunday <= 7){
                    return String.format("本%s", weekDesc[targetDateOfWeekFromSunday - 1]);
                }
                return "";
            }
            // 下周
            currentDate.add(Calendar.DAY_OF_MONTH, daysOfCurrentWeek);
            // One week past the coming Sunday's boundary; a target in that span is labelled 下 plus
            // its weekday, and anything later gets no label.
            if (targetDayTimeMillis <= currentDate.getTimeInMillis()){

                int targetDateOfWeekFromSunday = appointmentDayCalendar.get(Calendar.DAY_OF_WEEK);

                if (targetDateOfWeekFromSunday >= 1 && targetDateOfWeekFromSunday <= 7){
                    return String.format("下%s", weekDesc[targetDateOfWeekFromSunday - 1]);
                }
                return "";
            }
            return "";

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateString;
    }


    @Override
    protected void convert(BaseViewHolder helper, HalfCouponEntitiy item) {


        // Registers child clicks so the adapter's item-child click listener receives taps on both
        // buttons.
        helper.addOnClickListener(R.id.btn_bot_coupon);
        helper.addOnClickListener(R.id.btn_ask_help);

        WZCoupon wzCoupon = item.getCouponInfo();

        String tag = wzCoupon.getTag();
        if (!TextUtils.isEmpty(tag)){
            // The 全天 tag is hidden, as is an empty tag; any other tag is shown.
            if ("全天".equals(tag)){
                helper.setGone(R.id.tv_tag, false);
            } else {
                helper.setText(R.id.tv_tag, tag);
                helper.setGone(R.id.tv_tag, true);
            }
        } else {
            helper.setGone(R.id.tv_tag, false);
        }

        // How many of this coupon can still be claimed; zero or less switches the row to its
        // sold-out look.
        int canReceiveCount = CouponUtils.getShopWZCouponObtainableAmount(wzCoupon);

        TextView availableCouponDescTv = helper.getView(R.id.tv_available_amount_desc);

        // Available: shows the claim button and the remaining count in dark text, hides the help
        // button, and colours the tag purple.
        if (canReceiveCount > 0){
            helper.setGone(R.id.btn_bot_coupon, true);
            availableCouponDescTv.setText(String.format(Locale.getDefault(), "仅剩%d个", canReceiveCount));
            availableCouponDescTv.setTextColor(Color.parseColor("#353535"));
            helper.setGone(R.id.btn_ask_help, false);
            helper.setTextColor(R.id.tv_tag, Color.parseColor("#7F51FA"));
        } else {
            // Sold out: hides the claim button and greys out the status text and tag.
            helper.setGone(R.id.btn_bot_coupon, false);
            availableCouponDescTv.setText("已抢光");
            helper.setTextColor(R.id.tv_tag, Color.parseColor("#888888"));

            availableCouponDescTv.setTextColor(Color.parseColor("#888888"));

            // The login state, distribution flag and branch count set through the setters are read
            // only in this sold-out branch.
            if (isUserLogined){
                if (isDistribution){
                    helper.setGone(R.id.btn_ask_help, false);
                } else {
                    if (branchWZECount > 0){
                        helper.setGone(R.id.btn_ask_help, false);
                    } else {
                        helper.setGone(R.id.btn_ask_help, false);
                    }
                }
            } else {
                helper.setGone(R.id.btn_ask_help, false);
            }
        }


    }

    public void setUserLogined(boolean userLogined) {
        isUserLogined = userLogined;
    }

    public void setDistribution(boolean distribution) {
        isDistribution = distribution;
    }

    public void setBranchWZECount(int branchWZECount) {
        this.branchWZECount = branchWZECount;
    }
}
