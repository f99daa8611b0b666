/*
 * Binds invalid coupons to one of four row layouts chosen by each item's type code. It fills each
 * row's shop name, dates and value text from the item's CouponInfo. The type string given at
 * construction ("used" or "expire") applies to every row. It picks the corner mark image and, for
 * type 4, whether the order date or the validity date is shown. Each layout registers its ll_left
 * view as a child-click target, so the hosting list hears taps through the adapter's child-click
 * listener.
 */
package com.qualerix.halfoff.ui.couponloseefficacy.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.businessmodel.entity.CouponInfo;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.couponloseefficacy.InvalidCoupon;
import com.qualerix.halfoff.ui.utils.CouponUtils;

import java.text.NumberFormat;
import java.util.List;

public class InvalidCouponAdapter extends BaseMultiItemQuickAdapter<InvalidCoupon, BaseViewHolder> {
    /**
     * Compared with equals in convert; the constructor replaces this default with its argument.
     */
    private String type = "";

    public InvalidCouponAdapter(List<InvalidCoupon> data, String type) {
        super(data);
        this.type = type;
        // Each code from 1 to 4 gets its own layout, and the switch in convert handles the same
        // four codes.
        addItemType(1, R.layout.item_invalid_normal_cash_coupon);
        addItemType(2, R.layout.item_invalid_normal_deduction_coupon);
        addItemType(3, R.layout.item_invalid_normal_discount_coupon);
        addItemType(4, R.layout.item_invalid_half_coupon);
    }

    @SuppressWarnings("SpellCheckingInspection")
    @Override
    protected void convert(BaseViewHolder helper, InvalidCoupon item) {
        // Any type other than "used" or "expire" leaves the mark background as it was.
        if (type.equals("used")) {
            helper.setBackgroundRes(R.id.iv_mark, R.mipmap.ic_used);
        } else if (type.equals("expire")) {
            helper.setBackgroundRes(R.id.iv_mark, R.mipmap.ic_overdue);
        }
        CouponInfo couponInfo = item.getCouponInfo();
        switch (item.getItemType()) {
            case 1:
                // The branch name is used when present; an empty or null branch name falls back to
                // the merchant name.
                helper.setText(R.id.tv_shop_name, TextUtils.isEmpty(couponInfo.getBranchName()) ? couponInfo.getMchName() : couponInfo.getBranchName());
                helper.setText(R.id.tv_date_limit, mContext.getString(R.string.coupon_date_limit_tip, CouponUtils.formatCouponValidDate(couponInfo.getValidFromDate()), CouponUtils.formatCouponValidDate(couponInfo.getValidToDate())));
                // A use condition of zero or less shows the no-threshold label "无门槛" instead of a
                // minimum spend.
                if (couponInfo.getUseCondition() > 0) {
                    // NumberFormat.getInstance follows the default locale, so 1234.5 may render
                    // with grouping as "1,234.5".
                    NumberFormat numberFormat = NumberFormat.getInstance();
                    helper.setText(R.id.tv_cash_limit, mContext.getString(R.string.coupon_cash_limit_limit_tip, numberFormat.format(couponInfo.getUseCondition())));
                } else {
                    helper.setText(R.id.tv_cash_limit, "无门槛");
                }
                NumberFormat numberFormat = NumberFormat.getInstance();
                helper.setText(R.id.tv_discount_value, numberFormat.format(couponInfo.getMoney()));
                helper.addOnClickListener(R.id.ll_left);
                break;
            case 2:
            case 3:
                helper.setText(R.id.tv_shop_name, TextUtils.isEmpty(couponInfo.getBranchName()) ? couponInfo.getMchName() : couponInfo.getBranchName());
                helper.setText(R.id.tv_date_limit, mContext.getString(R.string.coupon_date_limit_tip, CouponUtils.formatCouponValidDate(couponInfo.getValidFromDate()), CouponUtils.formatCouponValidDate(couponInfo.getValidToDate())));
                // A discount of 1 or more shows as a free order and hides the suffix, since
                // setGone with false hides the view. Otherwise the remaining fraction goes to
                // StringUtil; for example, a discount of 0.3 passes 0.7.
                if (couponInfo.getDiscount() >= 1) {
                    helper.setText(R.id.tv_discount_value, "免单");
                    helper.setGone(R.id.tv_disc_suffix, false);
                } else {
                    helper.setText(R.id.tv_discount_value, StringUtil.getDiscount(1 - couponInfo.getDiscount()));
                    helper.setGone(R.id.tv_disc_suffix, true);
                }
                helper.addOnClickListener(R.id.ll_left);
                break;
            case 4:
                helper.setText(R.id.tv_title, TextUtils.isEmpty(couponInfo.getBranchName()) ? couponInfo.getMchName() : couponInfo.getBranchName());
                String validDate;
                // Used coupons show the date of the order they were spent on; every other type
                // shows the validity date.
                if (type.equals("used")) {
                    validDate = CouponUtils.formatCouponValidDate(couponInfo.getOrderDate());
                } else {
                    validDate = CouponUtils.formatCouponValidDate(couponInfo.getValidDate());
                }
                String tag = couponInfo.getTag();
                // An empty tag and the all-day tag "全天" give the same text. Any other tag goes
                // after the date, so tag "11:00-14:00" yields "限  <date>  11:00-14:00 使用".
                if (TextUtils.isEmpty(tag)) {
                    helper.setText(R.id.txt_desc, String.format("限  %s  使用", validDate));
                } else {
                    if ("全天".equals(tag)) {
                        helper.setText(R.id.txt_desc, String.format("限  %s  使用", validDate));
                    } else {
                        helper.setText(R.id.txt_desc, String.format("限  %s  %s 使用", validDate, tag));
                    }
                }
                helper.addOnClickListener(R.id.ll_left);
                break;
        }
    }
}
