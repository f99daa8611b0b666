/*
 * Connects ShopIntroduceFragment's annotated fields to views in its root view and routes clicks on
 * the call and map rows to onViewClicked. The constructor fills every field and attaches the
 * listeners; unbind clears them and may be called only once per instance.
 */
package com.qualerix.halfoff.ui.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.halfoff.R;

public class ShopIntroduceFragment_ViewBinding implements Unbinder {
    private ShopIntroduceFragment target;

    /**
     * The two clickable rows are kept here so unbind can remove their listeners.
     */
    private View view7f090174;
    private View view7f090184;

    @UiThread
    public ShopIntroduceFragment_ViewBinding(final ShopIntroduceFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException if the id is missing or the view has another
        // type; the quoted text names the field in that message.
        target.tvPerConsume = Utils.findRequiredViewAsType(source, R.id.tv_per_consume, "field 'tvPerConsume'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvSaleTime = Utils.findRequiredViewAsType(source, R.id.tv_sale_time, "field 'tvSaleTime'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onViewClicked'");
        target.llCall = Utils.castView(view, R.id.ll_call, "field 'llCall'", LinearLayout.class);
        view7f090174 = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // fast double tap does not dial or open the map twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_gsp, "field 'llGsp' and method 'onViewClicked'");
        target.llGsp = Utils.castView(view, R.id.ll_gsp, "field 'llGsp'", LinearLayout.class);
        view7f090184 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopIntroduceFragment target = this.target;
        // Clearing target first makes a second unbind fail here instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPerConsume = null;
        target.tvDistance = null;
        target.tvSaleTime = null;
        target.tvTel = null;
        target.llCall = null;
        target.tvAddress = null;
        target.llGsp = null;
        target.ivImg = null;
        target.tvSummary = null;

        // Removing the listeners drops their reference to target, so the views no longer keep the
        // fragment reachable.
        view7f090174.setOnClickListener(null);
        view7f090174 = null;
        view7f090184.setOnClickListener(null);
        view7f090184 = null;
    }
}
