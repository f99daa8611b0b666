/*
 * Binds used coupons to list rows, choosing one of four layouts by the wrapped coupon's type code.
 * Each row shows the merchant name and a logo loaded through the caller-supplied Glide
 * RequestManager, with a placeholder and a center crop. It also shows a title and a condition
 * label that depend on the type, a usage-detail line that CouponUtils builds from four fee fields,
 * and the order date as the time of use. All four branches fill the same view ids, so each layout
 * has to provide them.
 */
package com.qualerix.halfoff.ui.coupon.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.businessmodel.entity.CouponInfo;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.utils.CouponUtils;

import java.text.NumberFormat;
import java.util.List;

public class UsedCouponAdapter extends BaseMultiItemQuickAdapter<CouponInfoMultipleEntity, BaseViewHolder> {

    /**
     * Supplied by the caller and shared by every row bind; every logo load goes through it.
     */
    private RequestManager imgRequestManager;

    public UsedCouponAdapter(List<CouponInfoMultipleEntity> data, RequestManager imgRequestManager) {
        super(data);
        this.imgRequestManager = imgRequestManager;
        // Each type code gets its own layout. convert handles only these four codes, so a coupon
        // of any other type gets none of its views set.
        addItemType(CouponInfoMultipleEntity.COUPON_TYPE_CASH, R.layout.item_used_coupon_cash);
        addItemType(CouponInfoMultipleEntity.COUPON_TYPE_OBJECT, R.layout.item_used_coupon_object);
        addItemType(CouponInfoMultipleEntity.COUPON_TYPE_DISCOUNT, R.layout.item_used_coupon_discount);
        addItemType(CouponInfoMultipleEntity.COUPON_TYPE_WZ, R.layout.item_used_coupon_wz);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponInfoMultipleEntity item) {
        CouponInfo couponInfo = item.getCouponInfo();
        switch (item.getItemType()) {
            case CouponInfoMultipleEntity.COUPON_TYPE_DISCOUNT:
                helper.setText(R.id.tv_shop_name, couponInfo.getMchName());
                ImageView ivDiscountImg = helper.getView(R.id.iv_shop_img);
                imgRequestManager
                        .load(couponInfo.getLogoImg())
                        .placeholder(R.mipmap.placeholde_shop_img_72)
                        .bitmapTransform(new CenterCrop(mContext))
                        .into(ivDiscountImg);
                // The discount is the fraction taken off, and it is shown in the tenths style used
                // for Chinese discounts. For example, discount 0.2 gives 10 × 0.8 = 8, shown as
                // "8折优惠券", and 0.15 gives 8.5. NumberFormat uses the default locale and prints no
                // trailing zeros, so 8.0 appears as 8.
                double discount = couponInfo.getDiscount();
                helper.setText(R.id.tv_coupon_name, String.format("%s折优惠券",
                        NumberFormat.getInstance().format(10 * (1 - discount))));
                // Code 1 labels a partial-order discount and code 2 a whole-order discount. Any
                // other value leaves the label empty.
                int discountType = couponInfo.getDiscountType();
                String discountTypeStr = "";
                if (discountType == 1) {
                    discountTypeStr = "[部分打折]";
                } else if (discountType == 2) {
                    discountTypeStr = "[全单打折]";
                }
                // The text is set on both paths, so a recycled row never keeps an earlier coupon's
                // label. Passing true to setGone shows the view, and false hides it as GONE.
                if (!TextUtils.isEmpty(discountTypeStr)) {
                    helper.setText(R.id.tv_usage_condition, discountTypeStr);
                    helper.setGone(R.id.tv_usage_condition, true);
                } else {
                    helper.setText(R.id.tv_usage_condition, discountTypeStr);
                    helper.setGone(R.id.tv_usage_condition, false);
                }
                // Every branch builds this line the same way, from the fee, non-discount fee,
                // discount fee and must-fee fields.
                helper.setText(R.id.tv_usage_detail, CouponUtils.formatCouponUsageDtlStr(couponInfo.getFee(),
                        couponInfo.getNodiscountFee(), couponInfo.getDiscountFee(), couponInfo.getMustFee()));
                helper.setText(R.id.tv_use_time, String.format("使用时间：%s", couponInfo.getOrderDate()));
                break;
            case CouponInfoMultipleEntity.COUPON_TYPE_CASH:
                helper.setText(R.id.tv_shop_name, couponInfo.getMchName());
                ImageView ivCashImg = helper.getView(R.id.iv_shop_img);
                imgRequestManager
                        .load(couponInfo.getLogoImg())
                        .placeholder(R.mipmap.placeholde_shop_img_72)
                        .bitmapTransform(new CenterCrop(mContext))
                        .into(ivCashImg);
                // The face value and the minimum spend use the same formatting. For example, money
                // 20.0 and condition 100.0 give "¥20代金券" and "[满¥100使用]", meaning the coupon can
                // be used once ¥100 is spent.
                double money = couponInfo.getMoney();
                helper.setText(R.id.tv_coupon_name, String.format("¥%s代金券",
                        NumberFormat.getInstance().format(money)));
                double useCondition = couponInfo.getUseCondition();
                helper.setText(R.id.tv_usage_condition, String.format("[满¥%s使用]",
                        NumberFormat.getInstance().format(useCondition)));
                helper.setText(R.id.tv_usage_detail, CouponUtils.formatCouponUsageDtlStr(couponInfo.getFee(),
                        couponInfo.getNodiscountFee(), couponInfo.getDiscountFee(), couponInfo.getMustFee()));
                helper.setText(R.id.tv_use_time, String.format("使用时间：%s", couponInfo.getOrderDate()));
                break;
            case CouponInfoMultipleEntity.COUPON_TYPE_OBJECT:
                helper.setText(R.id.tv_shop_name, couponInfo.getMchName());
                ImageView ivObjectImg = helper.getView(R.id.iv_shop_img);
                imgRequestManager
                        .load(couponInfo.getLogoImg())
                        .placeholder(R.mipmap.placeholde_shop_img_72)
                        .bitmapTransform(new CenterCrop(mContext))
                        .into(ivObjectImg);
                // Object coupons use a fixed title and a fixed condition text, and read no amount
                // from the coupon.
                helper.setText(R.id.tv_coupon_name, "抵物券");
                helper.setText(R.id.tv_usage_condition, "[使用条件]");
                helper.setText(R.id.tv_usage_detail, CouponUtils.formatCouponUsageDtlStr(couponInfo.getFee(),
                        couponInfo.getNodiscountFee(), couponInfo.getDiscountFee(), couponInfo.getMustFee()));
                helper.setText(R.id.tv_use_time, String.format("使用时间：%s", couponInfo.getOrderDate()));
                break;
            case CouponInfoMultipleEntity.COUPON_TYPE_WZ:
                helper.setText(R.id.tv_shop_name, couponInfo.getMchName());
                ImageView ivWzImg = helper.getView(R.id.iv_shop_img);
                imgRequestManager
                        .load(couponInfo.getLogoImg())
                        .placeholder(R.mipmap.placeholde_shop_img_72)
                        .bitmapTransform(new CenterCrop(mContext))
                        .into(ivWzImg);
                // Uses the same labels as the discount branch. Here the empty case only hides the
                // view and does not set its text.
                int discountTypeWz = couponInfo.getDiscountType();
                String discountTypeStrWz = "";
                if (discountTypeWz == 1) {
                    discountTypeStrWz = "[部分打折]";
                } else if (discountTypeWz == 2) {
                    discountTypeStrWz = "[全单打折]";
                }
                if (!TextUtils.isEmpty(discountTypeStrWz)) {
                    helper.setText(R.id.tv_usage_condition, discountTypeStrWz);
                    helper.setGone(R.id.tv_usage_condition, true);
                } else {
                    helper.setGone(R.id.tv_usage_condition, false);
                }
                helper.setText(R.id.tv_usage_detail, CouponUtils.formatCouponUsageDtlStr(couponInfo.getFee(),
                        couponInfo.getNodiscountFee(), couponInfo.getDiscountFee(), couponInfo.getMustFee()));
                helper.setText(R.id.tv_use_time, String.format("使用时间：%s", couponInfo.getOrderDate()));
                break;
        }
    }
}
