/*
 * Binds home-page shop category cells: each cell shows its tag text and an icon loaded by Glide
 * with a shared placeholder and error image. One fixed tag label switches the icon to a bundled
 * resource instead of the category's logo URL.
 */
package com.qualerix.halfoff.ui.homepage.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.businessmodel.entity.ShopType;
import com.qualerix.halfoff.R;

public class ShopTypeHomeAdapter extends BaseQuickAdapter<ShopType, BaseViewHolder> {

    public ShopTypeHomeAdapter() {
        super(R.layout.item_home_shop_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopType item) {

        helper.setText(R.id.tv, item.getTag());

        // Equality with the fixed label decides the icon source; every other tag loads its own
        // logo.
        if (item.getTag().equals("更多分类")) {
            // The resource id is boxed so Glide loads it as a drawable resource. dontAnimate turns
            // off the fade, so recycled cells swap icons without a transition.
            Glide.with(mContext)
                    .load(Integer.valueOf(R.mipmap.ic_all_shop_type))
                    .placeholder(R.mipmap.placeholde_shop_img_72)
                    .error(R.mipmap.placeholde_shop_img_72)
                    .dontAnimate()
                    .into((ImageView) helper.getView(R.id.iv));
        }else{
            Glide.with(mContext)
                    .load(item.getLogo())
                    .placeholder(R.mipmap.placeholde_shop_img_72)
                    .error(R.mipmap.placeholde_shop_img_72)
                    .dontAnimate()
                    .into((ImageView) helper.getView(R.id.iv));
        }
    }
}
