/*
 * ButterKnife binding for ShopImgListFragment: the constructor finds rcl_view in the source view
 * and stores it in the fragment's rclView field, and unbind clears that field and drops its own
 * target reference.
 */
package com.qualerix.halfoff.ui.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerix.halfoff.R;

public class ShopImgListFragment_ViewBinding implements Unbinder {
  private ShopImgListFragment target;

  @UiThread
  public ShopImgListFragment_ViewBinding(ShopImgListFragment target, View source) {
    this.target = target;

    target.rclView = Utils.findRequiredViewAsType(source, R.id.rcl_view, "field 'rclView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopImgListFragment target = this.target;
    // The first unbind nulls target, so any second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclView = null;
  }
}
