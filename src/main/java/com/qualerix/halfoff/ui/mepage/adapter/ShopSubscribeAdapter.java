/*
 * Binds a list of subscribed shops to rows showing name, bracketed tag, logo, per-person price and
 * a check icon. One check-mode flag, shared by all rows, decides whether the check icon appears,
 * and toggling it redraws the whole list. Callers turn on check mode, toggle rows by position,
 * then call delChecked to drop every checked row. Rows added through addData start unchecked.
 */
package com.qualerix.halfoff.ui.mepage.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.businessmodel.http.ttwz.entity.ShopSubscribeNotifyInfo;
import com.qualerix.halfoff.R;

import java.text.NumberFormat;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

public class ShopSubscribeAdapter extends BaseQuickAdapter<ShopSubscribeNotifyInfo, BaseViewHolder> {


    /**
     * Read by convert for every row, so a change needs a full refresh, which showCheck does.
     */
    private boolean isShowCheck;

    public void delChecked() {
        // Removing through the iterator avoids a ConcurrentModificationException while walking the
        // adapter's own list.
        for (Iterator<ShopSubscribeNotifyInfo> iterator = getData().iterator(); iterator.hasNext(); ) {
            if (iterator.next().isChecked()) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    public void showCheck(boolean isShowCheck) {
        this.isShowCheck = isShowCheck;
        notifyDataSetChanged();
    }

    public boolean isShowCheck() {
        return isShowCheck;
    }

    /**
     * pos indexes getData(), so it must lie between zero and size minus one; only that row is
     * redrawn.
     */
    public void setItemCheckorUncheck(int pos) {
        ShopSubscribeNotifyInfo item = getData().get(pos);
        item.setChecked(!item.isChecked());
        notifyItemChanged(pos);
    }

    public ShopSubscribeAdapter() {
        super(R.layout.item_subscribe_shop);
    }


    @Override
    public void addData(@NonNull Collection<? extends ShopSubscribeNotifyInfo> newData) {
        // Clears any leftover checked state so new rows are not removed by a later delChecked.
        for (ShopSubscribeNotifyInfo info : newData) {
            info.setChecked(false);
        }
        super.addData(newData);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopSubscribeNotifyInfo item) {
        helper.setText(R.id.txt_shop_name, item.getBranchName());
        helper.setText(R.id.txt_shop_type, "[" + item.getTag() + "]");
        ImageView view = helper.getView(R.id.iv_shop_img);
        Glide.with(mContext)
                .load(item.getLogoImg()).transform(new CenterCrop(mContext))
                .into(view);
        // With a per-person price of 1234.5 and an English default locale, this shows
        // "¥1,234.5/人".
        helper.setText(R.id.txt_per_price, String.format(Locale.getDefault(), "¥" + "%s/人", NumberFormat.getInstance().format(item.getPerPrice())));
        helper.setChecked(R.id.iv_check, item.isChecked());
        helper.setImageResource(R.id.iv_check, item.isChecked() ? R.drawable.ic_notify_checked : R.drawable.ic_notify);
        // In this library setGone shows the view when the flag is true, so the icon is visible
        // only in check mode.
        helper.setGone(R.id.iv_check, isShowCheck);
    }


}
