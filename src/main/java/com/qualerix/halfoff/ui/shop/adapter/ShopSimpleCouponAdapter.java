/*
 * Binds simple shop coupons, showing the merchant, a value that depends on the coupon type, the
 * valid date range and a free-claim button whose state follows how many coupons remain. Clicks on
 * the button and on the detail area go to the adapter's item-child listener.
 */
package com.qualerix.halfoff.ui.shop.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.businessmodel.http.ttwz.entity.ShopSimpleCoupon;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.utils.CouponUtils;

import java.text.NumberFormat;

public class ShopSimpleCouponAdapter extends BaseQuickAdapter<ShopSimpleCoupon, BaseViewHolder> {
    public ShopSimpleCouponAdapter() {
        super(R.layout.item_shop_simple_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopSimpleCoupon item) {


        helper.setText(R.id.tv_shop_name, item.getMchName());

        // Only type 3 (discount) and type 1 (money off) set the value views.
        switch (item.getType()){
            case 3:
                //折扣
                double earnedDiscount = 1-item.getDiscount();
                if (item.getDiscount() >= 1){
                    helper.setText(R.id.tv_discount_value, "免单");
                    helper.setGone(R.id.tv_dis, false);
                } else {
                    helper.setText(R.id.tv_discount_value, StringUtil.getDiscount(earnedDiscount));
                    helper.setGone(R.id.tv_dis, true);
                }
                helper.setGone(R.id.tv_rmb, false);
                helper.setGone(R.id.tv_coupon_desc, false);
                break;
            case 1:
                helper.setText(R.id.tv_discount_value, NumberFormat.getInstance().format(item.getMoney()));
                helper.setGone(R.id.tv_dis, false);
                helper.setGone(R.id.tv_rmb, true);
                helper.setGone(R.id.tv_coupon_desc, true);

                // A positive threshold shows 满¥ plus that amount; zero or less shows 无门槛.
                if (item.getUseCondition()>0){
                    helper.setText(R.id.tv_coupon_desc, String.format("满¥%1$s可用", NumberFormat.getInstance().format(item.getUseCondition())));
                }else {
                    helper.setText(R.id.tv_coupon_desc, "无门槛");
                }
                break;
        }


        helper.setText(R.id.tv_use_date,
                mContext.getResources().getString(R.string.coupon_date_limit_tip,
                        CouponUtils.formatCouponValidDate(item.getValidFromDate()),
                        CouponUtils.formatCouponValidDate(item.getValidToDate())));

        // Remaining count is sent minus claimed, e.g. 1000 sent and 0 claimed gives 1000, while 10
        // sent and 5 claimed gives 5.
        int remainCount = item.getSendAmount() - item.getGetAmount();

        TextView freeReceiveBtn = helper.getView(R.id.btn_free_coupon);

        if (remainCount > 0){
            freeReceiveBtn.setTextColor(Color.parseColor("#7F51FA"));
            freeReceiveBtn.setText("免费领取");
            freeReceiveBtn.setEnabled(true);
            // Counts above 999 hide the remaining-count label; 999 or fewer show it.
            if (remainCount > 999){
                helper.setGone(R.id.tv_remain_coupon_num, false);
            } else {
                helper.setGone(R.id.tv_remain_coupon_num, true);
                helper.setText(R.id.tv_remain_coupon_num, mContext.getResources().getString(R.string.remain_coupon_num, remainCount));
            }
        } else {
            // Nothing left: the button is greyed, relabelled 已抢光 and disabled, and the count label
            // is hidden.
            freeReceiveBtn.setTextColor(Color.parseColor("#CCCCCC"));
            freeReceiveBtn.setText("已抢光");
            freeReceiveBtn.setEnabled(false);
            helper.setGone(R.id.tv_remain_coupon_num, false);
        }



        helper.addOnClickListener(R.id.btn_free_coupon);
        helper.addOnClickListener(R.id.rl_dtl);


    }
}
