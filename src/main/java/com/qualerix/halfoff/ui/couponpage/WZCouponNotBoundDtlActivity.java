/*
 * Shows the detail page for a half-price coupon that has not been bound to a shop, built from a
 * HalfCoupon passed in as a serialized extra. setupActivityComponent injects the presenter and
 * initView fills fixed texts and decides visibility from the coupon's fee, id and deal date.
 * onResume asks the presenter to refresh, and the contract's View callbacks below (system params,
 * refund eligibility, scope and rule text, warning and success dialogs) rewrite parts of the page
 * afterwards. Whichever callback runs last wins, because several of them touch the same views that
 * initView already set.
 */
package com.qualerix.halfoff.ui.couponpage;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualerix.android.libcommon.dialog.simplealertdialog.SimpleAlertDialog;
import com.qualerix.android.libcommon.util.DensityUtil;
import com.qualerix.android.libcommon.util.DeviceUtils;
import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.android.libcommon.util.statusbar.StatusBarCompat;
import com.qualerix.businessmodel.http.ttwz.entity.HalfCoupon;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.WZCouponNotBoundDtlContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerHalfCouponDetailComponent;
import com.qualerix.halfoff.di.module.HalfCouponDetailModule;
import com.qualerix.halfoff.presenter.WZCouponNotBoundDtlPresenter;
import com.qualerix.halfoff.ui.BaseDialog;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;
import com.qualerix.halfoff.ui.shop.activity.ShopListActivity;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class WZCouponNotBoundDtlActivity extends BaseActivity implements WZCouponNotBoundDtlContract.View {
    @Inject
    WZCouponNotBoundDtlPresenter mPresenter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title_container)
    LinearLayout titleContainer;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @BindView(R.id.lin_currency_coupon)
    LinearLayout linCurrencyCoupon;
    @BindView(R.id.tv_back_declare)
    TextView tvBackDeclare;
    @BindView(R.id.tv_rule_label)
    TextView tvRuleLabel;
    @BindView(R.id.lin_see_more)
    LinearLayout linSeeMore;
    @BindView(R.id.tv_rule_detail)
    TextView tvRuleDetail;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_refund)
    Button btnRefund;
    @BindView(R.id.qr)
    View qr;
    @BindView(R.id.btn_check_shop)
    Button btnCheckShop;
    @BindView(R.id.tv_coupon_desc)
    TextView tvCouponDesc;
    @BindView(R.id.ll_bottom_button)
    LinearLayout llBottomButton;
    @BindView(R.id.tv_limit_label)
    TextView tvLimitLable;
    @BindView(R.id.tv_limit_value)
    TextView tvLimitValue;
    @BindView(R.id.tv_label_back)
    TextView tvLabelBack;

    /**
     * Set by getBundleExtras, read by initView and handed back through getExtraCouponInfo; it must
     * be non-null before initView runs, since initView calls getFee on it without a check.
     */
    private HalfCoupon wzCoupon;//半价券详情信息

    @Override
    public void getBundleExtras(Bundle extras) {
        // The key must match the one the caller used when putting the coupon into the Intent; a
        // missing key yields null.
        wzCoupon = (HalfCoupon) extras.getSerializable("couponInfo");
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app-level dependencies plus a module wrapping this
        // activity as the view, then injects, which is what sets mPresenter.
        DaggerHalfCouponDetailComponent.builder()
                .appComponent(appComponent)
                .halfCouponDetailModule(new HalfCouponDetailModule(this))
                .build()
                .inject(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wz_coupon_not_bound_dtl;
    }


    @Override
    public void initView(Bundle savedInstanceState, View view) {
        tvTitle.setText("券详情");
        // The status bar is made translucent first, and setUpTitleBar then pads the title
        // container so the title is not drawn under it.
        StatusBarCompat.translucentStatusBar(this);
        setUpTitleBar();

        // The refund declaration rows are always shown here, while the apply-scope rows start
        // hidden until setWZCouponApplyScopeDesc decides.
        tvBackDeclare.setVisibility(View.VISIBLE);
        tvLabelBack.setVisibility(View.VISIBLE);
        tvLimitLable.setVisibility(View.GONE);
        tvLimitValue.setVisibility(View.GONE);

        // An unbound coupon gets a generic name, no shop name and no QR view, and instead offers
        // the button that opens the shop list.
        tvCouponName.setText("5折通用券");
        tvShopName.setVisibility(View.GONE);
        btnCheckShop.setVisibility(View.VISIBLE);
        qr.setVisibility(View.GONE);
        tvCouponDesc.setText("可前往店铺页面抢名额");
        // The bottom bar with the paid amount and refund button appears only if all three hold:
        // fee above zero, non-empty id, non-empty deal date. For example, a fee of 0 hides it even
        // when the id and date are present.
        if (wzCoupon.getFee() > 0 && StringUtil.isNotEmpty(wzCoupon.getId())
                && !TextUtils.isEmpty(wzCoupon.getDealDate())
                ) {
            llBottomButton.setVisibility(View.VISIBLE);
            // NumberFormat uses the default locale's grouping, so a fee of 1234 shows as
            // "已付款¥1,234" in a US-style locale.
            tvMoney.setText(String.format(Locale.getDefault(), "已付款¥%s", NumberFormat.getInstance().format(wzCoupon.getFee())));
        } else {
            llBottomButton.setVisibility(View.GONE);
        }
    }

    private void intentShopListActivity() {
        Intent intent = new Intent(WZCouponNotBoundDtlActivity.this, ShopListActivity.class);
        // The shop list is opened with an empty "tag" extra.
        intent.putExtra("tag", "");
        startActivity(intent);
    }

    /**
     * Sizes the title container to 56dp plus the status bar height. For example, at density 3 with
     * a 72px status bar, the height is 168 + 72 = 240px, and the 72px top padding leaves the title
     * in the lower 168px.
     */
    private void setUpTitleBar() {
        //把title_container的高度设置为56dp + 状态栏的高度(4.4以上)
        int initialHeight = DensityUtil.dip2px(getBaseContext(), 56);
        // Below KitKat the status bar is not translucent, so its height counts as 0 and the bar is
        // a plain 56dp with no padding.
        int tabHeight = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? DeviceUtils.getStatusBarHeight(getBaseContext()) : 0;
        ViewGroup.LayoutParams layoutParams = titleContainer.getLayoutParams();
        layoutParams.height = initialHeight + tabHeight;
        titleContainer.setLayoutParams(layoutParams);
        //把标题放到状态栏下边
        titleContainer.setPadding(0, tabHeight, 0, 0);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not just the first start, so server-side changes
        // such as refund state are picked up each time.
        mPresenter.updateHalfCouponDetail();
    }

    @OnClick({R.id.rl_back, R.id.lin_see_more, R.id.btn_refund, R.id.btn_check_shop})
    public void onViewClicked(View view) {
        // Handles the four views whose clicks are wired in the view binding.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.lin_see_more:
                // Expands the rule text in place; nothing on this page collapses it again.
                linSeeMore.setVisibility(View.GONE);
                tvRuleDetail.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_refund:
                //跳转至退款页
                mPresenter.intentToRefund();
                break;
            case R.id.btn_check_shop:
                //前往店铺列表页
                intentShopListActivity();
                break;
            default:
                break;
        }
    }


    @Override
    public void setSysParam(Map<String, String> param) {
        // Looks up the keys "drawback" and "halfoffinfo"; a missing key passes null, which a
        // TextView shows as empty. tvRuleDetail is also written by setWZCouponUsageRuleDesc, so
        // the later call wins.
        tvBackDeclare.setText(param.get("drawback"));
        tvRuleDetail.setText(param.get("halfoffinfo"));
    }

    @Override
    public void onRefundSuc() {
        // The dialog cannot be cancelled by the back key or an outside touch, so its confirm
        // button, which finishes this activity, is the only way out.
        BaseDialog baseDialog = new BaseDialog(mContext);
        baseDialog.setCancelable(false);
        baseDialog.setCanceledOnTouchOutside(false);

        baseDialog.setTitleVisible(View.GONE);
        baseDialog.setBottomVisible(View.GONE);

        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.view_dialog_wz_coupon_refund_suc, null);
        dialogView.findViewById(R.id.action_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭当前页面
                finish();
            }
        });
        baseDialog.addView(dialogView);
        // The width and height come from the x540 and x398 dimension resources.
        baseDialog.show(getResources().getDimensionPixelOffset(R.dimen.x540), getResources().getDimensionPixelOffset(R.dimen.x398));
    }

    @Override
    public HalfCoupon getExtraCouponInfo() {
        return wzCoupon;
    }

    @Override
    public void showWarningDialog(String title, String content, String confirmButtonText, String cancelButtonText, boolean canDismiss, final WarningConfirmDialogCallback warningConfirmDialogCallback) {
        // canDismiss controls whether the dialog can be cancelled. Both buttons check for a null
        // callback before calling it and then dismiss the dialog either way.
        SimpleAlertDialog simpleAlertDialog = getSimpleAlertDialog();
        simpleAlertDialog.setCancelable(canDismiss);
        simpleAlertDialog.setContentText(content)
                .setSubmitText(confirmButtonText)
                .setSubmitClickListener(new SimpleAlertDialog.OnSimpleAlertClickListener() {
                    @Override
                    public void onClick(SimpleAlertDialog sweetAlertDialog) {
                        if (warningConfirmDialogCallback != null) {
                            warningConfirmDialogCallback.onConfirm();
                        }
                        sweetAlertDialog.dismiss();
                    }
                })
                .setCancelText(cancelButtonText)
                .setCancelClickListener(new SimpleAlertDialog.OnSimpleAlertClickListener() {
                    @Override
                    public void onClick(SimpleAlertDialog sweetAlertDialog) {
                        if (warningConfirmDialogCallback != null) {
                            warningConfirmDialogCallback.onCancel();
                        }
                        sweetAlertDialog.dismiss();
                    }
                }).changeAlertType(1).show();
    }

    @Override
    public void setCanRefund(boolean refundEnable) {
        // The bar's visibility and the button's enabled state change together, which can override
        // what initView chose from the coupon's fields.
        if (refundEnable) {
            llBottomButton.setVisibility(View.VISIBLE);
            btnRefund.setEnabled(true);
        } else {
            llBottomButton.setVisibility(View.GONE);
            btnRefund.setEnabled(false);
        }
    }

    @Override
    public void setWZCouponApplyScopeDesc(String desc, boolean showWhenEmpty) {
        // The text is set before deciding visibility. The rows show when desc is non-empty, or
        // when it is empty but showWhenEmpty is true, so empty rows can be shown on purpose.
        tvLimitValue.setText(desc);
        if (TextUtils.isEmpty(desc)) {
            if (showWhenEmpty) {
                tvLimitLable.setVisibility(View.VISIBLE);
                tvLimitValue.setVisibility(View.VISIBLE);
            } else {
                tvLimitLable.setVisibility(View.GONE);
                tvLimitValue.setVisibility(View.GONE);
            }
        } else {
            tvLimitLable.setVisibility(View.VISIBLE);
            tvLimitValue.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setWZCouponUsageRuleDesc(String desc, boolean showWhenEmpty) {

        // Only the label and the see-more toggle are switched; tvRuleDetail's visibility is left
        // alone, so a rule text already expanded by a click stays expanded.
        tvRuleDetail.setText(desc);
        if (TextUtils.isEmpty(desc)) {
            if (showWhenEmpty) {
                tvRuleLabel.setVisibility(View.VISIBLE);
                linSeeMore.setVisibility(View.VISIBLE);
            } else {
                tvRuleLabel.setVisibility(View.GONE);
                linSeeMore.setVisibility(View.GONE);
            }
        } else {
            tvRuleLabel.setVisibility(View.VISIBLE);
            linSeeMore.setVisibility(View.VISIBLE);
        }
    }
}
