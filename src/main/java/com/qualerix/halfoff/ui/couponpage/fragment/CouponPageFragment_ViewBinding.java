/*
 * Assigns CouponPageFragment's three view fields from a root view by id and clears them on unbind.
 * Each lookup is required, so a missing id or a wrong view type throws while binding. unbind drops
 * the target reference first, so a second call throws IllegalStateException instead of clearing
 * the fields twice.
 */
package com.qualerix.halfoff.ui.couponpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerix.halfoff.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CouponPageFragment_ViewBinding implements Unbinder {
  private CouponPageFragment target;

  @UiThread
  public CouponPageFragment_ViewBinding(CouponPageFragment target, View source) {
    this.target = target;

    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the binding no longer holds on to the fragment.
    this.target = null;

    target.titleContainer = null;
    target.magicIndicator = null;
    target.mViewPager = null;
  }
}
