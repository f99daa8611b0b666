/*
 * Binds the activity's view fields to views found by id, and routes clicks on the back, delete,
 * complete and edit views to onViewClicked. Those four clicked views are also kept in fields so
 * that unbind can detach their listeners. unbind then clears every bound field on the activity.
 * After the first unbind, any further call throws.
 */
package com.qualerix.halfoff.ui.mepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.android.libcommon.widget.commonrefresh.SwipeRefreshRecyclerView;
import com.qualerix.halfoff.R;

public class ShopSubscribeNotifyActivity_ViewBinding implements Unbinder {
    private ShopSubscribeNotifyActivity target;

    /**
     * These four fields hold the views that received click listeners; unbind needs them to remove
     * those listeners.
     */
    private View view2131296790;
    private View view2131296352;
    private View view2131296349;
    private View view2131296346;

    @UiThread
    public ShopSubscribeNotifyActivity_ViewBinding(ShopSubscribeNotifyActivity target) {
        // Uses the window's decor view as the root, so the ids are looked up across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopSubscribeNotifyActivity_ViewBinding(final ShopSubscribeNotifyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType fail when an id is missing or has the wrong
        // type, and the description text names the field in that failure. Each clickable view is
        // looked up, cast to its field's type, stored, and given a ButterKnife debouncing
        // listener. That listener forwards the click to onViewClicked, which then dispatches on
        // the view id.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        view2131296790 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.rcl_swipe_shop, "field 'swipeRefresh'", SwipeRefreshRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onViewClicked'");
        target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", Button.class);
        view2131296349 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onViewClicked'");
        target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
        view2131296346 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llStatusEdit = Utils.findRequiredViewAsType(source, R.id.ll_status_edit, "field 'llStatusEdit'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
        target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", Button.class);
        view2131296352 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopSubscribeNotifyActivity target = this.target;
        // target is cleared before the fields are nulled, so a second unbind finds null and throws
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rlBack = null;
        target.titleContainer = null;
        target.swipeRefresh = null;
        target.btnDel = null;
        target.btnComplete = null;
        target.llStatusEdit = null;
        target.btnEdit = null;

        // Listeners are removed from the stored views as well as the fields being nulled.
        // Otherwise those views would still hold listeners that reference the activity.
        view2131296790.setOnClickListener(null);
        view2131296790 = null;
        view2131296349.setOnClickListener(null);
        view2131296349 = null;
        view2131296346.setOnClickListener(null);
        view2131296346 = null;
        view2131296352.setOnClickListener(null);
        view2131296352 = null;
    }
}
