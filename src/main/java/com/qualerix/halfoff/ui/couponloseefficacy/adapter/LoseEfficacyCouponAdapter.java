/*
 * Renders every coupon entity into one layout with one of two fixed looks, chosen by the entity's
 * type. Type 1 hides the discount and mortgage texts and shows a grey card with the used mark. Any
 * other value shows those texts on a white card with the overdue mark. The label text is a fixed
 * string per branch, not taken from the entity.
 */
package com.qualerix.halfoff.ui.couponloseefficacy.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.couponpage.CouponEntity;

import java.util.List;

public class LoseEfficacyCouponAdapter extends BaseQuickAdapter<CouponEntity, BaseViewHolder> {

    public LoseEfficacyCouponAdapter(@Nullable List<CouponEntity> data) {
        super(R.layout.item_coupon_lose_efficacy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponEntity item) {
        // Makes the detail area a child-click target so the host's child-click listener receives
        // the tap.
        helper.addOnClickListener(R.id.lin_coupon_detail);
        if (item.getType() == 1) {
            helper.setGone(R.id.lin_discount_text, false);
            helper.setGone(R.id.tv_mortgage_text, false);
            helper.setText(R.id.tv_label_text, "5折消费券");
            helper.setBackgroundRes(R.id.view_status_label, R.mipmap.ic_used);
            helper.setBackgroundRes(R.id.lin_root, R.mipmap.bg_coupon_grey);
        } else {
            helper.setGone(R.id.lin_discount_text, true);
            helper.setGone(R.id.tv_mortgage_text, true);
            helper.setText(R.id.tv_label_text, "帕尼尼套餐");
            helper.setBackgroundRes(R.id.view_status_label, R.mipmap.ic_overdue);
            helper.setBackgroundRes(R.id.lin_root, R.mipmap.bg_coupon_white);
        }
    }
}
