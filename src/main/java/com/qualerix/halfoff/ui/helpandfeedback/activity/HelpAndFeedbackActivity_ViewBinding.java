/*
 * Connects HelpAndFeedbackActivity to its layout with Butter Knife: the constructor looks up each
 * required view by id, casts it, stores it in the activity's fields, and wires the back and submit
 * views to onViewClick through debouncing listeners. The binding keeps the target and the two
 * clickable views so that unbind can null every field and detach the listeners. Binding must
 * happen after the layout is set, and unbind may run only once.
 */
package com.qualerix.halfoff.ui.helpandfeedback.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.halfoff.R;

/**
 * Help and feedback
 */
public class HelpAndFeedbackActivity_ViewBinding implements Unbinder {
  private HelpAndFeedbackActivity target;

  private View rlBackView;
  private View btnSubmitView;

  @UiThread
  public HelpAndFeedbackActivity_ViewBinding(HelpAndFeedbackActivity target) {
    // With no explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpAndFeedbackActivity_ViewBinding(final HelpAndFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and the
    // description string names the field in that error.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_edit_phone_number,
        "field 'etPhoneNumber'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,
        "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back,
        "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'",
        RelativeLayout.class);
    // The raw view is kept so unbind can remove its click listener later.
    rlBackView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, on top of the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container,
        "field 'titleContainer'", LinearLayout.class);
    target.etFeedbackInput = Utils.findRequiredViewAsType(source, R.id.et_feedback_input,
        "field 'etFeedbackInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit,
        "field 'btnSubmit' and method 'onViewClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'",
        Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpAndFeedbackActivity target = this.target;
    // The target is cleared first, so a second unbind fails here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNumber = null;
    target.tvTitle = null;
    target.rlBack = null;
    target.titleContainer = null;
    target.etFeedbackInput = null;
    target.btnSubmit = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
