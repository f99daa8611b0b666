/*
 * Connects DeclareActivity's annotated fields and its click handler to the views of a layout, and
 * later disconnects them. The constructor looks up each bound view under a root view and assigns
 * it to the matching field of the target. For each of the seven clickable views it also keeps its
 * own reference and installs a debouncing listener that forwards to target.onClick. unbind may run
 * only once after construction: it clears the target's fields and removes every installed
 * listener, and a second call throws.
 */
package com.qualerix.halfoff.ui.usersign.activity;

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

public class DeclareActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private DeclareActivity target;

  /**
   * Each of these seven fields keeps one clickable view, so unbind can still remove its listener
   * after the target's own field has been cleared.
   */
  private View view2131296790;

  private View view2131296682;

  private View view2131296686;

  private View view2131296687;

  private View view2131296683;

  private View view2131296685;

  private View view2131296684;

  @UiThread
  public DeclareActivity_ViewBinding(DeclareActivity target) {
    // Binds against the activity window's decor view, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeclareActivity_ViewBinding(final DeclareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView throw when a view is missing or has the wrong type, naming the
    // field in the message, so binding stops at the first failure.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131296790 = view;
    // The listener captures the final target, so each click that DebouncingOnClickListener lets
    // through reaches DeclareActivity.onClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // titleContainer has no click handling, so it gets no stored view reference and no listener.
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_user_agreement, "field 'llUserAgreement' and method 'onClick'");
    target.llUserAgreement = Utils.castView(view, R.id.ll_user_agreement, "field 'llUserAgreement'", LinearLayout.class);
    view2131296682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_privacy, "field 'llUserPrivacy' and method 'onClick'");
    target.llUserPrivacy = Utils.castView(view, R.id.ll_user_privacy, "field 'llUserPrivacy'", LinearLayout.class);
    view2131296686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_service, "field 'llUserService' and method 'onClick'");
    target.llUserService = Utils.castView(view, R.id.ll_user_service, "field 'llUserService'", LinearLayout.class);
    view2131296687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_catering, "field 'llUserCatering' and method 'onClick'");
    target.llUserCatering = Utils.castView(view, R.id.ll_user_catering, "field 'llUserCatering'", LinearLayout.class);
    view2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_price, "field 'llUserPrice' and method 'onClick'");
    target.llUserPrice = Utils.castView(view, R.id.ll_user_price, "field 'llUserPrice'", LinearLayout.class);
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_law, "field 'llUserLaw' and method 'onClick'");
    target.llUserLaw = Utils.castView(view, R.id.ll_user_law, "field 'llUserLaw'", LinearLayout.class);
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeclareActivity target = this.target;
    // Reading target into a local first lets this null check reject a repeated unbind with
    // IllegalStateException before anything is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding on to the views after unbinding.
    target.tvTitle = null;
    target.rlBack = null;
    target.titleContainer = null;
    target.llUserAgreement = null;
    target.llUserPrivacy = null;
    target.llUserService = null;
    target.llUserCatering = null;
    target.llUserPrice = null;
    target.llUserLaw = null;

    // Each listener holds the activity, so it is removed through the stored view, which is still
    // reachable here even though the target's field is already null.
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296682.setOnClickListener(null);
    view2131296682 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
  }
}
