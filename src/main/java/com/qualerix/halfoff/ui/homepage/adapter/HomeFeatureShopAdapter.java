/*
 * Binds featured-shop cards for the home page, filling in the title, merchant name and tag. It
 * offsets the circular shop image past the card's right and bottom edges and picks the card and
 * tag backgrounds from the row's adapter position.
 */
package com.qualerix.halfoff.ui.homepage.adapter;

import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.businessmodel.http.ttwz.entity.ShopActivity;
import com.qualerix.halfoff.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeFeatureShopAdapter extends BaseQuickAdapter<ShopActivity, BaseViewHolder> {

    public HomeFeatureShopAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopActivity item) {

        helper.setText(R.id.tv_title, item.getTitle());

        helper.setText(R.id.tv_shop_name, item.getMchName());

        helper.setText(R.id.tv_shopType, item.getTag());

        CircleImageView shopImg = helper.getView(R.id.iv_shop_img);

        // Negative margins push the image beyond the parent's right and bottom edges by the x20
        // and x26 dimensions, which are converted to pixels for the current screen.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) shopImg.getLayoutParams();
        // The layout params object is changed in place and then set again, so the image is re-laid
        // out with the new margins.
        layoutParams.rightMargin = (-1) * mContext.getResources().getDimensionPixelOffset(R.dimen.x20);
        layoutParams.bottomMargin = (-1) * mContext.getResources().getDimensionPixelOffset(R.dimen.x26);
        shopImg.setLayoutParams(layoutParams);

        Glide.with(mContext).load(item.getImgUrl()).into(shopImg);

        // The adapter position counts any header views, so a header shifts which shop gets which
        // style. Positions 0 to 3 get styles 1 to 4, and every later position reuses style 1.
        switch (helper.getAdapterPosition()) {
            case 0:
                helper.setBackgroundRes(R.id.rl_bg, R.mipmap.bg_rec_type1);
                helper.setBackgroundRes(R.id.tv_shopType, R.mipmap.ic_rec_type1);
                break;

            case 1:
                helper.setBackgroundRes(R.id.rl_bg, R.mipmap.bg_rec_type2);
                helper.setBackgroundRes(R.id.tv_shopType, R.mipmap.ic_rec_type2);
                break;

            case 2:
                helper.setBackgroundRes(R.id.rl_bg, R.mipmap.bg_rec_type3);
                helper.setBackgroundRes(R.id.tv_shopType, R.mipmap.ic_rec_type3);
                break;

            case 3:
                helper.setBackgroundRes(R.id.rl_bg, R.mipmap.bg_rec_type4);
                helper.setBackgroundRes(R.id.tv_shopType, R.mipmap.ic_rec_type4);
                break;

            default:
                helper.setBackgroundRes(R.id.rl_bg, R.mipmap.bg_rec_type1);
                helper.setBackgroundRes(R.id.tv_shopType, R.mipmap.ic_rec_type1);
                break;
        }
    }
}
