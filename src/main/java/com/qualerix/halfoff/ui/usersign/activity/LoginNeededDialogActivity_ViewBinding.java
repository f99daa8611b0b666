/*
 * Binds the three views of LoginNeededDialogActivity, sends clicks on the cancel and login views
 * to its onViewClicked, and clears them again in unbind. Lookups under the given root throw if a
 * view is missing or has the wrong class. unbind may run once; after it, target is null and a
 * second call throws.
 */
package com.qualerix.halfoff.ui.usersign.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.halfoff.R;

public class LoginNeededDialogActivity_ViewBinding implements Unbinder {
  private LoginNeededDialogActivity target;

  private View actionCancelView;

  private View actionLoginView;

  @UiThread
  public LoginNeededDialogActivity_ViewBinding(LoginNeededDialogActivity target) {
    // Looks views up from the decor view, so the dialog layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginNeededDialogActivity_ViewBinding(final LoginNeededDialogActivity target, View source) {
    this.target = target;

    View view;
    // The tip text is display-only, so it gets no listener and is not kept for later removal.
    target.tvLoginTip = Utils.findRequiredViewAsType(source, R.id.tv_login_tip, "field 'tvLoginTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_cancel, "field 'actionCancel' and method 'onViewClicked'");
    target.actionCancel = Utils.castView(view, R.id.action_cancel, "field 'actionCancel'", TextView.class);
    actionCancelView = view;
    // This debouncing comes on top of the activity's own isFastClick check, so a click must pass
    // both to take effect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_login, "field 'actionLogin' and method 'onViewClicked'");
    target.actionLogin = Utils.castView(view, R.id.action_login, "field 'actionLogin'", TextView.class);
    actionLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginNeededDialogActivity target = this.target;
    // A null target means unbind already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoginTip = null;
    target.actionCancel = null;
    target.actionLogin = null;

    // Listeners capture the activity, so they are detached before the stored views are released.
    actionCancelView.setOnClickListener(null);
    actionCancelView = null;
    actionLoginView.setOnClickListener(null);
    actionLoginView = null;
  }
}
