/*
 * Binds the views of a MePageFragment layout to the fragment's fields and routes taps on selected
 * views to its onViewClicked. The constructor finds each required id under the root view, checks
 * its type and assigns it to the fragment. For tappable views it also keeps the view locally and
 * installs a debounced listener. unbind reverses this: it nulls the fragment's view fields, then
 * detaches and forgets each listener view. The layout must contain every id, and unbind is valid
 * once, only after construction.
 */
package com.qualerix.halfoff.ui.mepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.halfoff.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class MePageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and treats null as proof that the bindings were
   * already released.
   */
  private MePageFragment target;

  /**
   * These fields exist only so that unbind can reach each view that received a listener. Every
   * listener holds the fragment through the captured constructor parameter.
   */
  private View entranceWalletClickView;

  private View entranceCollectionClickView;

  private View userProtraitClickView;

  private View msgContainerClickView;

  private View serMerchantSettleClickView;

  private View serAgentApplyClickView;

  private View serHelpClickView;

  private View serCustomerServicingClickView;

  private View serAboutUsClickView;

  private View serLogoutClickView;

  private View llAccountAndSecurityClickView;

  private View llRegimentalCommanderClickView;

  /**
   * Runs on the main thread. Each lookup throws IllegalStateException on a missing or mistyped id,
   * so one bad id stops binding at that point and leaves the remaining fields of the fragment
   * unset.
   */
  @UiThread
  public MePageFragment_ViewBinding(final MePageFragment target, View source) {
    this.target = target;

    View view;
    // Both unread-tag image views are plain fields. The handler never reaches them.
    target.ivUnreadTagAnim = Utils.findRequiredViewAsType(source, R.id.iv_unread_tag_anim, "field 'ivUnreadTagAnim'", ImageView.class);
    target.ivUnreadTagStatic = Utils.findRequiredViewAsType(source, R.id.iv_unread_tag_static, "field 'ivUnreadTagStatic'", ImageView.class);
    target.tvWalletBalance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tvWalletBalance'", TextView.class);
    // The same id is used first for a plain find and then for castView, which requires a CardView
    // here. A LinearLayout at entrance_wallet would fail at the cast, with the description naming
    // the field.
    view = Utils.findRequiredView(source, R.id.entrance_wallet, "field 'entranceWallet' and method 'onViewClicked'");
    target.entranceWallet = Utils.castView(view, R.id.entrance_wallet, "field 'entranceWallet'", CardView.class);
    // Holding the view lets unbind remove the listener after the local variable has moved on to
    // the next view.
    entranceWalletClickView = view;
    // DebouncingOnClickListener drops a tap that arrives before the re-enable it posted after the
    // previous tap has run on the main thread. The flag is shared across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every tappable view calls this one method with itself as the argument, so the fragment's
        // handler distinguishes them by the view it is given.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.entrance_collection, "field 'entranceCollection' and method 'onViewClicked'");
    target.entranceCollection = Utils.castView(view, R.id.entrance_collection, "field 'entranceCollection'", CardView.class);
    entranceCollectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The collection count text is looked up between the two tappable views but is not tappable
    // itself.
    target.tvCollectCount = Utils.findRequiredViewAsType(source, R.id.tv_collect_count, "field 'tvCollectCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_protrait, "field 'userProtrait' and method 'onViewClicked'");
    target.userProtrait = Utils.castView(view, R.id.user_protrait, "field 'userProtrait'", CircleImageView.class);
    userProtraitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // In this layout log_user is only a TextView field with no listener, so no click field exists
    // for it and unbind only nulls it.
    target.logUser = Utils.findRequiredViewAsType(source, R.id.log_user, "field 'logUser'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.msg_container, "field 'msgContainer' and method 'onViewClicked'");
    target.msgContainer = Utils.castView(view, R.id.msg_container, "field 'msgContainer'", RelativeLayout.class);
    msgContainerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ser_merchant_settle, "field 'serMerchantSettle' and method 'onViewClicked'");
    target.serMerchantSettle = Utils.castView(view, R.id.ser_merchant_settle, "field 'serMerchantSettle'", LinearLayout.class);
    serMerchantSettleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ser_agent_apply, "field 'serAgentApply' and method 'onViewClicked'");
    target.serAgentApply = Utils.castView(view, R.id.ser_agent_apply, "field 'serAgentApply'", LinearLayout.class);
    serAgentApplyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ser_help, "field 'serHelp' and method 'onViewClicked'");
    target.serHelp = Utils.castView(view, R.id.ser_help, "field 'serHelp'", LinearLayout.class);
    serHelpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ser_customer_servicing, "field 'serCustomerServicing' and method 'onViewClicked'");
    target.serCustomerServicing = Utils.castView(view, R.id.ser_customer_servicing, "field 'serCustomerServicing'", LinearLayout.class);
    serCustomerServicingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ser_about_us, "field 'serAboutUs' and method 'onViewClicked'");
    target.serAboutUs = Utils.castView(view, R.id.ser_about_us, "field 'serAboutUs'", LinearLayout.class);
    serAboutUsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ser_logout, "field 'serLogout' and method 'onViewClicked'");
    target.serLogout = Utils.castView(view, R.id.ser_logout, "field 'serLogout'", LinearLayout.class);
    serLogoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Banner, its container, the bar cell and the app bar are display-only bindings. The Banner
    // type comes from the com.youth.banner library.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rlBannerContainer = Utils.findRequiredViewAsType(source, R.id.rl_banner_container, "field 'rlBannerContainer'", RelativeLayout.class);
    target.llBarCell = Utils.findRequiredViewAsType(source, R.id.ll_bar_cell, "field 'llBarCell'", FrameLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // The account-and-security and regimental-commander rows are tappable like the ser_ rows. They
    // share the same handler and debouncing.
    view = Utils.findRequiredView(source, R.id.ll_account_and_security, "field 'llAccountAndSecurity' and method 'onViewClicked'");
    target.llAccountAndSecurity = Utils.castView(view, R.id.ll_account_and_security, "field 'llAccountAndSecurity'", LinearLayout.class);
    llAccountAndSecurityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_regimental_commander, "field 'llRegimentalCommander' and method 'onViewClicked'");
    target.llRegimentalCommander = Utils.castView(view, R.id.ll_regimental_commander, "field 'llRegimentalCommander'", LinearLayout.class);
    llRegimentalCommanderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The toolbar is looked up last, so a missing toolbar id fails only after all listeners above
    // have already been attached.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MePageFragment target = this.target;
    // Guards against a double unbind. The click-view fields are already null by then, and
    // dereferencing them again would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above is in force for any later call, even if this one stops part
    // way through.
    this.target = null;

    // Every view field that the constructor assigned is reset, including the display-only ones, so
    // the fragment no longer references the unbound views.
    target.ivUnreadTagAnim = null;
    target.ivUnreadTagStatic = null;
    target.tvWalletBalance = null;
    target.entranceWallet = null;
    target.entranceCollection = null;
    target.tvCollectCount = null;
    target.userProtrait = null;
    target.logUser = null;
    target.userName = null;
    target.msgContainer = null;
    target.serMerchantSettle = null;
    target.serAgentApply = null;
    target.serHelp = null;
    target.serCustomerServicing = null;
    target.serAboutUs = null;
    target.serLogout = null;
    target.banner = null;
    target.rlBannerContainer = null;
    target.llBarCell = null;
    target.appbar = null;
    target.llAccountAndSecurity = null;
    target.llRegimentalCommander = null;
    target.toolbar = null;

    // For each kept view the listener is detached before the field is nulled. After this loop of
    // pairs no bound view refers to the fragment through a listener.
    entranceWalletClickView.setOnClickListener(null);
    entranceWalletClickView = null;
    entranceCollectionClickView.setOnClickListener(null);
    entranceCollectionClickView = null;
    userProtraitClickView.setOnClickListener(null);
    userProtraitClickView = null;
    msgContainerClickView.setOnClickListener(null);
    msgContainerClickView = null;
    serMerchantSettleClickView.setOnClickListener(null);
    serMerchantSettleClickView = null;
    serAgentApplyClickView.setOnClickListener(null);
    serAgentApplyClickView = null;
    serHelpClickView.setOnClickListener(null);
    serHelpClickView = null;
    serCustomerServicingClickView.setOnClickListener(null);
    serCustomerServicingClickView = null;
    serAboutUsClickView.setOnClickListener(null);
    serAboutUsClickView = null;
    serLogoutClickView.setOnClickListener(null);
    serLogoutClickView = null;
    llAccountAndSecurityClickView.setOnClickListener(null);
    llAccountAndSecurityClickView = null;
    llRegimentalCommanderClickView.setOnClickListener(null);
    llRegimentalCommanderClickView = null;
  }
}
