/*
 * Binds the views of ShopDtlActivity1's layout to its fields and sends three of them to one click
 * handler. The constructor looks up each view by resource id under source, casts it and stores it
 * in the activity. The back, share and logo views also get a debouncing listener that passes the
 * clicked view to target.onViewClicked. unbind reverses all of this and may run only once: it
 * clears every field and removes the three listeners, which is why those views are also kept in
 * this class.
 */
package com.qualerix.halfoff.ui.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.halfoff.R;

public class ShopDtlActivity1_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private ShopDtlActivity1 target;

  /**
   * Kept only so that unbind can remove the listener it set; the share and logo views below are
   * kept for the same reason.
   */
  private View rlBackView;

  private View ivShareView;

  private View flLogoView;

  @UiThread
  public ShopDtlActivity1_ViewBinding(ShopDtlActivity1 target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window; the
    // content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDtlActivity1_ViewBinding(final ShopDtlActivity1 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // under source or the view is not a TextView, so a layout change fails here rather than as a
    // later null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Views with click handlers are first found as plain View and then cast, because the same
    // reference also gets the listener and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable runs, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the single onViewClicked can tell back, share and
        // logo apart by that view's id.
        target.onViewClicked(p0);
      }
    });
    target.ivShopBg = Utils.findRequiredViewAsType(source, R.id.iv_shop_bg, "field 'ivShopBg'", ImageView.class);
    target.txtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txtShopName'", TextView.class);
    target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
    target.cbFavorite = Utils.findRequiredViewAsType(source, R.id.cb_favorite, "field 'cbFavorite'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlShop = Utils.findRequiredViewAsType(source, R.id.rl_shop, "field 'rlShop'", RelativeLayout.class);
    target.rclRecGoods = Utils.findRequiredViewAsType(source, R.id.rcl_rec_goods, "field 'rclRecGoods'", RecyclerView.class);
    target.llRecGoods = Utils.findRequiredViewAsType(source, R.id.ll_rec_goods, "field 'llRecGoods'", LinearLayout.class);
    target.tabShopType = Utils.findRequiredViewAsType(source, R.id.tab_shop_type, "field 'tabShopType'", TabLayout.class);
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vpContainer'", ViewPager.class);
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shopType, "field 'tvShopType'", TextView.class);
    target.tvImgCount = Utils.findRequiredViewAsType(source, R.id.tv_imgCount, "field 'tvImgCount'", TextView.class);
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_logo, "field 'fl_logo' and method 'onViewClicked'");
    target.fl_logo = Utils.castView(view, R.id.fl_logo, "field 'fl_logo'", FrameLayout.class);
    flLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDtlActivity1 target = this.target;
    // target is read into a local and the field is nulled right after this check, so a second call
    // to unbind throws here instead of clearing a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here; a field added to the constructor needs a
    // matching line, or the activity keeps holding that view.
    target.tvTitle = null;
    target.rlBack = null;
    target.ivShopBg = null;
    target.txtShopName = null;
    target.ivShopImg = null;
    target.cbFavorite = null;
    target.ivShare = null;
    target.rlShop = null;
    target.rclRecGoods = null;
    target.llRecGoods = null;
    target.tabShopType = null;
    target.vpContainer = null;
    target.tvShopType = null;
    target.tvImgCount = null;
    target.titleContainer = null;
    target.fl_logo = null;
    target.emptyLayout = null;
    target.mainContent = null;

    // The anonymous listeners capture target, so removing them stops the saved views from keeping
    // the activity reachable.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    flLogoView.setOnClickListener(null);
    flLogoView = null;
  }
}
