/*
 * Binds each ShopActivity row of a quick-adapter list: the merchant name and title share one text
 * view, the summary fills another, and Glide loads the image URL into the row's ImageView.
 */
package com.qualerix.halfoff.ui.featuredshop.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.businessmodel.http.ttwz.entity.ShopActivity;
import com.qualerix.halfoff.R;

public class FeaturedShopAdapter extends BaseQuickAdapter<ShopActivity, BaseViewHolder> {

    public FeaturedShopAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopActivity item) {
        // Joined with a hyphen, so merchant "Cafe" and title "Lunch deal" show as "Cafe-Lunch
        // deal"; a null part is rendered as the text "null".
        helper.setText(R.id.tv_shop_and_title, item.getMchName() + "-" + item.getTitle());

        helper.setText(R.id.tv_summary, item.getSummary());


        ImageView imgView = helper.getView(R.id.iv_img);
        Glide.with(mContext).load(item.getImgUrl()).into(imgView);
    }
}
