/*
 * Shows the detail card of a coupon that is no longer usable, either used or expired, built from
 * an InvalidCoupon and a status string taken from the launching extras. initView first sizes the
 * title bar to sit under a translucent status bar, then fills the card once from those extras,
 * choosing its wording by the coupon's item type. The Dagger-injected presenter is asked to
 * refresh on every resume. The contract exposes the coupon and the status through two getters and
 * accepts usage-rule text and an applicable-shop list; that list later feeds a bottom dialog for
 * dialing, map navigation or opening a shop.
 */
package com.qualerix.halfoff.ui.couponloseefficacy.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualerix.android.libcommon.util.DensityUtil;
import com.qualerix.android.libcommon.util.DeviceUtils;
import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.android.libcommon.util.statusbar.StatusBarCompat;
import com.qualerix.businessmodel.entity.CouponInfo;
import com.qualerix.businessmodel.http.ttwz.entity.CouponApplyShop;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.InvalidCouponDtlContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerInvalidCouponDtlComponent;
import com.qualerix.halfoff.di.module.InvalidCouponDtlModule;
import com.qualerix.halfoff.presenter.InvalidCouponDtlPresenter;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.couponloseefficacy.InvalidCoupon;
import com.qualerix.halfoff.ui.couponpage.CouponApplyShopDialog;
import com.qualerix.halfoff.ui.shop.activity.ShopDtlActivity;
import com.qualerix.halfoff.ui.utils.CouponUtils;
import com.qualerix.halfoff.utils.map.Map2Util;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class InvalidCouponDtlActivity extends BaseActivity
        implements InvalidCouponDtlContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title_container)
    LinearLayout titleContainer;

    @BindView(R.id.lin_shop_coupon)
    LinearLayout linShopCoupon;
    /**
     * A plain View whose background, not an image, is swapped between the used and the overdue
     * stamp.
     */
    @BindView(R.id.iv_mark)
    View ivMark;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_usage_condition)
    TextView tvUsageCondition;
    @BindView(R.id.tv_use_date_limit)
    TextView tvUseDateLimt;
    @BindView(R.id.tv_time_limit_label)
    TextView tvTimeLimitLabel;
    @BindView(R.id.tv_time_limit)
    TextView tvTimeLimit;
    @BindView(R.id.tv_limit_label)
    TextView tvLimitLabel;
    @BindView(R.id.tv_limit_value)
    TextView tvLimitValue;
    @BindView(R.id.tv_applicable_shop)
    TextView tvApplicableShop;
    @BindView(R.id.ll_applicable_shop)
    LinearLayout llApplicableShop;
    @BindView(R.id.tv_rule_label)
    TextView tvRuleLabel;
    @BindView(R.id.tv_rule_detail)
    TextView tvRuleDetail;
    /**
     * The "see more" row; clicking it hides the row itself and reveals tvRuleDetail.
     */
    @BindView(R.id.ll_see_more)
    LinearLayout llSeeMore;


    /**
     * Filled by the inject call in setupActivityComponent, which onResume relies on having run.
     */
    @Inject
    InvalidCouponDtlPresenter mPresenter;

    private InvalidCoupon invalidCoupon;
    /**
     * Status of the coupon: "used" selects the used stamp and used-time wording, and any other
     * value is shown as expired.
     */
    private String type = "";
    /**
     * Replaced wholesale by loadApplyShopListToView and can become null there, so
     * showApplicableShopList checks it before use.
     */
    private List<CouponApplyShop> shopList = new ArrayList<>();
    /**
     * At most one dialog is kept; a showing one is dismissed before a new one is made.
     */
    private CouponApplyShopDialog coupApplyShopDlg;

    @Override
    public void getBundleExtras(Bundle extras) {
        // If the key is absent this is null, and initDtlInfo then returns without filling the
        // card.
        invalidCoupon = (InvalidCoupon) extras.getSerializable("invalidCoupon");
        type = extras.getString("type");
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The module receives this activity as the contract's view, and inject then sets
        // mPresenter.
        DaggerInvalidCouponDtlComponent
                .builder()
                .appComponent(appComponent)
                .invalidCouponDtlModule(new InvalidCouponDtlModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invalid_coupon_dtl;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstance, View v) {
        // The status bar becomes translucent so content draws beneath it; setUpTitleBar then pads
        // the title so it is not covered.
        StatusBarCompat.translucentStatusBar(this);
        setUpTitleBar();

        tvTitle.setText("券详情");
        initDtlInfo();
    }

    /**
     * Shop name, limit text and rule text are set for every type; the item type then decides how
     * the amount, condition and time lines are worded, and an unknown type leaves those views as
     * the layout inflated them.
     */
    private void initDtlInfo(){
        if(invalidCoupon == null)
            return;
        // Only "used" gets the used stamp; every other status gets the overdue stamp.
        if(type.equals("used")){
            ivMark.setBackgroundResource(R.mipmap.ic_used);
        }else{
            ivMark.setBackgroundResource(R.mipmap.ic_overdue);
        }
        tvShopName.setText(invalidCoupon.getShopName());
        tvLimitValue.setText(invalidCoupon.getCouponInfo().getLimitDesc());
        tvRuleDetail.setText(invalidCoupon.getCouponInfo().getRuleDesc());
        int couponType = invalidCoupon.getItemType();
        CouponInfo couponInfo = invalidCoupon.getCouponInfo();
        switch (couponType){
            case 1:  //满减券;
                tvLimitLabel.setVisibility(View.VISIBLE);
                tvLimitValue.setVisibility(View.VISIBLE);

                tvUseDateLimt.setText(mContext.getString(R.string.coupon_date_limit_tip,
                        CouponUtils.formatCouponValidDate(couponInfo.getValidFromDate()),
                        CouponUtils.formatCouponValidDate(couponInfo.getValidToDate())));
                // The amount is formatted by the default-locale NumberFormat, so 20.0 shows as
                // "20" and 12.5 as "12.5" inside the rmb_money string.
                tvDiscount.setText(getResources().getString(R.string.rmb_money, NumberFormat.getInstance().format(invalidCoupon.getCouponInfo().getMoney())));

                // A used coupon shows its createDate cut from seconds to minutes, with two spaces
                // before the time; any other shows its validity window.
                String useTime = "";
                if ("used".equals(type)) {
                    useTime = StringUtil.fomatDate("yyyy-MM-dd HH:mm:ss",
                            "yyyy-MM-dd  HH:mm", couponInfo.getCreateDate());
                } else {
                    useTime = String.format("请在%s-%s使用",
                            CouponUtils.formatCouponValidDate(couponInfo.getValidFromDate()),
                            CouponUtils.formatCouponValidDate(couponInfo.getValidToDate()));
                }
                tvTimeLimit.setText(useTime);

                double useCondition = couponInfo.getUseCondition();
                // A threshold of zero or less counts as none; for example 100.0 becomes
                // "-满¥100可用".
                if (useCondition > 0){
                    String condition = String.format("-满¥%1$s可用", NumberFormat.getInstance().format(couponInfo.getUseCondition()));
                    tvUsageCondition.setText(condition);
                }else {
                    tvUsageCondition.setText("-无门槛");
                }
                break;
            // This type sets only the limit-row visibility and the time line; the discount,
            // condition and date-limit views keep what the layout gave them.
            case 2:
                tvLimitLabel.setVisibility(View.VISIBLE);
                tvLimitValue.setVisibility(View.VISIBLE);
                String useTime2 = "";
                if ("used".equals(type)) {
                    useTime2 = StringUtil.fomatDate("yyyy-MM-dd HH:mm:ss",
                            "yyyy-MM-dd  HH:mm", couponInfo.getCreateDate());
                } else {
                    useTime2 = String.format("请在%s-%s使用",
                            CouponUtils.formatCouponValidDate(couponInfo.getValidFromDate()),
                            CouponUtils.formatCouponValidDate(couponInfo.getValidToDate()));
                }
                tvTimeLimit.setText(useTime2);
                break;
            case 3: //折扣

                tvLimitLabel.setVisibility(View.VISIBLE);
                tvLimitValue.setVisibility(View.VISIBLE);

                tvUseDateLimt.setText(mContext.getString(R.string.coupon_date_limit_tip,
                        CouponUtils.formatCouponValidDate(couponInfo.getValidFromDate()),
                        CouponUtils.formatCouponValidDate(couponInfo.getValidToDate())));

                // The value is the fraction taken off, so 0.2 passes 0.8 to
                // StringUtil.getDiscount, and its result gets "折" appended.
                double discount = invalidCoupon.getCouponInfo().getDiscount();
                if (discount >= 1) // 1-1 = 0 表示免单
                    tvDiscount.setText("免单");
                else
                    tvDiscount.setText(String.format("%s折",
                            StringUtil.getDiscount(1 - discount)));

                String useTime3 = "";
                if ("used".equals(type)) {
                    useTime3 = StringUtil.fomatDate("yyyy-MM-dd HH:mm:ss",
                            "yyyy-MM-dd  HH:mm", couponInfo.getCreateDate());
                } else {
                    useTime3 = String.format("请在%s-%s使用",
                            CouponUtils.formatCouponValidDate(couponInfo.getValidFromDate()),
                            CouponUtils.formatCouponValidDate(couponInfo.getValidToDate()));
                }
                tvTimeLimit.setText(useTime3);

                break;
            case 4: //五折消费券
                    // This type hides the limit row and sets its own label on the time line,
                    // matching the used or unused state.
                    tvLimitLabel.setVisibility(View.GONE);
                    tvLimitValue.setVisibility(View.GONE);
                    tvDiscount.setText("5折消费券");
                    // The tag holds a time-of-day text; an empty tag and "全天" both mean no time is
                    // appended.
                    String time = couponInfo.getTag();
                    if("used".equals(type)){
                        tvTimeLimitLabel.setText("核销时间：");
                        String coupon = StringUtil.fomatDate("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd  HH:mm",couponInfo.getCreateDate());
                        tvTimeLimit.setText(coupon);
                    }else {
                        tvTimeLimitLabel.setText("使用时间：");
                        String date = CouponUtils.formatCouponValidDate(couponInfo.getValidDate());
                        String timeLimit;
                        if (TextUtils.isEmpty(time) || "全天".equals(time)){
                            timeLimit = String.format("请在  %s  使用",date);
                        }else {
                            timeLimit = String.format("请在  %s  %s 使用",date,time);
                        }
                        tvTimeLimit.setText(timeLimit);
                    }

                    String useDate = "";

                    // The date-limit line uses orderDate for a used coupon and validDate
                    // otherwise, while the used time line above uses createDate.
                    String defDate = CouponUtils.formatCouponValidDate(type.equals("used") ? couponInfo.getOrderDate() : couponInfo.getValidDate());
                    if (TextUtils.isEmpty(time)) {
                        useDate = String.format("限  %s  使用", defDate);
                    } else if ("全天".equals(time)) {
                        useDate = String.format("限  %s  使用", defDate);
                    } else {
                        useDate = String.format("限  %s  %s 使用", defDate, time);
                    }
                    tvUseDateLimt.setText(useDate);
                    //设置背景
                    linShopCoupon.setBackgroundResource(R.mipmap.bg_coupon_grey);
                break;
            default:
                break;
        }
    }


    private void setUpTitleBar() {
        // 56dp is converted to pixels; the status-bar height is added on top, so the title keeps
        // 56dp of its own below the bar.
        int actionBarSize = DensityUtil.dip2px(getBaseContext(), 56);
        int statusBarHeight = 0;
        // Below KitKat the height stays 0, so neither the container's extra height nor its padding
        // is added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = DeviceUtils.getStatusBarHeight(getBaseContext());
        }
        ViewGroup.LayoutParams lp = titleContainer.getLayoutParams();
        lp.height = actionBarSize + statusBarHeight;
        titleContainer.setLayoutParams(lp);
        // The top padding pushes the title content below the status bar that is drawn over the
        // container.
        titleContainer.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the foreground, including coming back from the dialer, a map app
        // or a shop page.
        mPresenter.updateCouponDetail();
    }

    @OnClick({ R.id.rl_back,R.id.ll_applicable_shop,R.id.ll_see_more})
    public void onViewClick(View view) {
        // isFastClick lets rapid repeat taps return here before any action runs.
        if(isFastClick())
            return;
        switch (view.getId()){
            case R.id.rl_back:
                InvalidCouponDtlActivity.this.finish();
                break;
            case R.id.ll_applicable_shop:
                showApplicableShopList();
                break;
            case R.id.ll_see_more:
                // The expansion is one-way here; only setWZCouponUsageRuleDesc can show the row
                // again.
                llSeeMore.setVisibility(View.GONE);
                tvRuleDetail.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Needs invalidCoupon to have been read from the extras, since it is dereferenced with no
     * check.
     */
    @Override
    public CouponInfo getExtraCouponInfo() {
        return invalidCoupon.getCouponInfo();
    }

    @Override
    public String getExtraStatusType() {
        return type;
    }

    @Override
    public void setWZCouponApplyScopeDesc(String desc, boolean hide) {

    }

    /**
     * The text is always set. The label and the see-more row are hidden only when desc is empty
     * and hide is false; a non-empty desc, or hide true, shows both. tvRuleDetail's own visibility
     * is not changed here.
     */
    @Override
    public void setWZCouponUsageRuleDesc(String desc, boolean hide) {
        tvRuleDetail.setText(desc);
        if (TextUtils.isEmpty(desc)) {
            if (hide) {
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

    @Override
    public void loadApplyShopListToView(List<CouponApplyShop> shopList) {
        // The caller's list is kept as given. For example, three shops show the row with
        // "适用门店(3个)", while null or empty shows count 0 and hides the row.
        this.shopList = shopList;
        int shopCount = 0;
        if (this.shopList != null && this.shopList.size() > 0) {
            shopCount = this.shopList.size();
            llApplicableShop.setVisibility(View.VISIBLE);
        } else {
            llApplicableShop.setVisibility(View.GONE);
        }
        tvApplicableShop.setText(String.format(Locale.getDefault(), "适用门店(%d个)", shopCount));
    }

    /**
     * Returns silently when there are no shops. Any dialog still showing is dismissed before it is
     * replaced, so two never stack.
     */
    private void showApplicableShopList() {
        if (shopList == null || shopList.size() == 0)
            return;
        if (coupApplyShopDlg != null && coupApplyShopDlg.isShowing()) {
            coupApplyShopDlg.dismiss();
        }
        coupApplyShopDlg = new CouponApplyShopDialog(this, shopList);
        coupApplyShopDlg.setOnInteractListener(new CouponApplyShopDialog.OnInteractListener() {

            @Override
            public void onDial(String phoneNum) {
                // ACTION_DIAL only opens the dialer with the number filled in. An empty number
                // skips that and just closes the dialog.
                if (!TextUtils.isEmpty(phoneNum)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phoneNum);
                    intent.setData(data);
                    startActivity(intent);
                }
                coupApplyShopDlg.dismiss();
            }

            @Override
            public void onMapNavi(double lat, double lng, String shopName) {
                Map2Util.attemptShopMapAppPickDialog(InvalidCouponDtlActivity.this, lat, lng, shopName);
                coupApplyShopDlg.dismiss();
            }

            @Override
            public void onShopRedirect(CouponApplyShop applyShop) {
                // A shop is opened only with a non-empty branchId, which is passed on under the
                // "branchId" extra.
                if (applyShop != null && !TextUtils.isEmpty(applyShop.getBranchId())) {
                    Intent intent = new Intent();
                    intent.setClass(InvalidCouponDtlActivity.this, ShopDtlActivity.class);
                    intent.putExtra("branchId", applyShop.getBranchId());
                    startActivity(intent);
                }
                coupApplyShopDlg.dismiss();
            }
        });
        // Bottom gravity anchors the dialog's window to the bottom edge of the screen.
        coupApplyShopDlg.getWindow().setGravity(Gravity.BOTTOM);
        coupApplyShopDlg.show();
    }
}
