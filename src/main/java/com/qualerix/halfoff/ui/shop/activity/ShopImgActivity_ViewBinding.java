/*
 * Binds the views of the ShopImgActivity layout into the activity's fields and connects clicks on
 * the back area to onViewClicked. The constructor looks up each required view in source and keeps
 * the back view in view2131296429, so that unbind can detach its listener. unbind clears every
 * bound field, and a binding can be unbound only once.
 */
package com.qualerix.halfoff.ui.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.halfoff.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShopImgActivity_ViewBinding implements Unbinder {
  private ShopImgActivity target;

  private View view2131296429;

  @UiThread
  public ShopImgActivity_ViewBinding(ShopImgActivity target) {
    // The decor view is the root of the whole window, so each id is looked up anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopImgActivity_ViewBinding(final ShopImgActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source; the text names the field and the method in that
    // error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_img, "field 'mViewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopImgActivity target = this.target;
    // A second unbind throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.mViewPager = null;
    target.magicIndicator = null;
    target.tvTitle = null;
    target.iv1 = null;
    target.titleContainer = null;

    // Detaching the listener stops a later click from calling onViewClicked on the released
    // activity.
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
  }
}
