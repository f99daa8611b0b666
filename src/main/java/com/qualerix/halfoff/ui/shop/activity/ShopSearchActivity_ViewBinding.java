/*
 * Binds ShopSearchActivity's view fields to views found by ID in a source view, which defaults to
 * the window's decor view, and routes clicks on the back and clear views to onViewClicked. Each
 * lookup throws, quoting the field description, if the view is missing or has the wrong type.
 * unbind nulls every bound field and detaches both click listeners, and it can run only once per
 * binding.
 */
package com.qualerix.halfoff.ui.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.android.libcommon.widget.commonrefresh.SwipeRefreshRecyclerView;
import com.qualerix.halfoff.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ShopSearchActivity_ViewBinding implements Unbinder {
  private ShopSearchActivity target;

  private View rlBackView;

  private View llClearView;

  @UiThread
  public ShopSearchActivity_ViewBinding(ShopSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSearchActivity_ViewBinding(final ShopSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // The clickable views are kept so that unbind can remove their listeners after the activity's
    // fields have been cleared.
    rlBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on back calls finish only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.shopTypeSearchView = Utils.findRequiredViewAsType(source, R.id.shop_type_search_view, "field 'shopTypeSearchView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_clear, "field 'llClear' and method 'onViewClicked'");
    target.llClear = Utils.castView(view, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
    llClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tflHisSearch = Utils.findRequiredViewAsType(source, R.id.tfl_his_search, "field 'tflHisSearch'", TagFlowLayout.class);
    target.rclSwipeShop = Utils.findRequiredViewAsType(source, R.id.rcl_swipe_shop, "field 'rclSwipeShop'", SwipeRefreshRecyclerView.class);
    target.rlHis = Utils.findRequiredViewAsType(source, R.id.rl_his, "field 'rlHis'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSearchActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.edtSearch = null;
    target.shopTypeSearchView = null;
    target.llClear = null;
    target.tflHisSearch = null;
    target.rclSwipeShop = null;
    target.rlHis = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llClearView.setOnClickListener(null);
    llClearView = null;
  }
}
