/*
 * Shows the user's "me" tab: either a logged-out header or the signed-in user's name, phone,
 * avatar, wallet balance and unread-message dot, plus entries that open other pages. The presenter
 * is built in setupActivityComponent and is handed this fragment through its constructor. initData
 * starts the presenter's work, onResume asks it to update again, and onDestroy unsubscribes it.
 * The presenter calls back into the view methods, and the ones that touch bound views return early
 * once the views are gone. All taps go through one handler, and most pages there first need a
 * valid login in the shared account preference; otherwise a login tip is shown.
 */
package com.qualerix.halfoff.ui.mepage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualerix.android.libcommon.dialog.simplealertdialog.SimpleAlertDialog;
import com.qualerix.businessmodel.http.ttwz.entity.UserInfo;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.MePageContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.presenter.MePagePresenter;
import com.qualerix.halfoff.presenter.MePagePresenter_MembersInjector;
import com.qualerix.halfoff.ui.aboutus.activity.AboutUsActivity;
import com.qualerix.halfoff.ui.agent.activity.AgentApplyActivity;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;
import com.qualerix.halfoff.ui.base.fragment.BaseFragment;
import com.qualerix.halfoff.ui.bindingphone.activity.BindingPhoneActivity;
import com.qualerix.halfoff.ui.coupon.activity.UsedCouponListActivity;
import com.qualerix.halfoff.ui.helpandfeedback.activity.HelpAndFeedbackActivity;
import com.qualerix.halfoff.ui.mepage.activity.ShopSubscribeNotifyActivity;
import com.qualerix.halfoff.ui.merchantsettle.activity.MerchantSettleActivity;
import com.qualerix.halfoff.ui.mywalletpage.activity.MyWalletActivity;
import com.qualerix.halfoff.ui.newcomergift.activity.NewcomerGiftActivity;
import com.qualerix.halfoff.ui.newspage.activity.MsgCenterActivity;
import com.qualerix.halfoff.ui.share.activity.AppShareActivity;

import dagger.internal.InstanceFactory;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的（另一版布局 frag_me_page3）：用户信息与手机号、钱包余额、券记录、收藏、新人礼包、邀请好友，以及各功能页入口。
 * Same presenter and view contract as MePageFragment, with its own layout and entries.
 */
public class MePageFragment3 extends BaseFragment implements MePageContract.View {

    @BindView(R.id.iv_im)
    ImageView ivIm;
    @BindView(R.id.iv_unread_tag_static)
    ImageView ivUnreadTagStatic;
    @BindView(R.id.iv_unread_tag_anim)
    ImageView ivUnreadTagAnim;
    @BindView(R.id.tv_wallet_balance)
    TextView tvWalletBalance;
    @BindView(R.id.entrance_wallet)
    LinearLayout entranceWallet;
    @BindView(R.id.entrance_coupon_his)
    LinearLayout entranceCouponHis;
    @BindView(R.id.entrance_collection)
    LinearLayout entranceCollection;
    @BindView(R.id.cv_user_record)
    CardView cvUserRecord;
    @BindView(R.id.user_protrait)
    CircleImageView userProtrait;
    @BindView(R.id.log_user)
    TextView logUser;
    @BindView(R.id.layout_user_info)
    LinearLayout layoutUserInfo;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.msg_container)
    RelativeLayout msgContainer;
    @BindView(R.id.iv_fresh_gift)
    ImageView ivFreshGift;
    @BindView(R.id.fresh_gift)
    CardView freshGift;
    @BindView(R.id.iv_invite_share)
    ImageView ivInviteShare;
    @BindView(R.id.invite_share)
    CardView inviteShare;
    @BindView(R.id.ser_bind_phone)
    LinearLayout serBindPhone;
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

    /**
     * Package-visible and assigned in setupActivityComponent, not by field injection; the null
     * checks in onResume and onDestroy cover a call before that method has run.
     */
    MePagePresenter mPresenter;

    /**
     * The same account preference object the presenter receives; it decides at tap time whether
     * login-only pages open.
     */
    private TtwzAccountPreference ttwzAccountPreference;

    /**
     * No component injects this fragment, so the presenter is built and filled here the way
     * DaggerMePageComponent does it for MePageFragment.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Stored before the presenter is filled, so the fragment and the presenter read one
        // account preference object.
        ttwzAccountPreference = appComponent.getTtwzAccountPreference();
        mPresenter = new MePagePresenter(this);
        // Fills the presenter's injected members with the api manager and the two preferences from
        // the app component; InstanceFactory wraps each ready object so the injector hands out
        // that same object.
        MePagePresenter_MembersInjector.create(
                InstanceFactory.create(appComponent.getUserTtwzApiManager()),
                InstanceFactory.create(ttwzAccountPreference),
                InstanceFactory.create(appComponent.getTtwzUserPreference()))
                .injectMembers(mPresenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_me_page3;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Starts from the logged-out look; a later presenter answer swaps in the user's data.
        resetUserInfoView();
    }

    @Override
    public void initData() {
        // Starts the presenter's subscription work; the matching onUnSubscribe runs in onDestroy.
        mPresenter.onInitSubscribe(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            // Runs on every resume, not only the first, so coming back from any page opened below
            // asks the presenter to update again.
            mPresenter.updateCommonInfo();
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            // Unsubscribes before super.onDestroy() runs the base teardown.
            mPresenter.onUnSubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void loadUserInfo2View(UserInfo userInfo) {
        if (!isViewBound()) {
            return;
        }
        // Logged-in layout: the login prompt is hidden and name and phone are shown;
        // resetUserInfoView does the reverse.
        logUser.setVisibility(View.GONE);
        userName.setVisibility(View.VISIBLE);
        userPhone.setVisibility(View.VISIBLE);
        userName.setText(userInfo.getNickName());
        userPhone.setText(userInfo.getPhone());
        // The placeholder logo shows while the avatar loads and stays if loading fails;
        // dontAnimate sets the image without a transition.
        getImgRequestManager().load(userInfo.getHeadImg())
                .placeholder(R.mipmap.ic_placeholder_logo)
                .error(R.mipmap.ic_placeholder_logo)
                .dontAnimate()
                .into(userProtrait);
        // A null or empty balance shows as 0.00; any other value is shown as the server sent it,
        // so "12.5" stays "12.5".
        tvWalletBalance.setText(!TextUtils.isEmpty(userInfo.getBalance()) ? userInfo.getBalance() : "0.00");
        // The static dot shows for one or more unread messages (3 gives visible, 0 gives gone);
        // the animated dot is always hidden here.
        ivUnreadTagStatic.setVisibility(userInfo.getMsgunreaded() > 0 ? View.VISIBLE : View.GONE);
        ivUnreadTagAnim.setVisibility(View.GONE);
    }

    @Override
    public void resetUserInfoView() {
        if (!isViewBound()) {
            return;
        }
        logUser.setVisibility(View.VISIBLE);
        userName.setVisibility(View.GONE);
        userPhone.setVisibility(View.GONE);
        // Texts are cleared as well as hidden, so after a logout no earlier user's name or phone
        // stays in the views.
        userName.setText("");
        userPhone.setText("");
        userProtrait.setImageResource(R.mipmap.ic_placeholder_logo);
        tvWalletBalance.setText("0.00");
        ivUnreadTagStatic.setVisibility(View.GONE);
        ivUnreadTagAnim.setVisibility(View.GONE);
        // The newcomer gift card is hidden on reset; loadUserInfo2View does not show it again,
        // which is left to setNewComerGiftViewVisible.
        setNewComerGiftViewVisible(false);
    }

    /**
     * Answers can arrive while the tab is switched away and its views are unbound; the next
     * onResume refreshes them.
     */
    private boolean isViewBound() {
        // Checks one field only, so every bound field this class uses is taken to be bound or
        // unbound together with freshGift.
        return freshGift != null;
    }

    @Override
    public void setNewComerGiftViewVisible(boolean isShow) {
        if (!isViewBound()) {
            return;
        }
        freshGift.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Each button runs its callback, if any, and then closes the dialog; the title is not shown.
     */
    @Override
    public void showWarningDialog(String title, String content, String positiveBtnText, String negativeBtnText,
                                  boolean canceledable, final WarningConfirmDialogCallback callback) {
        // The dialog object comes from the base class; the settings below are applied to it before
        // show().
        SimpleAlertDialog simpleAlertDialog = getSimpleAlertDialog();
        simpleAlertDialog.setCancelable(canceledable);
        // A null callback still lets either button close the dialog.
        simpleAlertDialog.setContentText(content)
                .setSubmitText(positiveBtnText)
                .setSubmitClickListener(new SimpleAlertDialog.OnSimpleAlertClickListener() {
                    @Override
                    public void onClick(SimpleAlertDialog alertDialog) {
                        if (callback != null) {
                            callback.onConfirm();
                        }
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

    @OnClick({R.id.entrance_wallet, R.id.entrance_coupon_his, R.id.entrance_collection, R.id.user_protrait,
            R.id.log_user, R.id.msg_container, R.id.fresh_gift, R.id.invite_share, R.id.ser_bind_phone,
            R.id.ser_merchant_settle, R.id.ser_agent_apply, R.id.ser_help, R.id.ser_customer_servicing,
            R.id.ser_about_us, R.id.ser_logout})
    public void onViewClicked(View view) {
        // Returns at once when isFastClick() reports true, so no page opens for that tap.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.user_protrait:
            case R.id.log_user:
                // Avatar and login text act only when logged out; a tap while logged in does
                // nothing.
                if (!ttwzAccountPreference.checkLonInfoValidate()) {
                    intentToLoginPage();
                }
                break;
            case R.id.entrance_wallet:
                // Login-only pages go through startPageNeedLogin; the invite, merchant settle and
                // about us pages open with no login check.
                startPageNeedLogin(new Intent(mActivity, MyWalletActivity.class));
                break;
            case R.id.entrance_coupon_his:
                startPageNeedLogin(new Intent(mActivity, UsedCouponListActivity.class));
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
            case R.id.fresh_gift:
                startPageNeedLogin(new Intent(mActivity, NewcomerGiftActivity.class));
                break;
            case R.id.invite_share:
                startActivity(new Intent(mActivity, AppShareActivity.class));
                break;
            case R.id.ser_bind_phone:
                startPageNeedLogin(new Intent(mActivity, BindingPhoneActivity.class));
                break;
            case R.id.ser_merchant_settle:
                startActivity(new Intent(mActivity, MerchantSettleActivity.class));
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
                startActivity(new Intent(mActivity, AboutUsActivity.class));
                break;
            case R.id.ser_logout:
                // Logout is handed to the presenter; no page is opened here.
                mPresenter.intentLogout();
                break;
        }
    }

    /**
     * Login is checked at tap time, not when the view was built, so a login finished elsewhere
     * counts at once; when it is not valid the base class's login tip is shown instead.
     */
    private void startPageNeedLogin(Intent intent) {
        if (ttwzAccountPreference.checkLonInfoValidate()) {
            startActivity(intent);
        } else {
            showLoginTipDlg();
        }
    }
}
