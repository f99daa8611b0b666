/*
 * Fills each row of a shop list with its branch name and makes the call, GPS and navigation views
 * child-click targets, handled by the owner's child-click listener. A flag passed at construction
 * decides for every row whether the navigation arrow is shown.
 */
package com.qualerix.halfoff.ui.couponpage.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.businessmodel.http.ttwz.entity.CouponApplyShop;
import com.qualerix.halfoff.R;

import java.util.List;

public class CouponApplyShopAdapter extends BaseQuickAdapter<CouponApplyShop, BaseViewHolder> {
    /**
     * 是否可以跳转到shop dtl页面
     */
    private boolean canIntentToShopDtlPage = false;

    public CouponApplyShopAdapter(@Nullable List<CouponApplyShop> data, boolean canIntentToShopDtlPage) {
        super(R.layout.apply_shop_item, data);
        this.canIntentToShopDtlPage = canIntentToShopDtlPage;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CouponApplyShop item) {
        helper.setText(R.id.tv_shop_name, item.getBranchName());

        // Registering these children routes their taps to the adapter's child-click listener
        // rather than to the row click.
        helper.addOnClickListener(R.id.btn_call);
        helper.addOnClickListener(R.id.btn_gps);
        helper.addOnClickListener(R.id.ll_shop_navi);
        // In this library setGone(id, true) keeps the view visible, so the arrow shows only when
        // shop detail navigation is allowed and is gone otherwise.
        helper.setGone(R.id.iv_shop_navi_arrow, canIntentToShopDtlPage);
    }

}
