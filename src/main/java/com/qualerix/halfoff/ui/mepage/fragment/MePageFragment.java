/*
 * Shows the user's profile, wallet balance, collection count and unread marker, or a signed-out
 * placeholder, along with the newcomer gift banner and entries to the feature pages.
 * setupActivityComponent reads the account and user preferences from the app component and injects
 * the presenter. initView pads the title bar, prepares the banner hidden and resets to the
 * signed-out look; initData subscribes the presenter, and onResume asks it for fresh data. The
 * presenter answers through loadUserInfo2View, resetUserInfoView, setNewComerGiftViewVisible and
 * showWarningDialog, and those that touch views return early while the views are unbound. Most
 * entries go through startPageNeedLogin, which opens a page only with a valid login.
 */
package com.qualerix.halfoff.ui.mepage.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualerix.android.libcommon.dialog.simplealertdialog.SimpleAlertDialog;
import com.qualerix.android.libcommon.util.DeviceUtils;
import com.qualerix.android.libcommon.util.statusbar.StatusBarCompat;
import com.qualerix.businessmodel.http.ttwz.entity.UserInfo;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.MePageContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerMePageComponent;
import com.qualerix.halfoff.di.module.MePageModule;
import com.qualerix.halfoff.presenter.MePagePresenter;
import com.qualerix.halfoff.ui.aboutus.activity.AboutUsActivity;
import com.qualerix.halfoff.ui.agent.activity.AgentApplyActivity;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;
import com.qualerix.halfoff.ui.base.fragment.BaseFragment;
import com.qualerix.halfoff.ui.bindingphone.activity.BindingPhoneActivity;
import com.qualerix.halfoff.ui.changepwd.ChangePwdActivity;
import com.qualerix.halfoff.ui.helpandfeedback.activity.HelpAndFeedbackActivity;
import com.qualerix.halfoff.ui.mepage.activity.ShopSubscribeNotifyActivity;
import com.qualerix.halfoff.ui.merchantsettle.activity.MerchantSettleActivity;
import com.qualerix.halfoff.ui.mybrokerage.activity.MyBrokerageActivity;
import com.qualerix.halfoff.ui.mywalletpage.activity.MyWalletActivity;
import com.qualerix.halfoff.ui.newcomergift.activity.NewcomerGiftActivity;
import com.qualerix.halfoff.ui.newspage.activity.MsgCenterActivity;
import com.qualerix.halfoff.ui.regimentalcommanderapply.activity.RegimentalCommanderApplyActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;

import javax.inject.Inject;

/**
 * 我的：用户信息、钱包余额、收藏数、新人礼包入口，以及各功能页的入口。
 */
public class MePageFragment extends BaseFragment implements MePageContract.View {

    @BindView(R.id.iv_unread_tag_anim)
    ImageView ivUnreadTagAnim;
    @BindView(R.id.iv_unread_tag_static)
    ImageView ivUnreadTagStatic;
    @BindView(R.id.tv_wallet_balance)
    TextView tvWalletBalance;
    @BindView(R.id.entrance_wallet)
    CardView entranceWallet;
    @BindView(R.id.entrance_collection)
    CardView entranceCollection;
    @BindView(R.id.tv_collect_count)
    TextView tvCollectCount;
    @BindView(R.id.user_protrait)
    CircleImageView userProtrait;
    @BindView(R.id.log_user)
    TextView logUser;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.msg_container)
    RelativeLayout msgContainer;
    @BindView(R.id.ser_merchant_settle)
    LinearLayout serMerchantSettle;
    @BindView(R.id.ser_agent_apply)
    LinearLayout serAgentApply;
    @BindView(R.id.ser_help)
    LinearLayout serHelp;
    @BindView(R.id.ser_customer_servicing)
    LinearLayout serCustomerServicing;
    @BindView(R.id.ser_about_us)
    LinearLayout serAboutUs;
    @BindView(R.id.ser_logout)
    LinearLayout serLogout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rl_banner_container)
    RelativeLayout rlBannerContainer;
    @BindView(R.id.ll_bar_cell)
    FrameLayout llBarCell;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.ll_account_and_security)
    LinearLayout llAccountAndSecurity;
    @BindView(R.id.ll_regimental_commander)
    LinearLayout llRegimentalCommander;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    MePagePresenter mPresenter;

    /**
     * Both are read from the app component in setupActivityComponent and used by the click
     * handlers for the login check, the phone and the distribution.
     */
    private TtwzAccountPreference ttwzAccountPreference;
    private TtwzUserPreference ttwzUserPreference;
    /**
     * Share type of the last loaded user, or 0 after a reset; the value 2 sends the regimental
     * commander entry to the brokerage page.
     */
    private int userShareType;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        ttwzAccountPreference = appComponent.getTtwzAccountPreference();
        ttwzUserPreference = appComponent.getTtwzUserPreference();
        DaggerMePageComponent.builder()
                .appComponent(appComponent)
                .mePageModule(new MePageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_me_page;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applied to the host activity each time the view is created; setUpTitleBar pads the bar
        // cell to match.
        StatusBarCompat.translucentStatusBar(getActivity());
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        setUpTitleBar();
        initNewComerGiftBanner();
        // Starts in the signed-out look until the presenter delivers user info.
        resetUserInfoView();
    }

    /**
     * The status bar is translucent, so the bar cell is pushed down by its height.
     */
    private void setUpTitleBar() {
        int statusBar = 0;
        // Below API 19 the padding stays 0, since translucent status bars arrived with that level.
        if (Build.VERSION.SDK_INT >= 19) {
            statusBar = DeviceUtils.getStatusBarHeight(getContext());
        }
        // For example, a 72 px status bar gives the bar cell a top padding of 72 px.
        llBarCell.setPadding(0, statusBar, 0, 0);
    }

    /**
     * The banner is the newcomer gift entry: one image, shown while a gift is still to be
     * obtained.
     */
    private void initNewComerGiftBanner() {
        // Auto-play is off, as the banner holds a single image.
        banner.isAutoPlay(false);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The banner's items are drawable resource ids, so the path is cast to Integer; an
                // item of any other type would throw ClassCastException here.
                imageView.setImageResource((Integer) path);
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (isFastClick()) {
                    return;
                }
                // The gift page also needs a login; without one the login prompt is shown instead.
                startPageNeedLogin(new Intent(mActivity, NewcomerGiftActivity.class));
            }
        });
        // One placeholder image is the only item, so the banner has a single page.
        banner.update(Collections.singletonList(R.mipmap.ic_banner_placeholder));
        // Hidden until the presenter calls setNewComerGiftViewVisible(true).
        rlBannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Only subscribes; the user data is requested in onResume through updateCommonInfo.
        mPresenter.onInitSubscribe(this);
    }

    /**
     * Refreshed on every return to this page, since login, wallet and gifts change elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();
        // mPresenter is null until injection has run, so an early resume makes no call.
        if (mPresenter != null) {
            mPresenter.updateCommonInfo();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter exists only once the view has been created.
        if (mPresenter != null) {
            mPresenter.onUnSubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void loadUserInfo2View(UserInfo userInfo) {
        // A late answer that arrives after the views are unbound is dropped here.
        if (!isViewBound()) {
            return;
        }
        logUser.setVisibility(View.GONE);
        userName.setVisibility(View.VISIBLE);
        // The nickname is preferred; an empty or null one falls back to the phone.
        userName.setText(!TextUtils.isEmpty(userInfo.getNickName()) ? userInfo.getNickName() : userInfo.getPhone());
        // The logo is used both while loading and on failure, so a missing head image leaves the
        // default in place.
        getImgRequestManager().load(userInfo.getHeadImg())
                .placeholder(R.mipmap.ic_placeholder_logo)
                .error(R.mipmap.ic_placeholder_logo)
                .dontAnimate()
                .into(userProtrait);
        // An empty or null balance is shown as 0.00, the same text resetUserInfoView uses.
        tvWalletBalance.setText(!TextUtils.isEmpty(userInfo.getBalance()) ? userInfo.getBalance() : "0.00");
        tvCollectCount.setText(String.valueOf(userInfo.getSubscribeCount()));
        // Any positive unread count shows the marker; 0 hides it.
        setUnreadTagVisible(userInfo.getMsgunreaded() > 0);
        // Kept for the regimental commander entry, which reads it on click.
        userShareType = userInfo.getSharetype();
    }

    @Override
    public void resetUserInfoView() {
        if (!isViewBound()) {
            return;
        }
        // Puts every field back to the signed-out look: login text instead of the name, the
        // default avatar, zero balance and count, no marker and no gift banner.
        logUser.setVisibility(View.VISIBLE);
        userName.setVisibility(View.GONE);
        userName.setText("");
        userProtrait.setImageResource(R.mipmap.ic_placeholder_logo);
        tvWalletBalance.setText("0.00");
        tvCollectCount.setText("0");
        setUnreadTagVisible(false);
        // With 0, the regimental commander entry decides by the saved distribution alone.
        userShareType = 0;
        setNewComerGiftViewVisible(false);
    }

    private void setUnreadTagVisible(boolean visible) {
        // The static marker is the one shown for unread messages.
        ivUnreadTagStatic.setVisibility(visible ? View.VISIBLE : View.GONE);
        ivUnreadTagAnim.setVisibility(View.GONE);
    }

    /**
     * Answers can arrive while the tab is switched away and its views are unbound; the next
     * onResume refreshes them.
     */
    private boolean isViewBound() {
        // The banner container serves as the probe because it is nulled together with the other
        // bound views.
        return rlBannerContainer != null;
    }

    @Override
    public void setNewComerGiftViewVisible(boolean isShow) {
        if (!isViewBound()) {
            return;
        }
        // Shows or hides the whole newcomer gift banner, which initNewComerGiftBanner left hidden.
        rlBannerContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Each button runs its callback, if any, and then closes the dialog; the title is not shown.
     */
    @Override
    public void showWarningDialog(String title, String content, String positiveBtnText, String negativeBtnText,
                                  boolean canceledable, final WarningConfirmDialogCallback callback) {
        SimpleAlertDialog simpleAlertDialog = getSimpleAlertDialog();
        // canceledable decides whether the dialog can be dismissed without pressing one of its
        // buttons.
        simpleAlertDialog.setCancelable(canceledable);
        simpleAlertDialog.setContentText(content)
                .setSubmitText(positiveBtnText)
                .setSubmitClickListener(new SimpleAlertDialog.OnSimpleAlertClickListener() {
                    @Override
                    public void onClick(SimpleAlertDialog alertDialog) {
                        if (callback != null) {
                            callback.onConfirm();
                        }
                        // Closed after the callback, so a callback that throws leaves the dialog
                        // open.
                        alertDialog.dismiss();
                    }
                })
                .setCancelText(negativeBtnText)
                .setCancelClickListener(new SimpleAlertDialog.OnSimpleAlertClickListener() {
                    @Override
                    public void onClick(SimpleAlertDialog alertDialog) {
                        if (callback != null) {
                            callback.onCancel();
                        }
                        alertDialog.dismiss();
                    }
                }).changeAlertType(1).show();
    }

    @OnClick({R.id.entrance_wallet, R.id.entrance_collection, R.id.user_protrait, R.id.msg_container,
            R.id.ser_merchant_settle, R.id.ser_agent_apply, R.id.ser_help, R.id.ser_customer_servicing,
            R.id.ser_about_us, R.id.ser_logout, R.id.ll_account_and_security, R.id.ll_regimental_commander})
    public void onViewClicked(View view) {
        // Repeated taps in quick succession are dropped before any page is opened.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.user_protrait:
                // A signed-in user tapping the avatar gets nothing; a signed-out one goes straight
                // to the login page rather than to the prompt used by startPageNeedLogin.
                if (!ttwzAccountPreference.checkLonInfoValidate()) {
                    intentToLoginPage();
                }
                break;
            case R.id.entrance_wallet:
                startPageNeedLogin(new Intent(mActivity, MyWalletActivity.class));
                break;
            case R.id.entrance_collection:
                // page type 2: the shops the user has collected
                Intent collectionIntent = new Intent(mActivity, ShopSubscribeNotifyActivity.class);
                collectionIntent.putExtra("pageType", 2);
                startPageNeedLogin(collectionIntent);
                break;
            case R.id.msg_container:
                startPageNeedLogin(new Intent(mActivity, MsgCenterActivity.class));
                break;
            case R.id.ser_merchant_settle:
                startPageNeedLogin(new Intent(mActivity, MerchantSettleActivity.class));
                break;
            case R.id.ser_agent_apply:
                startPageNeedLogin(new Intent(mActivity, AgentApplyActivity.class));
                break;
            case R.id.ser_help:
            case R.id.ser_customer_servicing:
                // Customer service is reached through the feedback form, which takes a contact
                // phone.
                startPageNeedLogin(new Intent(mActivity, HelpAndFeedbackActivity.class));
                break;
            case R.id.ser_about_us:
                // The only page here started without going through startPageNeedLogin.
                startActivity(new Intent(mActivity, AboutUsActivity.class));
                break;
            case R.id.ser_logout:
                // Logout is left to the presenter, with no login check here.
                mPresenter.intentLogout();
                break;
            case R.id.ll_account_and_security:
                startPageNeedLogin(getAccountAndSecurityIntent());
                break;
            case R.id.ll_regimental_commander:
                // A regimental commander (distribution 1), or a user whose shares earn commission
                // (share type 2, see MyBrokeragePresenter's tabs), sees the brokerage page; anyone
                // else the application form.
                if (ttwzUserPreference.getDistribution() == 1 || userShareType == 2) {
                    startPageNeedLogin(new Intent(mActivity, MyBrokerageActivity.class));
                } else {
                    // For example, distribution 0 with share type 1 opens the application form,
                    // while distribution 0 with share type 2 opens the brokerage page.
                    startPageNeedLogin(new Intent(mActivity, RegimentalCommanderApplyActivity.class));
                }
                break;
        }
    }

    /**
     * Without a bound phone there is no password to change, so the phone is bound first.
     */
    private Intent getAccountAndSecurityIntent() {
        // An empty or null phone sends the user to phone binding first.
        if (TextUtils.isEmpty(ttwzUserPreference.getPhone())) {
            return new Intent(mActivity, BindingPhoneActivity.class);
        }
        Intent intent = new Intent(mActivity, ChangePwdActivity.class);
        intent.putExtra("isLogin", true);
        return intent;
    }

    private void startPageNeedLogin(Intent intent) {
        // A valid login opens the page; otherwise the login prompt is shown and the intent is
        // dropped.
        if (ttwzAccountPreference.checkLonInfoValidate()) {
            startActivity(intent);
        } else {
            showLoginTipDlg();
        }
    }
}
