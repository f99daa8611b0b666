/*
 * Binds InvalidCouponFragment's refreshable list and empty-state layout from a given root view and
 * nulls both on unbind. There is no one-argument constructor, so the caller must pass the
 * fragment's inflated root.
 */
package com.qualerix.halfoff.ui.couponloseefficacy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.android.libcommon.widget.commonrefresh.SwipeRefreshRecyclerView;
import com.qualerix.halfoff.R;

public class InvalidCouponFragment_ViewBinding implements Unbinder {
  private InvalidCouponFragment target;

  @UiThread
  public InvalidCouponFragment_ViewBinding(InvalidCouponFragment target, View source) {
    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshRecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvalidCouponFragment target = this.target;
    // The first unbind nulls target, so any later call fails here instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.emptyLayout = null;
  }
}
