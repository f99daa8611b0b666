/*
 * Butter Knife binding for ShopListActivity. The constructor finds each view by id under a root
 * view, checks its type and assigns it to the activity's field. Clicks on the back area, both
 * arrows and extend_layout all go through DebouncingOnClickListener to onViewClicked. unbind
 * reverses this: it clears the fields and removes the four click listeners, and it can run only
 * once.
 */
package com.qualerix.halfoff.ui.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.halfoff.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShopListActivity_ViewBinding implements Unbinder {
  private ShopListActivity target;

  /**
   * Each of these four fields holds a clickable view, so that unbind can still remove its listener
   * after the target's own fields are set to null.
   */
  private View view2131296790;

  private View view2131296331;

  private View view2131296332;

  private View view2131296497;

  @UiThread
  public ShopListActivity_ViewBinding(ShopListActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when binding;
    // otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopListActivity_ViewBinding(final ShopListActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and findRequiredView uses it in its error
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131296790 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType both finds the view and checks that it is an EditText, failing with
    // the field description if not.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.shopTypeSearchView = Utils.findRequiredViewAsType(source, R.id.shop_type_search_view, "field 'shopTypeSearchView'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.btn_arrow_down, "field 'btnArrowDown' and method 'onViewClicked'");
    target.btnArrowDown = Utils.castView(view, R.id.btn_arrow_down, "field 'btnArrowDown'", Button.class);
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_arrow_up, "field 'btnArrowUp' and method 'onViewClicked'");
    target.btnArrowUp = Utils.castView(view, R.id.btn_arrow_up, "field 'btnArrowUp'", Button.class);
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.relTypeTop = Utils.findRequiredViewAsType(source, R.id.rel_type_top, "field 'relTypeTop'", RelativeLayout.class);
    target.rclShopType = Utils.findRequiredViewAsType(source, R.id.rcl_shop_type, "field 'rclShopType'", RecyclerView.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.extend_layout, "field 'extendLayout' and method 'onViewClicked'");
    // extendLayout is declared as a plain View, so it is assigned without a cast.
    target.extendLayout = view;
    view2131296497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopListActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target before the fields, so the binding no longer holds the activity.
    this.target = null;

    target.rlBack = null;
    target.edtSearch = null;
    target.shopTypeSearchView = null;
    target.magicIndicator = null;
    target.btnArrowDown = null;
    target.btnArrowUp = null;
    target.relTypeTop = null;
    target.rclShopType = null;
    target.rlType = null;
    target.emptyLayout = null;
    target.flContainer = null;
    target.extendLayout = null;

    // Removes each listener because it refers to the target and would otherwise keep the activity
    // reachable from its views.
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
  }
}
