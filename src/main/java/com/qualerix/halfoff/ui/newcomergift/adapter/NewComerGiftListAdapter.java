/*
 * Binds NewComerGiftMultiEntity rows to one of four coupon layouts, chosen by the gift's type.
 * convert fills the type-specific fields, registers the claim button and the left area as
 * child-click targets for the activity's listener, and then sets the claim button's text, color
 * and enabled state from the gift's getStatus and status. The activity supplies the data through
 * setNewData and reads clicks back by position.
 */
package com.qualerix.halfoff.ui.newcomergift.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.businessmodel.http.ttwz.entity.NewComerGift;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.utils.CouponUtils;

import java.util.List;

public class NewComerGiftListAdapter extends BaseMultiItemQuickAdapter<NewComerGiftMultiEntity, BaseViewHolder> {

    /**
     * Kept from the constructor's context so convert can format localized strings without holding
     * the context.
     */
    private Resources res;

    public NewComerGiftListAdapter(List<NewComerGiftMultiEntity> data, Context context) {
        super(data);
        res = context.getResources();
        // Each type constant returned by getItemType is paired with its layout. The switch in
        // convert must use the same four values.
        addItemType(NewComerGiftMultiEntity.COUPON_TYPE_CASH, R.layout.item_newcomer_gift_cash_coupon);
        addItemType(NewComerGiftMultiEntity.COUPON_TYPE_OBJECT, R.layout.item_newcomer_gift_object_coupon);
        addItemType(NewComerGiftMultiEntity.COUPON_TYPE_DISCOUNT, R.layout.item_newcomer_gift_discount_coupon);
        addItemType(NewComerGiftMultiEntity.COUPON_TYPE_WZ, R.layout.item_newcomer_gift_wz_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewComerGiftMultiEntity item) {

        NewComerGift newComerGift = item.getNewComerGift();

        // Switches on the same value getItemType returns, so each branch only touches views in the
        // layout inflated for that type.
        switch (newComerGift.getType()){
            case NewComerGiftMultiEntity.COUPON_TYPE_CASH:
                helper.setText(R.id.tv_shop_name, newComerGift.getMchName());
                helper.setText(R.id.tv_date_limit, res.getString(R.string.coupon_date_limit_tip,
                        CouponUtils.formatCouponValidDate(newComerGift.getValidFromDate()),
                        CouponUtils.formatCouponValidDate(newComerGift.getValidToDate())));
                // For example, a use condition of 50 fills the threshold template with "50". A
                // value of 0 or below shows the no-threshold text.
                if(newComerGift.getUseCondition() > 0) {
                    helper.setText(R.id.tv_cash_limit, res.getString(R.string.coupon_cash_limit_limit_tip,
                            newComerGift.getUseCondition() + ""));
                }else{
                    helper.setText(R.id.tv_cash_limit, "无门槛");
                }
                helper.setText(R.id.tv_discount_value, newComerGift.getMoney() + "");
                helper.addOnClickListener(R.id.action_obtain);
                helper.addOnClickListener(R.id.rl_left);
                break;

            case NewComerGiftMultiEntity.COUPON_TYPE_DISCOUNT:
                helper.setText(R.id.tv_shop_name, newComerGift.getMchName());
                helper.setText(R.id.tv_date_limit, res.getString(R.string.coupon_date_limit_tip,
                        CouponUtils.formatCouponValidDate(newComerGift.getValidFromDate()),
                        CouponUtils.formatCouponValidDate(newComerGift.getValidToDate())));
                // For example, a discount of 1 or more shows the free-order text and hides the
                // suffix, since setGone with false hides the view. A discount of 0.2 passes 0.8 to
                // StringUtil.getDiscount and shows the suffix.
                if(newComerGift.getDiscount() >= 1){
                    helper.setText(R.id.tv_discount_value, "免单");
                    helper.setGone(R.id.tv_disc_suffix,false);
                }else {
                    helper.setText(R.id.tv_discount_value, StringUtil.getDiscount(1 - newComerGift.getDiscount()) );
                    helper.setGone(R.id.tv_disc_suffix,true);
                }
                helper.setText(R.id.tv_limit_desc, newComerGift.getLimitDesc());
                helper.addOnClickListener(R.id.action_obtain);
                helper.addOnClickListener(R.id.rl_left);
                break;

            case NewComerGiftMultiEntity.COUPON_TYPE_OBJECT:
                helper.setText(R.id.tv_shop_name, newComerGift.getMchName());
                helper.setText(R.id.tv_date_limit, res.getString(R.string.coupon_date_limit_tip,
                        CouponUtils.formatCouponValidDate(newComerGift.getValidFromDate()),
                        CouponUtils.formatCouponValidDate(newComerGift.getValidToDate())));
                helper.setText(R.id.tv_limit_desc, newComerGift.getLimitDesc());
                // Unlike the discount branch, there is no check here for a discount of 1 or more,
                // and 1 - discount is always formatted.
                helper.setText(R.id.tv_discount_value, StringUtil.getDiscount(1 - newComerGift.getDiscount()) );
                helper.addOnClickListener(R.id.action_obtain);
                helper.addOnClickListener(R.id.rl_left);
                break;

            // This layout only shows the merchant name in its title, with no dates or value.
            case NewComerGiftMultiEntity.COUPON_TYPE_WZ:
                helper.setText(R.id.tv_title, newComerGift.getMchName());
                helper.addOnClickListener(R.id.action_obtain);
                helper.addOnClickListener(R.id.rl_left);
                break;
        }

        // Runs for every row after the switch. Both branches set text, enabled state and color, so
        // a recycled holder never keeps the previous row's button state.
        TextView actionView = helper.getView(R.id.action_obtain);
        // getStatus "1": already obtained; status "0": not yet used
        if("1".equals(newComerGift.getGetStatus())){
            actionView.setEnabled(false);
            actionView.setTextColor(Color.parseColor("#CCCCCC"));
            if("0".equals(newComerGift.getStatus())) {
                actionView.setText("已领取");
            }else{
                actionView.setText("已使用");
            }
        }else{
            actionView.setText("免费领取");
            actionView.setEnabled(true);
            actionView.setTextColor(Color.parseColor("#7F51FA"));
        }
    }

}
