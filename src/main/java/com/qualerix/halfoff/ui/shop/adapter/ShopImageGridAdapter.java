/*
 * Binds shop images into a fixed grid cell layout, centre-cropping each picture and captioning it
 * only when it has a name.
 */
package com.qualerix.halfoff.ui.shop.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.businessmodel.entity.ShopImg;
import com.qualerix.halfoff.R;

public class ShopImageGridAdapter extends BaseQuickAdapter<ShopImg, BaseViewHolder> {
    
    public ShopImageGridAdapter() {
        super(R.layout.item_shop_img_grid);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopImg item) {
        Glide.with(mContext).load(item.getUrl()).placeholder(R.mipmap.ic_placeholder_goods_mini)
                .transform(new CenterCrop(mContext))
                .into((ImageView) helper.getView(R.id.iv));

        // An empty name only hides the caption, so the cell keeps its size across recycled rows.
        if (StringUtil.isNotEmpty(item.getName())) {
            helper.setVisible(R.id.tv_desc, true);
            helper.setText(R.id.tv_desc, item.getName());
        } else {
            helper.setVisible(R.id.tv_desc, false);
        }

    }
}
