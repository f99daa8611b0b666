/*
 * Binds the annotated view fields of FeaturedShopActivity to views looked up by id and routes
 * back-button clicks to onViewClicked. The one-argument constructor searches the window's decor
 * view. The two-argument one looks up each view under source, and the Utils lookups throw if a
 * view is missing or has the wrong type. unbind clears every field and the click listener.
 */
package com.qualerix.halfoff.ui.featuredshop.activity;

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

public class FeaturedShopActivity_ViewBinding implements Unbinder {
  private FeaturedShopActivity target;

  private View rlBackView;

  @UiThread
  public FeaturedShopActivity_ViewBinding(FeaturedShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeaturedShopActivity_ViewBinding(final FeaturedShopActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // Kept so that unbind can remove the listener from the same view it was set on.
    rlBackView = view;
    // ButterKnife's debouncing listener drops a click that follows too closely on another before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshRecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail with IllegalStateException instead of
    // clearing the fields again.
    this.target = null;

    target.tvTitle = null;
    target.rlBack = null;
    target.titleContainer = null;
    target.swipeRefresh = null;
    target.emptyLayout = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
