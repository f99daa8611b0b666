/*
 * Connects MsgCenterActivity's view fields to the views in its layout and sends clicks on the
 * back, clear and subscribe-list views to onViewClick. The constructor looks up each view by id,
 * fails if a required view is missing or of the wrong type, and keeps the three clickable views in
 * fields. unbind undoes this by nulling the activity's view fields and removing the click
 * listeners, and it may run only once.
 */
package com.qualerix.halfoff.ui.newspage.activity;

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

import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.android.libcommon.widget.SwitchButton;
import com.qualerix.android.libcommon.widget.commonrefresh.SwipeRefreshRecyclerView;
import com.qualerix.halfoff.R;

public class MsgCenterActivity_ViewBinding implements Unbinder {
  private MsgCenterActivity target;

  private View view2131296343;

  private View view2131296676;

  private View view2131296790;

  @UiThread
  public MsgCenterActivity_ViewBinding(MsgCenterActivity target) {
    // This form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgCenterActivity_ViewBinding(final MsgCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the given class, so a
    // mismatch between layout and field shows at bind time.
    target.newsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'newsRecyclerView'", SwipeRefreshRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // Kept so unbind can remove this listener later.
    view2131296790 = view;
    // The debouncing listener drops a click that arrives too soon after another, before
    // onViewClick applies its own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
    target.sbNotify = Utils.findRequiredViewAsType(source, R.id.sb_notify, "field 'sbNotify'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.ll_subscribe_shop_list, "field 'llSubscribeShopList' and method 'onViewClick'");
    target.llSubscribeShopList = Utils.castView(view, R.id.ll_subscribe_shop_list, "field 'llSubscribeShopList'", LinearLayout.class);
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_clear_msg, "field 'btnClearMsg' and method 'onViewClick'");
    target.btnClearMsg = Utils.castView(view, R.id.btn_clear_msg, "field 'btnClearMsg'", Button.class);
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgCenterActivity target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsRecyclerView = null;
    target.tvTitle = null;
    target.rlBack = null;
    target.titleContainer = null;
    target.sbNotify = null;
    target.llSubscribeShopList = null;
    target.emptyLayout = null;
    target.btnClearMsg = null;

    // Detaching the listeners stops these views from holding the activity through the anonymous
    // listeners, which capture target.
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
  }
}
