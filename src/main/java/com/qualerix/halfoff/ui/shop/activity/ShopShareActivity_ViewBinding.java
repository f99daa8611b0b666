/*
 * Binds the activity's fourteen view fields to views found by id under a root view and routes
 * clicks on four of them to onViewClicked. unbind undoes both steps. Every lookup is a required
 * one, which throws if an id is absent or its view is of the wrong type, so the layout must
 * contain all fourteen ids with matching widget classes.
 */
package com.qualerix.halfoff.ui.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.halfoff.R;

public class ShopShareActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the activity's fields; a null value means the bindings are
   * already cleared.
   */
  private ShopShareActivity target;

  /**
   * The four clickable views are kept only so that unbind can remove their listeners.
   */
  private View rlBackView;

  private View llWxFriendShareView;

  private View llWxFriendCircleShareView;

  private View llQrShareView;

  /**
   * Uses the window's decor view as the root, so it works only after the activity's content view
   * has been set.
   */
  @UiThread
  public ShopShareActivity_ViewBinding(ShopShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopShareActivity_ViewBinding(final ShopShareActivity target, View source) {
    this.target = target;

    View view;
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description text appears in the exception message if the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener ignores a further click until the main thread has run the reset it
    // posts after the first one. This sits on top of the activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
    target.txtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txtShopName'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvShareTip = Utils.findRequiredViewAsType(source, R.id.tv_share_tip, "field 'tvShareTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wx_friend_share, "field 'llWxFriendShare' and method 'onViewClicked'");
    target.llWxFriendShare = Utils.castView(view, R.id.ll_wx_friend_share, "field 'llWxFriendShare'", LinearLayout.class);
    llWxFriendShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_friend_circle_share, "field 'llWxFriendCircleShare' and method 'onViewClicked'");
    target.llWxFriendCircleShare = Utils.castView(view, R.id.ll_wx_friend_circle_share, "field 'llWxFriendCircleShare'", LinearLayout.class);
    llWxFriendCircleShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qr_share, "field 'llQrShare' and method 'onViewClicked'");
    target.llQrShare = Utils.castView(view, R.id.ll_qr_share, "field 'llQrShare'", LinearLayout.class);
    llQrShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewShopShareLayoutForMiniprogram = Utils.findRequiredViewAsType(source, R.id.view_shop_share_layout_for_miniprogram, "field 'viewShopShareLayoutForMiniprogram'", FrameLayout.class);
    target.tvShopNameShareMiniprogram = Utils.findRequiredViewAsType(source, R.id.tv_shop_name_share_miniprogram, "field 'tvShopNameShareMiniprogram'", TextView.class);
    target.ivShopLogoShareMiniprogram = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo_share_miniprogram, "field 'ivShopLogoShareMiniprogram'", ImageView.class);
    target.tvShareRewardDynamic = Utils.findRequiredViewAsType(source, R.id.tv_share_reward_dynamic, "field 'tvShareRewardDynamic'", TextSwitcher.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopShareActivity target = this.target;
    // A second unbind throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every view field is null, so activity code that runs later, such as
    // startShareRewardReport, has to check for null.
    target.iv1 = null;
    target.tvTitle = null;
    target.rlBack = null;
    target.titleContainer = null;
    target.txtShopName = null;
    target.llTop = null;
    target.tvShareTip = null;
    target.llWxFriendShare = null;
    target.llWxFriendCircleShare = null;
    target.llQrShare = null;
    target.viewShopShareLayoutForMiniprogram = null;
    target.tvShopNameShareMiniprogram = null;
    target.ivShopLogoShareMiniprogram = null;
    target.tvShareRewardDynamic = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous click handlers.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llWxFriendShareView.setOnClickListener(null);
    llWxFriendShareView = null;
    llWxFriendCircleShareView.setOnClickListener(null);
    llWxFriendCircleShareView = null;
    llQrShareView.setOnClickListener(null);
    llQrShareView = null;
  }
}
