/*
 * Binds the image view and the description text of a ShopBigImgFragment page from the given source
 * view, and clears both fields again on unbind.
 */
package com.qualerix.halfoff.ui.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerix.halfoff.R;

public class ShopBigImgFragment_ViewBinding implements Unbinder {
  private ShopBigImgFragment target;

  /**
   * Requires source explicitly; both ids must exist in it, or the lookup throws.
   */
  @UiThread
  public ShopBigImgFragment_ViewBinding(ShopBigImgFragment target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopBigImgFragment target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvDesc = null;
  }
}
