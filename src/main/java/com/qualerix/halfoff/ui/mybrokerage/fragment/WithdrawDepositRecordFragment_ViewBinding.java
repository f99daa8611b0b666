/*
 * Links WithdrawDepositRecordFragment's srrvList and emptyLayout to the views found under the root
 * passed in, and clears both in unbind. No listeners are registered, so unbind only nulls the two
 * fields; a second call throws IllegalStateException because target is already null.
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

public class WithdrawDepositRecordFragment_ViewBinding implements Unbinder {
  private WithdrawDepositRecordFragment target;

  @UiThread
  public WithdrawDepositRecordFragment_ViewBinding(WithdrawDepositRecordFragment target, View source) {
    this.target = target;

    // Both lookups fail at once if the layout lacks the id or holds another view type there.
    target.srrvList = Utils.findRequiredViewAsType(source, R.id.srrv_list, "field 'srrvList'", SwipeRefreshRecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawDepositRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srrvList = null;
    target.emptyLayout = null;
  }
}
