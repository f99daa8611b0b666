/*
 * Shows each coupon waiting to be received with its name, a ¥-prefixed amount, and a description
 * and button label chosen by coupon type. The button and the detail area are registered as
 * child-click targets for the owner's listener.
 */
package com.qualerix.halfoff.ui.couponpage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.businessmodel.entity.ToReceiveCoupon;
import com.qualerix.halfoff.R;

/**
 * 待领取优惠卷列表adapter
 */
public class ToReceiveAdapter extends BaseQuickAdapter<ToReceiveCoupon, BaseViewHolder> {

    public ToReceiveAdapter() {
        super(R.layout.item_wait_receive);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToReceiveCoupon item) {
        helper.setText(R.id.tv_name, item.getName());
        // The amount text is always set, even for rows that hide it below.
        helper.setText(R.id.tv_money, "¥" + item.getAmount());
        int type = item.getType();
        // Type 1 is a purchase coupon: the button reads 购买 (buy) and the price stays visible. Any
        // other type is obtained by sharing on WeChat, so the button reads 分享 (share) and the
        // amount is gone.
        if (type == 1) {
            helper.setText(R.id.tv_desc, "购买后可前往店铺页面抢名额");
            helper.setText(R.id.btn, "购买");
            helper.setGone(R.id.tv_money, true);
        } else {
            helper.setText(R.id.tv_desc, "此券微信分享成功后即可免费获得");
            helper.setText(R.id.btn, "分享");
            helper.setGone(R.id.tv_money, false);
        }
        helper.addOnClickListener(R.id.btn);
        helper.addOnClickListener(R.id.ll_coupon_dtl);
    }
}
