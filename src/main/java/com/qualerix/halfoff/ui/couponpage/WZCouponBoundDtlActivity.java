/*
 * Shows the detail page of a half-price coupon that arrives as the "couponInfo" extra. It fills
 * the shop name and validity text from that coupon, and lets the user open a QR code to show at
 * the counter. Work is handed to the injected presenter: every onResume asks it to refresh the
 * detail, a tap on the QR image asks it for the code, and results come back through the contract
 * View methods. The coupon object is shared state: the presenter reads it through
 * getExtraCouponInfo, and a verification success sets its status to 1.
 */
package com.qualerix.halfoff.ui.couponpage;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualerix.android.libcommon.dialog.QRCodeDialog;
import com.qualerix.android.libcommon.util.DensityUtil;
import com.qualerix.android.libcommon.util.DeviceUtils;
import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.android.libcommon.util.statusbar.StatusBarCompat;
import com.qualerix.businessmodel.http.ttwz.entity.UserCouponInfo;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.WZCouponBoundDtlContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerWZCouponBoundDtlComponent;
import com.qualerix.halfoff.di.module.WZCouponBoundDtlModule;
import com.qualerix.halfoff.presenter.WZCouponBoundDtlPresenter;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.couponpage.dialog.VerifyCouponSuccessDialog;
import com.qualerix.halfoff.ui.share.activity.AppShareActivity;
import com.qualerix.halfoff.ui.utils.CouponUtils;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import net.qiujuer.genius.kit.handler.Run;

public class WZCouponBoundDtlActivity extends BaseActivity implements WZCouponBoundDtlContract.View {

  /**
   * Read in getBundleExtras and dereferenced by initCouponInfoView, so it must be non-null by the
   * time initView runs. The same instance is handed to the presenter and changed on verification.
   */
  private UserCouponInfo extraUserCouponInfo;

  @Inject WZCouponBoundDtlPresenter mPresenter;
  @BindView(R.id.iv1) ImageView iv1;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.rl_back) RelativeLayout rlBack;
  @BindView(R.id.title_container) LinearLayout titleContainer;
  @BindView(R.id.tv_shop_name) TextView tvShopName;
  @BindView(R.id.tv_coupon_name) TextView tvCouponName;
  @BindView(R.id.tv_coupon_desc) TextView tvCouponDesc;
  @BindView(R.id.qr) ImageView qr;
  @BindView(R.id.tv_time_limit_label) TextView tvTimeLimitLabel;
  @BindView(R.id.tv_time_limit) TextView tvTimeLimit;
  @BindView(R.id.tv_limit_label) TextView tvLimitLabel;
  @BindView(R.id.tv_limit_value) TextView tvLimitValue;
  @BindView(R.id.tv_rule_label) TextView tvRuleLabel;
  @BindView(R.id.ll_see_more) LinearLayout llSeeMore;
  @BindView(R.id.tv_rule_detail) TextView tvRuleDetail;

  /**
   * Kept in a field so that valifyCouponCodeSuccess can check whether it is showing and dismiss
   * it.
   */
  private QRCodeDialog couponQRCodeVerifyDialog;

  @Override public void setWZCouponApplyScopeDesc(String desc, boolean isDetailEmpty) {

  }

  /**
   * The presenter is injected here, and it must be in place before onResume, which calls it.
   */
  @Override protected void setupActivityComponent(AppComponent appComponent) {
    DaggerWZCouponBoundDtlComponent //如找不到该类,请编译一下项目
        .builder()
        .appComponent(appComponent)
        .wZCouponBoundDtlModule(new WZCouponBoundDtlModule(this))
        .build()
        .inject(this);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_wz_coupon_bound_dtl;
  }

  @Override public void getBundleExtras(Bundle extras) {
    super.getBundleExtras(extras);
    // Throws NullPointerException if extras is null. A missing key leaves the field null, and
    // initCouponInfoView would then dereference it.
    extraUserCouponInfo = (UserCouponInfo) extras.getSerializable("couponInfo");
  }

  @Override public void initData() {

  }

  @Override public void initView(Bundle savedInstanceState, View contentView) {
    tvTitle.setText("券详情");
    StatusBarCompat.translucentStatusBar(this);
    setUpTitleBar();

    initCouponInfoView();
  }

  /**
   * Makes the title container taller by the status bar height and pads its top by the same amount,
   * so the 56dp bar sits below the translucent status bar set in initView. Below API 19 the offset
   * is 0. Example: if dip2px returns 168 and the status bar is 72 px, the height becomes 240 and
   * the top padding 72.
   */
  private void setUpTitleBar() {
    int height = DensityUtil.dip2px(getBaseContext(), 56);
    int top = Build.VERSION.SDK_INT >= 19 ? DeviceUtils.getStatusBarHeight(getBaseContext()) : 0;

    ViewGroup.LayoutParams layoutParams = titleContainer.getLayoutParams();
    layoutParams.height = height + top;
    titleContainer.setLayoutParams(layoutParams);
    titleContainer.setPadding(0, top, 0, 0);
  }

  private void initCouponInfoView() { //set coupon info
    tvCouponName.setText("5折消费券");

    // shop name and qr code are visible
    tvShopName.setVisibility(View.VISIBLE);
    // The branch name is used when set; the merchant name is the fallback only when the branch
    // name is null or empty.
    String shopName = TextUtils.isEmpty(extraUserCouponInfo.getBranchName()) ? extraUserCouponInfo.getMchName() : extraUserCouponInfo.getBranchName();
    tvShopName.setText(shopName);
    qr.setVisibility(View.VISIBLE);
    String desc = "";
    // The tag picks the text. An empty tag or "全天" gives "限  <date>  使用". Any other tag is placed
    // after the date, e.g. tag "10:00-14:00" gives "限  <date>  10:00-14:00 使用".
    String timeLimit = extraUserCouponInfo.getTag();
    if (TextUtils.isEmpty(timeLimit)) {
      desc = String.format("限  %s  使用", CouponUtils.formatCouponValidDate(extraUserCouponInfo.getValidDate()));
    } else {
      if ("全天".equals(timeLimit)) {
        desc = String.format("限  %s  使用", CouponUtils.formatCouponValidDate(extraUserCouponInfo.getValidDate()));
      } else {
        desc = String.format("限  %s  %s 使用", CouponUtils.formatCouponValidDate(extraUserCouponInfo.getValidDate()), timeLimit);
      }
    }
    tvCouponDesc.setText(desc);
    tvTimeLimit.setText(desc);
    tvTimeLimit.setVisibility(View.VISIBLE);
  }

  @Override protected void onResume() {
    super.onResume();
    // Runs on every return to the page, not only the first, so the detail is refreshed each time
    // the user comes back.
    mPresenter.updateHalfCouponDetail();
  }

  @OnClick({R.id.rl_back, R.id.qr, R.id.ll_see_more}) public void onViewClicked(View view) {
    // Returns early when isFastClick reports true, on top of the debouncing done by the binding's
    // listeners.
    if(isFastClick())return;
    switch (view.getId()) {
      case R.id.rl_back:
        finish();
        break;
      case R.id.qr:
        mPresenter.getQrCode();
        break;
      case R.id.ll_see_more:
        // A one-way reveal: the button hides itself, and only a later setWZCouponUsageRuleDesc
        // call can show it again.
        llSeeMore.setVisibility(View.GONE);
        tvRuleDetail.setVisibility(View.VISIBLE);
        break;
    }
  }

  @Override public UserCouponInfo getExtraCouponInfo() {
    return extraUserCouponInfo;
  }

  /**
   * The detail text is always set but stays hidden until see-more is tapped. The label and
   * see-more are hidden only when desc is empty and isDetailEmpty is false; in every other case
   * both are shown.
   */
  @Override public void setWZCouponUsageRuleDesc(String desc, boolean isDetailEmpty) {
    tvRuleDetail.setText(desc);
    if (TextUtils.isEmpty(desc)) {
      if (isDetailEmpty) {
        tvRuleLabel.setVisibility(View.VISIBLE);
        llSeeMore.setVisibility(View.VISIBLE);
      } else {
        tvRuleLabel.setVisibility(View.GONE);
        llSeeMore.setVisibility(View.GONE);
      }
    } else {
      tvRuleLabel.setVisibility(View.VISIBLE);
      llSeeMore.setVisibility(View.VISIBLE);
    }
  }

  @Override public void valifyCouponCodeSuccess(final UseCouponInfoEntity useCouponInfoEntity) {
    // Does nothing unless the QR dialog is showing, so a success reported after the user closed it
    // leaves the page unchanged. Dismissing the dialog here also fires its dismiss listener, which
    // stops the usage-status checking.
    if (couponQRCodeVerifyDialog != null && couponQRCodeVerifyDialog.isShowing()) {
      couponQRCodeVerifyDialog.dismiss();

      //update data
      extraUserCouponInfo.setStatus(1);

      //refresh view
      qr.setEnabled(false);
      // Disabling and hiding the QR image stops another code request for a coupon now set to
      // status 1.
      qr.setVisibility(View.GONE);
      showValifyCouponSucceededDlg(useCouponInfoEntity);
    }
  }

  /**
   * Both actions dismiss the dialog and finish this page. Share first logs an analytics event and
   * starts the share screen.
   */
  private void showValifyCouponSucceededDlg(UseCouponInfoEntity useCouponInfoEntity) {
    final VerifyCouponSuccessDialog verifyCouponSuccessDialog =
            VerifyCouponSuccessDialog.build(getSupportFragmentManager(), useCouponInfoEntity);
    verifyCouponSuccessDialog.setOnActionClickedListener(new VerifyCouponSuccessDialog.OnActionClickedListener() {
      @Override public void onShare() {
        MobclickAgent.onEvent(mContext, "share_enter_verify");
        Intent intent = new Intent(mContext, AppShareActivity.class);
        startActivity(intent);
        verifyCouponSuccessDialog.dismiss();
        finish();
      }

      @Override public void onConfirm() {
        verifyCouponSuccessDialog.dismiss();
        finish();
      }
    });
    verifyCouponSuccessDialog.show();
  }

  /**
   * An empty code is ignored. A dialog already on screen is reused, and only its texts and
   * listeners are replaced; otherwise a new dialog is created.
   */
  @Override public void showValifyQRCode(final String couponCode) {
    if (TextUtils.isEmpty(couponCode)) return;

    //init view
    if (couponQRCodeVerifyDialog == null || !couponQRCodeVerifyDialog.isShowing()) {
      couponQRCodeVerifyDialog = new QRCodeDialog(mContext);
    }
    String coupontCodeFormated = StringUtil.formatStringWithDivider(couponCode, 4, "-");
    couponQRCodeVerifyDialog.setTipText(String.format("请向收银员出示二维码\n优惠码：%s", coupontCodeFormated));
    couponQRCodeVerifyDialog.setOriginText(couponCode, false);

    // bind listener
    couponQRCodeVerifyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override public void onDismiss(DialogInterface dialogInterface) {
        // However the dialog closes, including the dismiss on the success path, the presenter's
        // usage-status checking is stopped.
        mPresenter.stopCheckingCouponUsageStatus();
      }
    });

    couponQRCodeVerifyDialog.setOnShowListener(new DialogInterface.OnShowListener() { //when show, update origin text
      @Override public void onShow(DialogInterface dialogInterface) {
        // The origin text is set again with true once the dialog is actually showing, after the
        // call with false made before show.
        couponQRCodeVerifyDialog.setOriginText(couponCode, true);
        // allow closing by an outside touch shortly after showing
        Run.getUiHandler().postDelayed(new Runnable() {
          @Override public void run() {
            // Runs 300 ms after the dialog appears. Until then touches outside it are ignored, so
            // a stray tap right after opening does not close it.
            couponQRCodeVerifyDialog.setCanceledOnTouchOutside(true);
          }
        }, 300);
      }
    });

    //set and show dialog
    couponQRCodeVerifyDialog.setCancelable(false);
    couponQRCodeVerifyDialog.setCanceledOnTouchOutside(false);// not dismiss the dialog if touch the other area outside
    couponQRCodeVerifyDialog.show();
  }
}
