/*
 * Connects ShopListFragment's annotated fields to views in its root view and routes clicks on the
 * scroll-to-top button to onViewClicked. The constructor fills all seven fields and fails with
 * IllegalStateException on a missing or mistyped view. unbind clears the fields and may run only
 * once.
 */
package com.qualerix.halfoff.ui.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.halfoff.R;

public class ShopListFragment_ViewBinding implements Unbinder {
    private ShopListFragment target;

    /**
     * Kept so unbind can remove the button's click listener.
     */
    private View view7f090142;

    @UiThread
    public ShopListFragment_ViewBinding(final ShopListFragment target, View source) {
        this.target = target;

        View view;
        target.srlContainer = Utils.findRequiredViewAsType(source, R.id.srl_container, "field 'srlContainer'", SmartRefreshLayout.class);
        target.nsvScroll = Utils.findRequiredViewAsType(source, R.id.nsv_scroll, "field 'nsvScroll'", NestedScrollView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.llDesc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'llDesc'", LinearLayout.class);
        target.tvTypeShopWzCouonCountInfo = Utils.findRequiredViewAsType(source, R.id.tv_type_shop_wz_couon_count_info, "field 'tvTypeShopWzCouonCountInfo'", TextView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
        // The button is both a field and a click target, so it is looked up once as a plain View,
        // then cast for the field and given the listener.
        view = Utils.findRequiredView(source, R.id.iv_scroll_top, "field 'ivScrollTop' and method 'onViewClicked'");
        target.ivScrollTop = Utils.castView(view, R.id.iv_scroll_top, "field 'ivScrollTop'", ImageView.class);
        view7f090142 = view;
        // The debouncing listener ignores repeat clicks in quick succession before forwarding to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopListFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlContainer = null;
        target.nsvScroll = null;
        target.rvList = null;
        target.llDesc = null;
        target.tvTypeShopWzCouonCountInfo = null;
        target.emptyLayout = null;
        target.ivScrollTop = null;

        // Removing the listener drops its reference to target, so the button no longer keeps the
        // fragment reachable.
        view7f090142.setOnClickListener(null);
        view7f090142 = null;
    }
}
