/*
 * Binds UpdateTipActivity's views and routes clicks on its three buttons to onViewClicked. On
 * unbind it clears both the field references and those listeners. The single-argument constructor
 * uses the window's decor view as the root, so it must run after the activity's content view is
 * set.
 */
package com.qualerix.halfoff.ui.update.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.halfoff.R;

public class UpdateTipActivity_ViewBinding implements Unbinder {
  private UpdateTipActivity target;

  /**
   * The clickable views are kept here, apart from the target's fields, so unbind can remove their
   * listeners after the target is released.
   */
  private View btnCancelView;
  private View btnUpdateView;
  private View btnForceUpdateView;

  @UiThread
  public UpdateTipActivity_ViewBinding(UpdateTipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateTipActivity_ViewBinding(final UpdateTipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view has a
    // different type. The quoted description names the field and handler in that message.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    // DebouncingOnClickListener drops any click, on this or any other debounced view, until a
    // runnable it posts to the view's queue re-enables clicks. A quick double tap therefore
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_force_update, "field 'btnForceUpdate' and method 'onViewClicked'");
    target.btnForceUpdate = Utils.castView(view, R.id.btn_force_update, "field 'btnForceUpdate'", Button.class);
    btnForceUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are needed only as fields, so they get no listener and no retained view.
    target.llNoForceButtons = Utils.findRequiredViewAsType(source, R.id.ll_no_force_buttons, "field 'llNoForceButtons'", LinearLayout.class);
    target.tvRequiredFlow = Utils.findRequiredViewAsType(source, R.id.tv_required_flow, "field 'tvRequiredFlow'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    UpdateTipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.btnUpdate = null;
    target.btnForceUpdate = null;
    target.llNoForceButtons = null;
    target.tvRequiredFlow = null;

    // The listeners are removed because each anonymous listener captures the activity, and the
    // views would otherwise keep holding it.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    btnForceUpdateView.setOnClickListener(null);
    btnForceUpdateView = null;
  }
}
