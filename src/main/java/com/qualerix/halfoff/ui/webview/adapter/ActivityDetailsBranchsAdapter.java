/*
 * Binds each BranchInfo to a row of the apply_shop_item layout, showing the branch name and
 * registering the call, map and row-navigation views as child-click targets so the hosting
 * dialog's item-child listener receives their taps.
 */
package com.qualerix.halfoff.ui.webview.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.businessmodel.http.ttwz.entity.BranchInfo;
import com.qualerix.halfoff.R;

import java.util.List;

public class ActivityDetailsBranchsAdapter extends BaseQuickAdapter<BranchInfo, BaseViewHolder> {
    public ActivityDetailsBranchsAdapter(@Nullable List<BranchInfo> data) {
        super(R.layout.apply_shop_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BranchInfo item) {
        helper.setText(R.id.tv_shop_name, item.getBranchName());
        helper.addOnClickListener(R.id.btn_call);
        helper.addOnClickListener(R.id.btn_gps);
        helper.addOnClickListener(R.id.ll_shop_navi);
    }
}
