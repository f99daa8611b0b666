/*
 * Binds the ShopImgVpActivity layout's title container, back area, title text and pager into the
 * activity, and routes clicks on the back area to onViewClicked. rlBackView holds the clicked view
 * so that unbind can remove its listener after clearing the fields. A second unbind throws.
 */
package com.qualerix.halfoff.ui.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.halfoff.R;

public class ShopImgVpActivity_ViewBinding implements Unbinder {
  private ShopImgVpActivity target;

  private View rlBackView;

  @UiThread
  public ShopImgVpActivity_ViewBinding(ShopImgVpActivity target) {
    // Looks ids up from the window's decor view, which holds the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopImgVpActivity_ViewBinding(final ShopImgVpActivity target, View source) {
    this.target = target;

    View view;
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
    // Throws when rl_back is absent; the text is used in that error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_img, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopImgVpActivity target = this.target;
    // A cleared target marks the binding as spent, so unbinding twice fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleContainer = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.mViewPager = null;

    // Removing the listener keeps later clicks from reaching the finished activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
