/*
 * Binds shop list rows, which can come from more than one layout: optional views are looked up
 * first and are set only when the layout has them. Distance is shown only when showDistance is on
 * and both client coordinates are set, and it is computed from the client position to the shop
 * position. The logo's placeholder depends on whether the layout has a summary view, and the
 * per-person price is formatted with the device locale's number grouping.
 */
package com.qualerix.halfoff.ui.homepage.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.businessmodel.http.ttwz.entity.ShopInfo;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.utils.CouponUtils;
import com.qualerix.halfoff.utils.map.Map2Util;

import java.text.NumberFormat;
import java.util.Locale;

public class ShopAdapter extends BaseQuickAdapter<ShopInfo, BaseViewHolder> {

    /**
     * Starts false, so distance stays hidden until it is enabled.
     */
    private boolean showDistance;

    /**
     * An empty string means the client location is unknown, which hides the distance text.
     */
    private String clientLat = "";
    private String clientLng = "";

    public ShopAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setShowDistance(boolean showDistance) {
        // The list is redrawn only when the flag actually changes, which avoids needless
        // rebinding.
        if (this.showDistance != showDistance){
            this.showDistance = showDistance;
            notifyDataSetChanged();
        }
    }

    /**
     * No refresh happens here; new coordinates show on the next bind or notify.
     */
    public void setClientLngLat(String lng, String lat) {
        clientLng = lng;
        clientLat = lat;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopInfo item) {
        boolean hasTvSummary = false;
        View tvSummary = helper.getView(R.id.tv_summary);
        // getView returns null when the layout lacks the id, and that result is what tells the
        // layouts apart.
        if (tvSummary != null) {
            hasTvSummary = true;
            helper.setText(R.id.tv_summary, item.getSummary());
        }

        helper.setText(R.id.txt_shop_name, item.getBranchName());
        helper.setText(R.id.txt_shop_type, item.getTag());
        if (showDistance) {
            if (!TextUtils.isEmpty(clientLat) && !TextUtils.isEmpty(clientLng)) {

                // The client strings must parse as doubles here. The description is rendered as
                // HTML before it is set.
                helper.setText(R.id.txt_distance, Html.fromHtml(CouponUtils.getDistanceDesc(Map2Util.distanceBetweenLocation(
                        Double.parseDouble(clientLat),
                        Double.parseDouble(clientLng),
                        item.getLatitude(), item.getLongitude()))));
                // In this adapter setGone takes a visibility flag: true shows the view and false
                // removes it from the layout.
                helper.setGone(R.id.txt_distance, true);
            } else {
                helper.setGone(R.id.txt_distance, false);
            }
        } else {
            helper.setGone(R.id.txt_distance, false);
        }

        if (helper.getView(R.id.ll_view_count) != null) {
            // A view count of 0 or less hides the whole count block.
            if (item.getViewCount() > 0) {
                helper.setGone(R.id.ll_view_count, true);
                helper.setText(R.id.tv_viewCount, String.valueOf(item.getViewCount()));
            }else{
                helper.setGone(R.id.ll_view_count, false);
            }
        }

        if (helper.getView(R.id.tv_wzGetAmount) != null) {
            if (item.getWzGetAmount() > 0) {
                helper.setGone(R.id.tv_wzGetAmount, false);
            }else{
                helper.setGone(R.id.tv_wzGetAmount, false);
            }
        }

        ImageView imageView = helper.getView(R.id.iv_shop_img);
        // Layouts with a summary use the list-item placeholder, and the others use the 100-size
        // shop placeholder; both center-crop the logo.
        if (hasTvSummary){
            Glide.with(mContext)
                    .load(item.getLogoImg())
                    .placeholder(R.mipmap.ic_shop_list_item_place_holder)
                    .error(R.mipmap.ic_shop_list_item_place_holder)
                    .bitmapTransform(new CenterCrop(mContext))
                    .into(imageView);
        }else{
            Glide.with(mContext)
                    .load(item.getLogoImg())
                    .placeholder(R.mipmap.placeholde_shop_img_100)
                    .error(R.mipmap.placeholde_shop_img_100)
                    .bitmapTransform(new CenterCrop(mContext))
                    .into(imageView);
        }


        // NumberFormat uses the default locale, so 1234.5 becomes "1,234.5" in an English locale
        // before it is placed into the per-person price template.
        helper.setText(R.id.txt_per_price, String.format(Locale.getDefault(), "人均¥%s", NumberFormat.getInstance().format(item.getPerPrice())));
    }

}
