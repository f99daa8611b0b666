/*
 * Binds shop images to rows whose layout the caller supplies, showing the image name and loading
 * the picture with a placeholder.
 */
package com.qualerix.halfoff.ui.shop.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.android.libcommon.util.image.transform.RoundCornersTransformation;
import com.qualerix.businessmodel.entity.ShopImg;
import com.qualerix.halfoff.R;

public class ShopGoodsAdapter extends BaseQuickAdapter<ShopImg, BaseViewHolder> {
    private Context context;
    public ShopGoodsAdapter(int layoutResId, Context c) {
        super(layoutResId);
        this.context = c;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopImg item) {
        helper.setText(R.id.tv_desc, item.getName());
        // Centre-crops first and then rounds all four corners, so the corners are cut on the
        // cropped bitmap; the radius comes from the x8 dimension read through the stored context.
        Glide.with(mContext).load(item.getUrl()).placeholder(R.mipmap.ic_placeholder_logo)
                .bitmapTransform(new CenterCrop(mContext), new RoundCornersTransformation(mContext, (int) context.getResources().getDimension(R.dimen.x8), RoundCornersTransformation.CornerType.ALL))
                .into(helper.<ImageView>getView(R.id.iv));
    }
}
