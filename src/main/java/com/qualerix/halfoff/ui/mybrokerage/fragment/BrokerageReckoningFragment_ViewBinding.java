/*
 * Binds BrokerageReckoningFragment's emptyLayout and srrvList to views under the given source view
 * and releases them in unbind. Unlike the activity bindings, there is no one-argument constructor,
 * so the caller supplies the fragment's root view; no click listeners are set.
 */
package com.qualerix.halfoff.ui.mybrokerage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.android.libcommon.widget.commonrefresh.SwipeRefreshRecyclerView;
import com.qualerix.halfoff.R;

public class BrokerageReckoningFragment_ViewBinding implements Unbinder {
  private BrokerageReckoningFragment target;

  @UiThread
  public BrokerageReckoningFragment_ViewBinding(BrokerageReckoningFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if either id is missing or refers to a view of another type.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
    target.srrvList = Utils.findRequiredViewAsType(source, R.id.srrv_list, "field 'srrvList'", SwipeRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrokerageReckoningFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.srrvList = null;
  }
}
