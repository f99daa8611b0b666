/*
 * Shows shop type tags as selectable items. The checked tag string decides which item gets the
 * highlighted background and white text, and changing it redraws the whole list.
 */
package com.qualerix.halfoff.ui.shop;

import android.content.Context;
import android.content.res.Resources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.businessmodel.entity.ShopType;
import com.qualerix.halfoff.R;

public class ShopTypeAdapter extends BaseQuickAdapter<ShopType, BaseViewHolder> {

    private Resources res;
    /**
     * Starts empty so no item is highlighted at first. Matching is by exact tag string, so items
     * that share a tag all highlight together.
     */
    private String checked = "";


    public ShopTypeAdapter(Context context) {
        super(R.layout.item_shop_type);
        res = context.getResources();
    }

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
        // A full refresh, because both the old and the new checked item must be redrawn.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopType item) {
        helper.setText(R.id.tv, item.getTag());
        // Both branches set the background and the color, because a reused holder may still carry
        // the other state.
        if (checked.equals(item.getTag())){
            helper.setBackgroundRes(R.id.tv,R.drawable.shop_type_checked_bg);
            helper.setTextColor(R.id.tv,res.getColor(R.color.white));
        }else {
            helper.setBackgroundRes(R.id.tv,R.drawable.shop_type_bg);
            helper.setTextColor(R.id.tv,res.getColor(R.color.text_color_hint));
        }
    }
}
