/*
 * Connects a personal-page layout to the fields of a MePageFragment3 and sends its taps back to
 * that fragment. The constructor looks up each required view under the given root by id, checks
 * its type and stores it in the fragment. For each tappable view it also keeps the view in a field
 * of its own and attaches a listener that calls the fragment's onViewClicked with the tapped view.
 * unbind later undoes both: it clears the fragment's view fields, then removes every listener. The
 * constructor must run before unbind, and unbind may run only once per binding.
 */
package com.qualerix.halfoff.ui.mepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.halfoff.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MePageFragment3_ViewBinding implements Unbinder {
  /**
   * The fragment this binding fills in. It is non-null from the constructor until unbind, and
   * unbind uses null here as its sign that the bindings were already cleared.
   */
  private MePageFragment3 target;

  /**
   * Each ...ClickView field keeps a view that got a listener, so that unbind can detach that
   * listener later. The anonymous listeners capture the fragment, so a listener left on a view
   * would keep the fragment reachable.
   */
  private View entranceWalletClickView;

  private View entranceCouponHisClickView;

  private View entranceCollectionClickView;

  private View userProtraitClickView;

  private View logUserClickView;

  private View msgContainerClickView;

  private View freshGiftClickView;

  private View inviteShareClickView;

  private View serBindPhoneClickView;

  private View serMerchantSettleClickView;

  private View serAgentApplyClickView;

  private View serHelpClickView;

  private View serCustomerServicingClickView;

  private View serAboutUsClickView;

  private View serLogoutClickView;

  /**
   * Must be called on the main thread, with source as the root the ids are searched under. Lookups
   * run top to bottom and the first failure throws, so if R.id.log_user were missing,
   * IllegalStateException would leave logUser and every field after it unassigned.
   */
  @UiThread
  public MePageFragment3_ViewBinding(final MePageFragment3 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the given description, when the
    // id is absent from source or the view is not an ImageView.
    target.ivIm = Utils.findRequiredViewAsType(source, R.id.iv_im, "field 'ivIm'", ImageView.class);
    target.ivUnreadTagStatic = Utils.findRequiredViewAsType(source, R.id.iv_unread_tag_static, "field 'ivUnreadTagStatic'", ImageView.class);
    target.ivUnreadTagAnim = Utils.findRequiredViewAsType(source, R.id.iv_unread_tag_anim, "field 'ivUnreadTagAnim'", ImageView.class);
    target.tvWalletBalance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tvWalletBalance'", TextView.class);
    // A view that is both stored and tapped is found first as a plain View, and the description
    // names both the field and the handler so a failure message points at each. castView then
    // checks that it is a LinearLayout before the assignment.
    view = Utils.findRequiredView(source, R.id.entrance_wallet, "field 'entranceWallet' and method 'onViewClicked'");
    target.entranceWallet = Utils.castView(view, R.id.entrance_wallet, "field 'entranceWallet'", LinearLayout.class);
    // Kept only for unbind. The local variable view is reused for the next tappable view, so
    // without this field the listener could not be detached.
    entranceWalletClickView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances. A
    // tap clears the flag and posts its reset to the main thread, so a second tap on any bound
    // view before that post runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the tapped view itself, so this single handler serves every tappable view bound
        // here and must tell them apart from that argument.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.entrance_coupon_his, "field 'entranceCouponHis' and method 'onViewClicked'");
    target.entranceCouponHis = Utils.castView(view, R.id.entrance_coupon_his, "field 'entranceCouponHis'", LinearLayout.class);
    entranceCouponHisClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.entrance_collection, "field 'entranceCollection' and method 'onViewClicked'");
    target.entranceCollection = Utils.castView(view, R.id.entrance_collection, "field 'entranceCollection'", LinearLayout.class);
    entranceCollectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Like the other findRequiredViewAsType lookups, this one only stores the view and adds no
    // listener, so unbind just nulls it.
    target.cvUserRecord = Utils.findRequiredViewAsType(source, R.id.cv_user_record, "field 'cvUserRecord'", CardView.class);
    view = Utils.findRequiredView(source, R.id.user_protrait, "field 'userProtrait' and method 'onViewClicked'");
    target.userProtrait = Utils.castView(view, R.id.user_protrait, "field 'userProtrait'", CircleImageView.class);
    userProtraitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // log_user is tappable in this layout, so it gets the same listener and its view is also kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.log_user, "field 'logUser' and method 'onViewClicked'");
    target.logUser = Utils.castView(view, R.id.log_user, "field 'logUser'", TextView.class);
    logUserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three user-info views are looked up as plain fields, without any tap handling.
    target.layoutUserInfo = Utils.findRequiredViewAsType(source, R.id.layout_user_info, "field 'layoutUserInfo'", LinearLayout.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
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
    // The image view is stored on its own, while the fresh_gift card that follows is the tappable
    // view.
    target.ivFreshGift = Utils.findRequiredViewAsType(source, R.id.iv_fresh_gift, "field 'ivFreshGift'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fresh_gift, "field 'freshGift' and method 'onViewClicked'");
    target.freshGift = Utils.castView(view, R.id.fresh_gift, "field 'freshGift'", CardView.class);
    freshGiftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The invite image is likewise display only, and taps go to the invite_share card below.
    target.ivInviteShare = Utils.findRequiredViewAsType(source, R.id.iv_invite_share, "field 'ivInviteShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.invite_share, "field 'inviteShare' and method 'onViewClicked'");
    target.inviteShare = Utils.castView(view, R.id.invite_share, "field 'inviteShare'", CardView.class);
    inviteShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ser_bind_phone, "field 'serBindPhone' and method 'onViewClicked'");
    target.serBindPhone = Utils.castView(view, R.id.ser_bind_phone, "field 'serBindPhone'", LinearLayout.class);
    serBindPhoneClickView = view;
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
    // Last of the tappable views. Its listener routes to the same onViewClicked as all the others.
    view = Utils.findRequiredView(source, R.id.ser_logout, "field 'serLogout' and method 'onViewClicked'");
    target.serLogout = Utils.castView(view, R.id.ser_logout, "field 'serLogout'", LinearLayout.class);
    serLogoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MePageFragment3 target = this.target;
    // A second call finds target already null and throws, rather than clearing the same fields
    // twice or failing on the click-view fields that have already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the guard above holds for every later call even if this
    // one fails part way.
    this.target = null;

    // Nulling each view field keeps the fragment from holding the old view tree after unbind. Code
    // in the fragment that reads these fields afterwards will see null.
    target.ivIm = null;
    target.ivUnreadTagStatic = null;
    target.ivUnreadTagAnim = null;
    target.tvWalletBalance = null;
    target.entranceWallet = null;
    target.entranceCouponHis = null;
    target.entranceCollection = null;
    target.cvUserRecord = null;
    target.userProtrait = null;
    target.logUser = null;
    target.layoutUserInfo = null;
    target.userPhone = null;
    target.userName = null;
    target.msgContainer = null;
    target.ivFreshGift = null;
    target.freshGift = null;
    target.ivInviteShare = null;
    target.inviteShare = null;
    target.serBindPhone = null;
    target.serMerchantSettle = null;
    target.serAgentApply = null;
    target.serHelp = null;
    target.serCustomerServicing = null;
    target.serAboutUs = null;
    target.serLogout = null;

    // Each listener is removed before its field is nulled. That drops the view's reference to the
    // listener and, through it, to the fragment.
    entranceWalletClickView.setOnClickListener(null);
    entranceWalletClickView = null;
    entranceCouponHisClickView.setOnClickListener(null);
    entranceCouponHisClickView = null;
    entranceCollectionClickView.setOnClickListener(null);
    entranceCollectionClickView = null;
    userProtraitClickView.setOnClickListener(null);
    userProtraitClickView = null;
    logUserClickView.setOnClickListener(null);
    logUserClickView = null;
    msgContainerClickView.setOnClickListener(null);
    msgContainerClickView = null;
    freshGiftClickView.setOnClickListener(null);
    freshGiftClickView = null;
    inviteShareClickView.setOnClickListener(null);
    inviteShareClickView = null;
    serBindPhoneClickView.setOnClickListener(null);
    serBindPhoneClickView = null;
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
  }
}
