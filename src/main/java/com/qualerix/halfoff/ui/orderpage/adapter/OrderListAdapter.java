/*
 * Shows a list of orders as rows of three kinds, plus an empty row, and picks each row's layout
 * from OrderEntity.getItemType. The constructor maps each row type to one layout. convert then
 * fills that layout with the shop name and logo, plus a usage line or a price summary. It also
 * registers which child views report clicks, so the host's item-child click listener receives
 * them. A row of type 0 matches none of the branches in convert and shows its layout unfilled.
 */
package com.qualerix.halfoff.ui.orderpage.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.android.libcommon.util.image.transform.RoundCornersTransformation;
import com.qualerix.businessmodel.http.ttwz.entity.OrderInfo;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.utils.CouponUtils;

import java.text.NumberFormat;

public class OrderListAdapter extends BaseMultiItemQuickAdapter<OrderEntity, BaseViewHolder> {

    public OrderListAdapter() {
        // Starts with no list of entities; rows are supplied later through the adapter's data
        // setters.
        super(null);
        // Each view id set in convert must exist in the layout registered for that row type.
        addItemType(OrderEntity.TYPE_WZ_AVAILABLE, R.layout.item_wz_coupon_order_list_available);
        addItemType(OrderEntity.TYPE_COUPON_DONE, R.layout.item_coupon_order_list_done);
        addItemType(OrderEntity.TYPE_COUPON_EXPIRED, R.layout.item_wz_coupon_order_list_expired);
        // An order that OrderEntity maps to no type (0) gets an empty row.
        addItemType(0, R.layout.item_order_list_empty);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntity item) {
        // Despite its name, this holds the row type from getItemType, not the order's business
        // category.
        int orderType = item.getItemType();
        OrderInfo orderInfo = item.getOrderInfo();
        // The coupon kind picks the label style in done rows; a null OrderInfo gives 0, which
        // matches no style.
        int type = orderInfo != null ? orderInfo.getType() : 0;
        if (orderType == OrderEntity.TYPE_WZ_AVAILABLE) {
            // Falls back to the merchant name when the branch name is null or empty; the same rule
            // is repeated for each row kind.
            helper.setText(R.id.tv_branch_name, TextUtils.isEmpty(orderInfo.getBranchName()) ? orderInfo.getMchName() : orderInfo.getBranchName());
            ImageView imageView = helper.getView(R.id.iv_branch_logo);
            // The logo shows a placeholder while loading, is center-cropped, then gets every
            // corner rounded with a radius taken from the x12 dimension and truncated to whole
            // pixels.
            Glide.with(mContext).load(orderInfo.getLogoImg())
                      .placeholder(R.mipmap.ic_placeholder_logo)
                      .bitmapTransform(new CenterCrop(mContext),
                              new RoundCornersTransformation(mContext, (int) mContext.getResources().getDimension(R.dimen.x12), RoundCornersTransformation.CornerType.ALL))
                      .into(imageView);
            // An empty tag or the all-day tag 全天 shows only the valid date; any other tag is
            // printed after the date.
            String tag = orderInfo.getTag();
            if (TextUtils.isEmpty(tag)) {
                helper.setText(R.id.tv_usage_detail, String.format("限  %s  使用", CouponUtils.formatCouponValidDate(orderInfo.getValidDate()),
                        CouponUtils.formatWZCouponRangeTime(orderInfo.getRangeFrom()), CouponUtils.formatWZCouponRangeTime(orderInfo.getRangeTo())));
            } else if ("全天".equals(tag)) {
                helper.setText(R.id.tv_usage_detail, String.format("限  %s  使用", CouponUtils.formatCouponValidDate(orderInfo.getValidDate())));
            } else {
                helper.setText(R.id.tv_usage_detail, String.format("限  %s  %s 使用", CouponUtils.formatCouponValidDate(orderInfo.getValidDate()), tag,
                        CouponUtils.formatWZCouponRangeTime(orderInfo.getRangeFrom()), CouponUtils.formatWZCouponRangeTime(orderInfo.getRangeTo())));
            }
            // Only available rows make the QR code clickable; all three kinds register the shop
            // area.
            helper.addOnClickListener(R.id.iv_qr_code).addOnClickListener(R.id.ll_shop);
        } else if (orderType == OrderEntity.TYPE_COUPON_DONE) {
            helper.setText(R.id.tv_branch_name, TextUtils.isEmpty(orderInfo.getBranchName()) ? orderInfo.getMchName() : orderInfo.getBranchName());
            ImageView imageView = helper.getView(R.id.iv_branch_logo);
            Glide.with(mContext).load(orderInfo.getLogoImg())
                      .placeholder(R.mipmap.ic_placeholder_logo)
                      .bitmapTransform(new CenterCrop(mContext),
                              new RoundCornersTransformation(mContext, (int) mContext.getResources().getDimension(R.dimen.x12), RoundCornersTransformation.CornerType.ALL))
                      .into(imageView);
            TextView tvCouponDesc = helper.getView(R.id.tv_coupon_desc);
            // Kind 4 gets a white label on the WZ background, and kinds 1 to 3 get a red label on
            // the simple background; any other kind leaves the label as it was.
            if (type == 4) {
                tvCouponDesc.setBackgroundResource(R.drawable.bg_wz_coupon_normal);
                tvCouponDesc.setTextColor(Color.parseColor("#FFFFFF"));
                tvCouponDesc.setText("5折消费券");
            } else if (type == 1 || type == 2 || type == 3) {
                tvCouponDesc.setBackgroundResource(R.drawable.bg_simple_coupon_normal);
                tvCouponDesc.setTextColor(Color.parseColor("#FF6868"));
                if (type == 1) {
                    double money = orderInfo.getMoney();
                    // NumberFormat uses the default locale and drops trailing zeros, so 20.0 shows
                    // as ¥20代金券 and 12.5 as ¥12.5代金券.
                    tvCouponDesc.setText(String.format("¥%s代金券", NumberFormat.getInstance().format(money)));
                } else if (type == 2) {
                    tvCouponDesc.setText("抵物券");
                } else if (type == 3) {
                    tvCouponDesc.setText(String.format("%s折优惠券", StringUtil.getDiscount(1 - orderInfo.getDiscount())));
                }
            }

            double amount = orderInfo.getAmount();
            double remainAmount = orderInfo.getRemainAmount();

            // The saving is the total minus the remaining amount; amount 100 and remainAmount 50
            // give 总价¥100，优惠¥50. Large values may get grouping separators, such as 1,234.5.
            double discount = amount - remainAmount;
            helper.setText(R.id.tv_usage_detail, String.format("总价¥%s，优惠¥%s", NumberFormat.getInstance().format(amount), NumberFormat.getInstance().format(discount)));
            // Done rows also show the order date, formatted by CouponUtils.
            helper.setText(R.id.tv_order_date, CouponUtils.formatCouponVerifiedDate(orderInfo.getOrderDate()));
            helper.addOnClickListener(R.id.ll_shop);
        } else if (orderType == OrderEntity.TYPE_COUPON_EXPIRED) {
            helper.setText(R.id.tv_branch_name, TextUtils.isEmpty(orderInfo.getBranchName()) ? orderInfo.getMchName() : orderInfo.getBranchName());
            ImageView imageView = helper.getView(R.id.iv_branch_logo);
            Glide.with(mContext).load(orderInfo.getLogoImg())
                      .placeholder(R.mipmap.ic_placeholder_logo)
                      .bitmapTransform(new CenterCrop(mContext),
                              new RoundCornersTransformation(mContext, (int) mContext.getResources().getDimension(R.dimen.x12), RoundCornersTransformation.CornerType.ALL))
                      .into(imageView);
            // Expired rows use the same tag rule as available rows.
            String tag = orderInfo.getTag();
            if (TextUtils.isEmpty(tag)) {
                helper.setText(R.id.tv_usage_detail, String.format("限  %s  使用", CouponUtils.formatCouponValidDate(orderInfo.getValidDate())));
            } else if ("全天".equals(tag)) {
                helper.setText(R.id.tv_usage_detail, String.format("限  %s  使用", CouponUtils.formatCouponValidDate(orderInfo.getValidDate())));
            } else {
                helper.setText(R.id.tv_usage_detail, String.format("限  %s  %s 使用", CouponUtils.formatCouponValidDate(orderInfo.getValidDate()), tag));
            }
            // In expired rows only the shop area reports clicks.
            helper.addOnClickListener(R.id.ll_shop);
        }
    }
}
