/*
 * Connects AppShareActivity's view fields to the views in its layout and sends clicks on four of
 * those views to the activity's onViewClicked. The constructor finds each view by resource id and
 * casts it to the field's type, and it fails at once if a view is missing or has the wrong type.
 * unbind later sets every field to null and removes the listeners. Binding therefore has to happen
 * after the activity's content view is set, and unbind may run only once per binding.
 */
package com.qualerix.halfoff.ui.share.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.halfoff.R;

public class AppShareActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind clears this reference and uses that to detect a repeated call.
   */
  private AppShareActivity target;

  /**
   * Holds the back-button view that got a click listener, so unbind can remove the listener later;
   * the three fields below do the same for the other clickable views.
   */
  private View view2131296790;

  private View view2131296691;

  private View view2131296690;

  private View view2131296659;

  @UiThread
  public AppShareActivity_ViewBinding(AppShareActivity target) {
    // Uses the window's decor view as the root for lookups, so the search covers the whole
    // activity layout, including the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppShareActivity_ViewBinding(final AppShareActivity target, View source) {
    this.target = target;

    View view;
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each clickable view is fetched as a plain View first, so the same reference can be cast into
    // its field and also kept for removing its listener in unbind.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131296790 = view;
    // DebouncingOnClickListener drops a quick repeat click before it reaches doClick, so a double
    // tap does not run onViewClicked twice. All four listeners pass the clicked view, so
    // onViewClicked can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
    target.rbCoupon = Utils.findRequiredViewAsType(source, R.id.rb_coupon, "field 'rbCoupon'", RadioButton.class);
    target.rbCommission = Utils.findRequiredViewAsType(source, R.id.rb_commission, "field 'rbCommission'", RadioButton.class);
    target.rgReward = Utils.findRequiredViewAsType(source, R.id.rg_reward, "field 'rgReward'", RadioGroup.class);
    target.rewardSelect = Utils.findRequiredViewAsType(source, R.id.reward_select, "field 'rewardSelect'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvShareTip = Utils.findRequiredViewAsType(source, R.id.tv_share_tip, "field 'tvShareTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wx_friend_share, "field 'llWxFriendShare' and method 'onViewClicked'");
    target.llWxFriendShare = Utils.castView(view, R.id.ll_wx_friend_share, "field 'llWxFriendShare'", LinearLayout.class);
    view2131296691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_friend_circle_share, "field 'llWxFriendCircleShare' and method 'onViewClicked'");
    target.llWxFriendCircleShare = Utils.castView(view, R.id.ll_wx_friend_circle_share, "field 'llWxFriendCircleShare'", LinearLayout.class);
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qr_share, "field 'llQrShare' and method 'onViewClicked'");
    target.llQrShare = Utils.castView(view, R.id.ll_qr_share, "field 'llQrShare'", LinearLayout.class);
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
    target.tvShareRewardDynamic = Utils.findRequiredViewAsType(source, R.id.tv_share_reward_dynamic, "field 'tvShareRewardDynamic'", TextSwitcher.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.ivShareImg = Utils.findRequiredViewAsType(source, R.id.iv_share_img, "field 'ivShareImg'", ImageView.class);
    target.tvWxFriendShareLabel = Utils.findRequiredViewAsType(source, R.id.tv_wx_friend_share_label, "field 'tvWxFriendShareLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppShareActivity target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null lets the activity drop its references to the views once they
    // are unbound.
    target.iv1 = null;
    target.tvTitle = null;
    target.rlBack = null;
    target.titleContainer = null;
    target.rbCoupon = null;
    target.rbCommission = null;
    target.rgReward = null;
    target.rewardSelect = null;
    target.llTop = null;
    target.tvShareTip = null;
    target.llWxFriendShare = null;
    target.llWxFriendCircleShare = null;
    target.llQrShare = null;
    target.emptyLayout = null;
    target.tvShareRewardDynamic = null;
    target.rlContainer = null;
    target.ivShareImg = null;
    target.tvWxFriendShareLabel = null;

    // Each anonymous listener holds a reference to the activity, so removing it stops these views
    // from keeping the activity reachable.
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
  }
}
