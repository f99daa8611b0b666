/*
 * Binds BranchShopListActivity's annotated view fields by looking up each required id under the
 * given root. Clicks on the back row go through a debounced listener to onViewClicked. unbind
 * clears the fields and that listener, and a second call throws.
 */
package com.qualerix.halfoff.ui.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.android.libcommon.widget.commonrefresh.SwipeRefreshRecyclerView;
import com.qualerix.halfoff.R;

public class BranchShopListActivity_ViewBinding implements Unbinder {
  private BranchShopListActivity target;

  /**
   * The only clickable view, kept so unbind can detach its listener.
   */
  private View view2131296790;

  @UiThread
  public BranchShopListActivity_ViewBinding(BranchShopListActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BranchShopListActivity_ViewBinding(final BranchShopListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws at bind time, and the message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131296790 = view;
    // Debounced, so a rapid double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only get their fields; their clicks are not bound here.
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshRecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BranchShopListActivity target = this.target;
    // Nulling target first makes any second call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlBack = null;
    target.titleContainer = null;
    target.swipeRefresh = null;
    target.emptyLayout = null;

    view2131296790.setOnClickListener(null);
    view2131296790 = null;
  }
}
