/*
 * Shows the details of one shop coupon passed in through the intent and lets the user claim it.
 * The coupon arrives as a Serializable extra, is kept in extraCouponInfo, is drawn once by
 * initCouponInfoView, and is read back by the presenter through getExtraCouponInfo. initData asks
 * the injected presenter for the applicable shops, and loadApplyShopListToView stores that list
 * for the bottom dialog opened from the shop row. Claiming is handed to the presenter. The
 * contract's wait methods show and dismiss one tagged QueueingDialog, and onDrawCouponSucceeded
 * shows a confirmation whose button closes the page.
 */
package com.qualerix.halfoff.ui.shop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualerix.android.libcommon.util.DensityUtil;
import com.qualerix.android.libcommon.util.DeviceUtils;
import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.android.libcommon.util.statusbar.StatusBarCompat;
import com.qualerix.businessmodel.http.ttwz.entity.CouponApplyShop;
import com.qualerix.businessmodel.http.ttwz.entity.ShopSimpleCoupon;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.ShopCouponDtlContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerShopCouponDtlComponent;
import com.qualerix.halfoff.di.module.ShopCouponDtlModule;
import com.qualerix.halfoff.dialog.QueueingDialog;
import com.qualerix.halfoff.presenter.ShopCouponDtlPresenter;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.couponpage.CouponApplyShopDialog;
import com.qualerix.halfoff.ui.utils.CouponUtils;
import com.qualerix.halfoff.utils.map.Map2Util;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * 店铺优惠券详情页
 */
public class ShopSimpleCouponDtlActivity extends BaseActivity implements ShopCouponDtlContract.View {

    /**
     * Set by inject in setupActivityComponent; initData and the claim button dereference it, so
     * injection must have run first.
     */
    @Inject
    ShopCouponDtlPresenter mPresenter;

    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title_container)
    LinearLayout titleContainer;

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_coupon_value)
    TextView tvCouponValue;
    @BindView(R.id.tv_usage_condition)
    TextView tvUsageCondition;
    @BindView(R.id.tv_use_date_limit)
    TextView tvUseDateLimit;
    @BindView(R.id.ll_coupon_summary)
    LinearLayout llCouponSummary;
    @BindView(R.id.tv_limit_date)
    TextView tvLimitDate;
    @BindView(R.id.tv_limit_label)
    TextView tvLimitLabel;
    @BindView(R.id.tv_available_amount_desc)
    TextView tvAvailableAmountDesc;
    @BindView(R.id.tv_limit_desc)
    TextView tvLimitDesc;
    @BindView(R.id.tv_applicable_shop)
    TextView tvApplicableShop;
    @BindView(R.id.ll_applicable_shop)
    LinearLayout llApplicableShop;
    @BindView(R.id.ll_see_more)
    LinearLayout llSeeMore;
    @BindView(R.id.tv_ruleDesc)
    TextView tvRuleDesc;
    @BindView(R.id.btn_draw)
    Button btnDraw;

    /**
     * Every render and the presenter read this; it is null if the intent lacked the extra.
     */
    private ShopSimpleCoupon extraCouponInfo; //intent extra

    /**
     * Kept so that a second tap on the shop row can dismiss the dialog already showing before it
     * opens a new one.
     */
    private CouponApplyShopDialog coupApplyShopDlg;
    /**
     * Starts empty, but loadApplyShopListToView may replace it with null, so readers check both
     * null and size.
     */
    private List<CouponApplyShop> shopList = new ArrayList<>();

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The module wraps this activity as the contract View, and inject fills mPresenter.
        DaggerShopCouponDtlComponent.builder()
                .appComponent(appComponent)
                .shopCouponDtlModule(new ShopCouponDtlModule(ShopSimpleCouponDtlActivity.this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_simple_coupon_dtl;
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // getSerializable yields null when the key is absent, and initCouponInfoView dereferences
        // this field without a check, so callers must always supply "couponInfo".
        extraCouponInfo = (ShopSimpleCoupon) extras.getSerializable("couponInfo");
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // The status bar becomes translucent, so setUpTitleBar pads the title bar by the status
        // bar height to keep its content below it.
        StatusBarCompat.translucentStatusBar(this);
        setUpTitleBar();
        tvTitle.setText("店铺优惠券");
        // Must run after getBundleExtras has set extraCouponInfo.
        initCouponInfoView();
    }

    private void initCouponInfoView() {
        tvShopName.setText(extraCouponInfo.getMchName());
        // tvUseDateLimit and tvLimitDate get the same validity range text.
        tvUseDateLimit.setText(String.format("请在%s-%s使用",
                CouponUtils.formatCouponValidDate(extraCouponInfo.getValidFromDate()),
                CouponUtils.formatCouponValidDate(extraCouponInfo.getValidToDate())));
        tvLimitDate.setText(String.format("请在%s-%s使用",
                CouponUtils.formatCouponValidDate(extraCouponInfo.getValidFromDate()),
                CouponUtils.formatCouponValidDate(extraCouponInfo.getValidToDate())));

        String limitDesc = extraCouponInfo.getLimitDesc();
        tvLimitDesc.setText(limitDesc);
        tvRuleDesc.setText(extraCouponInfo.getRuleDesc());

        int couponType = extraCouponInfo.getType();
        if (couponType == 1) {
            // Type 1 is a fixed amount. NumberFormat uses the default locale and drops a zero
            // fraction, so money 20.0 shows as "¥20" and 12.5 shows as "¥12.5" in an English
            // locale.
            tvCouponValue.setText(String.format("¥%s", NumberFormat.getInstance().format(extraCouponInfo.getMoney())));
            double useCondition = extraCouponInfo.getUseCondition();
            // A threshold of zero or below means the coupon has no minimum spend.
            if (useCondition > 0) {
                tvUsageCondition.setText(String.format("-满¥%s可用", NumberFormat.getInstance().format(useCondition)));
            } else {
                tvUsageCondition.setText("-无门槛");
            }
        } else if (couponType == 3) {
            // Type 3 stores the amount taken off as a fraction. A value of 1 or more is shown as a
            // free order. Otherwise the remainder is passed to StringUtil.getDiscount, for example
            // 0.2 becomes 1 - 0.2 = 0.8.
            if (extraCouponInfo.getDiscount() >= 1) {
                tvCouponValue.setText("免单");
            } else {
                double discount = 1 - extraCouponInfo.getDiscount();
                tvCouponValue.setText(String.format("%s折", StringUtil.getDiscount(discount)));
            }
            // Discount coupons show no usage condition.
            tvUsageCondition.setText(null);
        }
        // Remaining stock is the issued count minus the claimed count. For example, 100 - 97 = 3
        // enables the button with a count of 3, while 100 - 100 = 0 disables it and clears the
        // count.
        int availableAmount = extraCouponInfo.getSendAmount() - extraCouponInfo.getGetAmount();
        if (availableAmount <= 0) {
            btnDraw.setText("已抢光");
            btnDraw.setEnabled(false);
            btnDraw.setVisibility(View.VISIBLE);
            tvAvailableAmountDesc.setText(null);
        } else {
            btnDraw.setText("立即领取");
            btnDraw.setEnabled(true);
            btnDraw.setVisibility(View.VISIBLE);
            tvAvailableAmountDesc.setText(String.format(Locale.getDefault(), "仅剩%d张", availableAmount));
        }
    }

    /**
     * 标题栏高度设为56dp加状态栏高度，并以状态栏高度作为顶部内边距
     */
    private void setUpTitleBar() {
        // Height is 56dp plus the status bar height, and the status bar height is also the top
        // padding. Below KitKat the status bar height stays 0, so the bar is just 56dp.
        int actionBarHeight = DensityUtil.dip2px(getBaseContext(), 56);
        int statusBarHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = DeviceUtils.getStatusBarHeight(getBaseContext());
        }
        ViewGroup.LayoutParams lp = titleContainer.getLayoutParams();
        lp.height = actionBarHeight + statusBarHeight;
        titleContainer.setLayoutParams(lp);
        titleContainer.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    public void initData() {
        // Fetches the shop list. Until loadApplyShopListToView stores a non-empty list, tapping
        // the shop row does nothing.
        mPresenter.getCouponApplyShopList();
    }

    @Override
    public ShopSimpleCoupon getExtraCouponInfo() {
        // Lets the presenter read the coupon from the intent through the contract's View
        // interface.
        return this.extraCouponInfo;
    }

    @Override
    public void loadApplyShopListToView(List<CouponApplyShop> shopList) {
        // Stores the list by reference. A null or empty list shows a count of 0, and 3 shops show
        // a count of 3.
        this.shopList = shopList;
        int size = 0;
        if (this.shopList != null && this.shopList.size() > 0) {
            size = this.shopList.size();
        }
        tvApplicableShop.setText(String.format(Locale.getDefault(),
                "适用门店(%d个)", size));
    }

    @Override
    public void onDrawCouponSucceeded() {
        // Inflated with no parent because the Dialog becomes its container through setContentView.
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.view_dialog_op_succeeded, null);
        final Dialog customDialog = new Dialog(ShopSimpleCouponDtlActivity.this, R.style.no_title_dialog);
        // The dialog is shown before its content and size are set. The window can be null, so
        // sizing is guarded.
        customDialog.show();
        dialogView.findViewById(R.id.action_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming closes the whole activity, not only the dialog.
                finish();
            }
        });
        customDialog.setContentView(dialogView);
        Window dialogWindow = customDialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            Resources resources = getResources();
            lp.width = resources.getDimensionPixelSize(R.dimen.x540);
            lp.height = resources.getDimensionPixelSize(R.dimen.x390);
            dialogWindow.setAttributes(lp);
        }
    }

    @OnClick({R.id.rl_back, R.id.ll_see_more, R.id.ll_applicable_shop, R.id.btn_draw})
    public void onViewClicked(View view) {
        // Returns early when isFastClick reports a rapid repeat, adding to the binding's own
        // debouncing.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_see_more:
                // One-way reveal: the "see more" row hides itself and the full rule text stays
                // visible.
                llSeeMore.setVisibility(View.GONE);
                tvRuleDesc.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_applicable_shop:
                showApplicableShopList();
                break;
            case R.id.btn_draw:
                mPresenter.intentDrawCoupon();
                break;
        }
    }

    /**
     * 显示优惠券适用门店
     */
    private void showApplicableShopList() {
        // Without shops there is nothing to list, so the tap is ignored.
        if (this.shopList == null || this.shopList.size() == 0) {
            return;
        }
        // Dismisses any dialog already showing, so at most one shop dialog is on screen.
        if (coupApplyShopDlg != null && coupApplyShopDlg.isShowing()) {
            coupApplyShopDlg.dismiss();
        }
        coupApplyShopDlg = new CouponApplyShopDialog(this, shopList);
        coupApplyShopDlg.setOnInteractListener(new CouponApplyShopDialog.OnInteractListener() {
            @Override
            public void onDial(String tel) {
                // ACTION_DIAL only opens the dialer with the number filled in. An empty number
                // skips the intent, but the dialog is still dismissed.
                if (!TextUtils.isEmpty(tel)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + tel);
                    intent.setData(data);
                    startActivity(intent);
                }
                coupApplyShopDlg.dismiss();
            }

            @Override
            public void onMapNavi(double latitude, double longitude, String infoText) {
                Map2Util.attemptShopMapAppPickDialog(ShopSimpleCouponDtlActivity.this, latitude, longitude, infoText);
                coupApplyShopDlg.dismiss();
            }

            @Override
            public void onShopRedirect(CouponApplyShop shop) {
                // Opens the shop page only when a branch id is present. In every case the dialog
                // closes.
                if (shop != null && !TextUtils.isEmpty(shop.getBranchId())) {
                    Intent intent = new Intent();
                    intent.setClass(ShopSimpleCouponDtlActivity.this, ShopDtlActivity.class);
                    intent.putExtra("branchId", shop.getBranchId());
                    startActivity(intent);

                }
                coupApplyShopDlg.dismiss();
            }
        });
        // Anchors the dialog to the bottom of the screen; this must be set before show.
        coupApplyShopDlg.getWindow().setGravity(Gravity.BOTTOM);
        coupApplyShopDlg.show();
    }


    @Override
    public void showWaitDrawCouponResultDialog(String tip, ShopCouponDtlContract.OnWaitLoadingResultCallback callback) {
        showQueueingDialog(tip, callback);
    }

    private void showQueueingDialog(String tip, final ShopCouponDtlContract.OnWaitLoadingResultCallback callback) {
        QueueingDialog dialogFragment;
        // The class simple name is the tag, so this method and dismissWaitDrawCouponResultDialog
        // find the same fragment.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(QueueingDialog.class.getSimpleName());
        if (fragment != null) {
            if (fragment instanceof QueueingDialog) {
                dialogFragment = (QueueingDialog) fragment;
                // A tagged QueueingDialog that is still showing is reused and only its tip
                // changes. In every other case, whether not showing, another fragment type or
                // nothing found, a new instance gets the tip through its arguments.
                if (!dialogFragment.isShowing()) {
                    dialogFragment = new QueueingDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("tip", tip);
                    dialogFragment.setArguments(bundle);
                } else {
                    dialogFragment.setTipText(tip);
                }
            } else {
                dialogFragment = new QueueingDialog();
                Bundle bundle = new Bundle();
                bundle.putString("tip", tip);
                dialogFragment.setArguments(bundle);
            }
        } else {
            dialogFragment = new QueueingDialog();
            Bundle bundle = new Bundle();
            bundle.putString("tip", tip);
            dialogFragment.setArguments(bundle);
        }
        // The cancel listener is replaced on each call, so only the latest callback receives
        // cancellation. A null callback is tolerated.
        dialogFragment.setOnCancelListener(new QueueingDialog.OnCancelListener() {
            @Override
            public void onCanceled() {
                if (callback != null) {
                    callback.onCanceled();
                }
            }
        });
        dialogFragment.show(getSupportFragmentManager(), QueueingDialog.class.getSimpleName());
    }

    @Override
    public void dismissWaitDrawCouponResultDialog() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(QueueingDialog.class.getSimpleName());
        if (fragment != null && fragment instanceof QueueingDialog) {
            QueueingDialog dialog = (QueueingDialog) fragment;
            // Clears the listener before dismissing, so the presenter's callback is detached from
            // this dialog.
            dialog.setOnCancelListener(null);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
