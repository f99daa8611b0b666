/*
 * Binds ShopHalfRuleActivity's title, back button, title container and rule text by id under
 * source, and wires the back button to onViewClicked through a debouncing listener. unbind may run
 * only once; it clears these four fields and removes that listener.
 */
package com.qualerix.halfoff.ui.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.halfoff.R;

public class ShopHalfRuleActivity_ViewBinding implements Unbinder {
  private ShopHalfRuleActivity target;

  private View rlBackView;

  @UiThread
  public ShopHalfRuleActivity_ViewBinding(ShopHalfRuleActivity target) {
    // Looks up views from the window's decor view, which holds them only after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopHalfRuleActivity_ViewBinding(final ShopHalfRuleActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked to match the activity's signature; if that method's
        // parameters change, this call must change with it.
        target.onViewClicked();
      }
    });
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHalfRuleActivity target = this.target;
    // Nulling target after this check makes a repeated unbind throw rather than clear an already
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlBack = null;
    target.titleContainer = null;
    target.tvRule = null;

    // Removing the listener ends its captured reference to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
