/*
 * Binds owned coupons to five row layouts chosen by each entity's item type: cash, deduction,
 * discount, bound half-price and half-price coupons. convert reads the UserCouponInfo of the
 * entity and fills in the merchant or branch name, the validity dates, and either a usage
 * threshold, discount text or tag-based description. It then registers the tappable parts of each
 * layout so the owner's child-click listener can react. Half-price rows get click targets only and
 * never touch coupon info.
 */
package com.qualerix.halfoff.ui.couponpage.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.businessmodel.http.ttwz.entity.UserCouponInfo;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.couponpage.OwnedCouponEntity;
import com.qualerix.halfoff.ui.utils.CouponUtils;

import java.text.NumberFormat;
import java.util.List;

public class OwnedCouponListAdapter extends BaseMultiItemQuickAdapter<OwnedCouponEntity, BaseViewHolder> {

    /**
     * Resources taken from the constructor's context, used for the formatted date and threshold
     * strings.
     */
    private Resources res;

    public OwnedCouponListAdapter(List<OwnedCouponEntity> data, Context ctx) {
        super(data);
        res = ctx.getResources();

        addItemType(OwnedCouponEntity.TYPE_CASH_COUPON, R.layout.item_owned_noraml_cash_coupon);
        addItemType(OwnedCouponEntity.TYPE_DEDECTION_COUPON, R.layout.item_owned_noraml_deduction_coupon);
        addItemType(OwnedCouponEntity.TYPE_DISCOUNT_COUPON, R.layout.item_owned_normal_discount_coupon);
        addItemType(OwnedCouponEntity.TYPE_HALF_BIND_COUPON, R.layout.item_owned_half_bind_coupon);
        addItemType(OwnedCouponEntity.TYPE_HALF_COUPON, R.layout.item_owned_half_coupon);
    }

    @Override
    protected void convert(BaseViewHolder holder, OwnedCouponEntity item) {
        int itemType = item.getItemType();
        // Half-price rows return early after registering clicks, so their coupon info is never
        // read and may be absent.
        if (itemType == OwnedCouponEntity.TYPE_HALF_COUPON) {
            holder.addOnClickListener(R.id.ll_left);
            holder.addOnClickListener(R.id.btn_check_shop);
            return;
        }

        UserCouponInfo couponInfo = item.getCouponInfo();
        // There is no default branch: a type outside the four handled here keeps its layout's
        // static content.
        switch (itemType) {
            case OwnedCouponEntity.TYPE_CASH_COUPON:
                holder.setText(R.id.tv_shop_name, couponInfo.getMchName());
                holder.setText(R.id.tv_date_limit,
                        res.getString(R.string.coupon_date_limit_tip, CouponUtils.formatCouponValidDate(couponInfo.getValidFromDate()),
                                CouponUtils.formatCouponValidDate(couponInfo.getValidToDate())));

                // A positive threshold is formatted with the default locale, e.g. 1500 becomes
                // "1,500" in an English locale; zero or negative shows 无门槛 (no threshold).
                if (couponInfo.getUseCondition() > 0) {
                    holder.setText(R.id.tv_cash_limit, res.getString(R.string.coupon_cash_limit_limit_tip,
                            NumberFormat.getInstance().format(couponInfo.getUseCondition())));
                } else {
                    holder.setText(R.id.tv_cash_limit, "无门槛");
                }

                holder.setText(R.id.tv_discount_value, NumberFormat.getInstance().format(couponInfo.getMoney()));

                holder.addOnClickListener(R.id.rl_qr);
                holder.addOnClickListener(R.id.rl_left);
                break;

            // Deduction and discount coupons share the same view ids, so one binding serves both
            // layouts.
            case OwnedCouponEntity.TYPE_DEDECTION_COUPON:
            case OwnedCouponEntity.TYPE_DISCOUNT_COUPON:
                holder.setText(R.id.tv_shop_name, couponInfo.getMchName());
                holder.setText(R.id.tv_date_limit,
                        res.getString(R.string.coupon_date_limit_tip, CouponUtils.formatCouponValidDate(couponInfo.getValidFromDate()),
                                CouponUtils.formatCouponValidDate(couponInfo.getValidToDate())));
                holder.setText(R.id.tv_limit_desc, couponInfo.getLimitDesc());

                // A discount of 1 or more shows 免单 (free) and hides the suffix. Otherwise the
                // complement is passed on, e.g. discount 0.2 sends 0.8 to StringUtil.getDiscount,
                // and the suffix stays visible.
                if (couponInfo.getDiscount() >= 1) {
                    holder.setText(R.id.tv_discount_value, "免单");
                    holder.setGone(R.id.tv_dis_suffix, false);
                } else {
                    holder.setText(R.id.tv_discount_value, StringUtil.getDiscount(1.0 - couponInfo.getDiscount()));
                    holder.setGone(R.id.tv_dis_suffix, true);
                }

                holder.addOnClickListener(R.id.ll_qr);
                holder.addOnClickListener(R.id.rl_left);

                break;

            case OwnedCouponEntity.TYPE_HALF_BIND_COUPON:
                // The title prefers the branch name and falls back to the merchant name when the
                // branch name is null or empty.
                String titleRes = TextUtils.isEmpty(couponInfo.getBranchName()) ? couponInfo.getMchName() : couponInfo.getBranchName();
                holder.setText(R.id.tv_title, titleRes);

                String tag = couponInfo.getTag();
                // The description inserts the tag between the date and 使用 unless it is empty or 全天
                // (all day). For example, tag 午市 gives "限  <date>  午市 使用", while 全天 gives "限
                // <date>  使用".
                if (TextUtils.isEmpty(tag)) {
                    holder.setText(R.id.txt_desc, String.format("限  %s  使用", CouponUtils.formatCouponValidDate(couponInfo.getValidDate())));
                } else {
                    if ("全天".equals(tag)) {//不要显示全天
                        holder.setText(R.id.txt_desc, String.format("限  %s  使用", CouponUtils.formatCouponValidDate(couponInfo.getValidDate())));
                    } else {
                        holder.setText(R.id.txt_desc, String.format("限  %s  %s 使用", CouponUtils.formatCouponValidDate(couponInfo.getValidDate()), tag));
                    }

                }

                holder.addOnClickListener(R.id.ll_left);
                holder.addOnClickListener(R.id.ll_qr);
                break;
        }
    }
}
