/*
 * Shows a merchant's detail screen for the branch id passed in the launch bundle, acting as the
 * view side of ShopDtlContract. initData hands the activity to the injected presenter, which reads
 * the id back through getExtraBranchId and reports back through the callbacks. onShopInfoLoadSuc
 * fills the header and stores shopDtl, and setCouponInfo then builds the three tab fragments from
 * shopDtl plus the coupon data, so shop info must arrive first. Fragment and dialog callbacks send
 * user actions (favorite, notify, rob a place, draw a coupon) to the presenter, whose success
 * callbacks update counts and show confirmation dialogs.
 */
package com.qualerix.halfoff.ui.shop.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualerix.android.libcommon.util.ActivityUtils;
import com.qualerix.android.libcommon.util.DensityUtil;
import com.qualerix.android.libcommon.util.DeviceUtils;
import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.android.libcommon.util.image.transform.BlurTransformation;
import com.qualerix.android.libcommon.util.image.transform.RoundCornersTransformation;
import com.qualerix.android.libcommon.util.statusbar.StatusBarCompat;
import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.businessmodel.entity.ShopDtl;
import com.qualerix.businessmodel.entity.ShopImg;
import com.qualerix.businessmodel.http.ttwz.entity.ShopCoupon;
import com.qualerix.businessmodel.http.ttwz.entity.ShopSimpleCoupon;
import com.qualerix.businessmodel.http.ttwz.entity.WZCoupon;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.ShopDtlContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerShopDtlComponent;
import com.qualerix.halfoff.di.module.ShopDtlModule;
import com.qualerix.halfoff.presenter.ShopDtlPresenter;
import com.qualerix.halfoff.ui.BaseDialog;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.couponpage.WZCouponNotBoundDtlActivity;
import com.qualerix.halfoff.ui.share.activity.AppShareActivity;
import com.qualerix.halfoff.ui.shop.NoCoupontipDialog;
import com.qualerix.halfoff.ui.shop.adapter.ShopGoodsAdapter;
import com.qualerix.halfoff.ui.shop.fragment.ShopDtlHalfCouponFragment;
import com.qualerix.halfoff.ui.shop.fragment.ShopDtlNormalCouponFragment;
import com.qualerix.halfoff.ui.shop.fragment.ShopIntroduceFragment;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 商家详情页
 */

public class ShopDtlActivity1 extends BaseActivity implements ShopDtlContract.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.vp_container)
    ViewPager vpContainer;
    @BindView(R.id.tab_shop_type)
    TabLayout tabShopType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.txt_shop_name)
    TextView txtShopName;
    @BindView(R.id.tv_shopType)
    TextView tvShopType;
    @BindView(R.id.cb_favorite)
    CheckBox cbFavorite;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_shop)
    RelativeLayout rlShop;
    @BindView(R.id.title_container)
    LinearLayout titleContainer;
    @BindView(R.id.rcl_rec_goods)
    RecyclerView rclRecGoods;

    @BindView(R.id.tv_imgCount)
    TextView tvImgCount;
    @BindView(R.id.ll_rec_goods)
    LinearLayout llRecGoods;

    /**
     * Confirmation dialog for robbing a half-price place; replaced by a fresh instance each time
     * showRobPlaceSure runs.
     */
    private BaseDialog robPlaceSureDlg;
    /**
     * Success dialog shown after a place is robbed; showRobPlaceSucDlg and drawWZCouponSuc dismiss
     * it when it is still showing.
     */
    private BaseDialog robPlaceSucDlg;

    @Inject
    ShopDtlPresenter shopDtlPresenter;

    /**
     * Tab titles by page position, read by getPageTitle; their order must match the order in which
     * initFragment adds fragments to fragmentList.
     */
    private String[] tabTitle = {"抢5折名额", "商家信息", "更多优惠"};

    private List<Fragment> fragmentList = new ArrayList<>();
    @BindView(R.id.iv_shop_img)
    ImageView ivShopImg;
    @BindView(R.id.iv_shop_bg)
    ImageView ivShopBg;
    @BindView(R.id.fl_logo)
    FrameLayout fl_logo;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;

    /**
     * Set from the launch bundle in getBundleExtras; becomes null if the bundle has no "branchId"
     * entry.
     */
    String branchId = "";

    ShopDtlHalfCouponFragment halfFragment;
    ShopDtlNormalCouponFragment normalCouponFragment;
    ShopIntroduceFragment shopInfoFragment;

    /**
     * Stays null until onShopInfoLoadSuc runs, which is why the share and logo clicks return early
     * while it is null.
     */
    private ShopDtl shopDtl;
    private ShopGoodsAdapter goodsAdapter;

    /**
     * getCount is fixed at 3, so fragmentList must already hold three fragments before this
     * adapter is attached; initFragment adds them before calling setAdapter.
     */
    FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter
            (getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitle[position];
        }

        @Override
        public int getCount() {
            return 3;
        }
    };
    private NoCoupontipDialog noCouponTipDlg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_dtl;
    }

    @Override
    public void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // Bundle.getString returns null when the key is absent, which overwrites the "" default.
        branchId = bundle.getString("branchId");
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("商家");
        StatusBarCompat.translucentStatusBar(this);
        setUpTitleBar();
        // With three pages, a limit of 2 keeps every tab fragment alive, so the fragment
        // references kept in fields stay attached while the user switches tabs.
        vpContainer.setOffscreenPageLimit(2);


        initGoodsAdapter();
    }

    @Override
    public void initData() {
        // Starts loading; the presenter answers through onShopInfoLoadSuc or
        // onShopInfoLoadFailure, and onShopInfoLoadFailure's retry click calls this method again.
        shopDtlPresenter.onInitSubscribe(this);
    }

    @OnClick({R.id.rl_back, R.id.iv_share, R.id.fl_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_share:
                // Share needs the id, name and logo from the loaded shop, so the click is ignored
                // until shopDtl is set.
                if (shopDtl == null) return;
                intentToShopSharePage();
                break;
            case R.id.fl_logo:
                if (shopDtl == null) return;
                intentToImgActivity(shopDtl);
                break;
        }
    }

    private void intentToShopSharePage() {
        Intent intent = new Intent(this, ShopShareActivity.class);
        intent.putExtra("branchId", branchId);
        intent.putExtra("mchid", shopDtl.getMchID());
        intent.putExtra("shopName", shopDtl.getBranchName());
        intent.putExtra("shopLogoUrl", shopDtl.getLogoImg());
        startActivity(intent);
    }

    /**
     * Passes the whole ShopDtl as an extra, so ShopDtl must be Serializable or Parcelable for
     * putExtra to accept it.
     */
    public void intentToImgActivity(ShopDtl shopInfo) {
        Intent intent = new Intent(this, ShopImgActivity.class);
        intent.putExtra("shopDtl",shopInfo);
        startActivity(intent);
    }

    /**
     * Builds the injection component with a module holding this view, which assigns
     * shopDtlPresenter; the presenter must be set before initData uses it.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerShopDtlComponent
                .builder()
                .appComponent(appComponent)
                .shopDtlModule(new ShopDtlModule(this))
                .build()
                .inject(this);
    }

    @Override
    public String getExtraBranchId() {
        return branchId;
    }


    @Override
    public void initGoodsAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        rclRecGoods.setLayoutManager(manager);


        goodsAdapter = new ShopGoodsAdapter(R.layout.item_shop_goods,this);
        rclRecGoods.setAdapter(goodsAdapter);

        // A tapped item opens the pager viewer with a one-element list holding only that image, so
        // the index is always 0.
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopImg item = goodsAdapter.getItem(position);

                if (item != null) {
                    List<ShopImg> imgs = new ArrayList<>();
                    imgs.add(item);
                    Intent intent = new Intent(ShopDtlActivity1.this, ShopImgVpActivity.class);
                    // The cast chooses the Serializable overload of putExtra; ArrayList is
                    // Serializable.
                    intent.putExtra("shopImgList", (Serializable) imgs);
                    intent.putExtra("index",0);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onShopInfoLoadSuc(ShopDtl ShopDtl) {
        // Stored so that setCouponInfo, the click handlers and the rob dialog can read the shop
        // later.
        this.shopDtl = ShopDtl;

        tvTitle.setText(ShopDtl.getBranchName());
        // Loads the logo twice: a rounded, center-cropped copy for the logo view and a blurred,
        // center-cropped copy that cross-fades in as the header background.
        Glide.with(this).load(ShopDtl.getLogoImg())
                .placeholder(R.mipmap.ic_placeholder_logo)
                .bitmapTransform(new CenterCrop(mContext), new RoundCornersTransformation(this, (int)
                                getResources().getDimension(R.dimen.x12),
                        RoundCornersTransformation.CornerType.ALL)).into(ivShopImg);

        Glide.with(this).load(ShopDtl.getLogoImg())
                .bitmapTransform(new CenterCrop(mContext), new BlurTransformation(this, 50, 3))
                .crossFade(1000)
                .into(ivShopBg);

        txtShopName.setText(ShopDtl.getBranchName());
        tvShopType.setText(ShopDtl.getTag());

        List<ShopImg> productImgList = ShopDtl.getProductImg();
        int proImgCount = productImgList == null ? 0 : productImgList.size();

        List<ShopImg> shopImgList = ShopDtl.getShopImg();
        int shopImgCount = shopImgList == null ? 0 : shopImgList.size();

        // Total image count is one plus the product and shop image counts, with a null list
        // counted as zero; for example 3 product images and 2 shop images show "6".
        tvImgCount.setText(String.valueOf(1 + proImgCount + shopImgCount));

        cbFavorite.setChecked(ShopDtl.getSubscribe() == 1);
        // A CheckBox toggles itself before its click listener runs, so isChecked already holds the
        // new state: 1 asks to follow, 0 to unfollow. changeCbFavoriteStatus lets the presenter
        // set the final state.
        cbFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopDtlPresenter.collectShop(branchId, cbFavorite.isChecked() ? 1 : 0);
            }
        });

        mainContent.setVisibility(View.VISIBLE);

        updateShopGoodsImgView(ShopDtl.getProductImg());

        // Updates the empty layout once the content is visible.
        emptyLayout.setErrorType(2);
    }

    private void updateShopGoodsImgView(List<ShopImg> ProductImgList) {
        // Hides the whole goods row when the list is null or empty instead of showing an empty
        // strip.
        if (ProductImgList == null || ProductImgList.size() == 0) {
            llRecGoods.setVisibility(View.GONE);
            return;
        }
        llRecGoods.setVisibility(View.VISIBLE);

        goodsAdapter.replaceData(ProductImgList);

    }

    @Override
    public void onShopInfoLoadFailure() {
        mainContent.setVisibility(View.GONE);
        // The retry listener below only reloads while the layout is still in state 6, the state
        // set here, so clicks in any other state do nothing.
        emptyLayout.setErrorType(6);
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emptyLayout.getErrorState() == 6) {
                    initData();
                }
            }
        });
    }

    @Override
    public void setCouponInfo(ShopCoupon couponInfo) {
        // Relies on shopDtl being loaded already, because initFragment reads the branch name from
        // it.
        initFragment(shopDtl, couponInfo);
    }

    @Override
    public void changeCbFavoriteStatus(boolean isCollected) {
        cbFavorite.setChecked(isCollected);
    }


    @Override
    public void changeNotifyStatus(boolean isNotify) {
        // Relies on halfFragment having been created by initFragment, that is, on setCouponInfo
        // having run.
        halfFragment.changeNotifyStatus(isNotify);
    }

    /**
     * Builds the three tab fragments in tab order (half-price places, shop info, other coupons),
     * passing data through argument bundles and wiring their callbacks to the presenter with this
     * screen's branchId.
     */
    private void initFragment(ShopDtl shopInfo, ShopCoupon couponInfo) {
        halfFragment = new ShopDtlHalfCouponFragment();
        Bundle argument = new Bundle();
        argument.putSerializable("shopDtl", shopInfo);
        argument.putSerializable("shopCoupon", couponInfo);
        halfFragment.setArguments(argument);
        halfFragment.setHalfCouponCallBack(new ShopDtlHalfCouponFragment.HalfCouponCallBack() {
            @Override
            public void onNotifyStatusChanged(boolean isNotify) {
                // Converts the notify toggle to 1 or 0 for the presenter; the result comes back
                // through changeNotifyStatus.
                shopDtlPresenter.notifymch(branchId, isNotify ? 1 : 0);
            }

            @Override
            public void onRobPlaceBtnClicked(WZCoupon couponInfo) {
                // The presenter checks eligibility first and answers through showRobPlaceSure or
                // showNoCouponTipDlg.
                shopDtlPresenter.validRobCouponQualification(couponInfo, branchId);

            }
        });

        shopInfoFragment = new ShopIntroduceFragment();
        Bundle shopArguments = new Bundle();
        shopArguments.putSerializable("shopInfo", shopInfo);
        shopInfoFragment.setArguments(shopArguments);


        normalCouponFragment = new ShopDtlNormalCouponFragment();
        Bundle normalArguments = new Bundle();
        normalArguments.putString("branchId", branchId);
        normalArguments.putSerializable("shopCoupon", couponInfo);
        normalArguments.putString("branchName",shopInfo.getBranchName());
        normalCouponFragment.setArguments(normalArguments);
        normalCouponFragment.setNormalCouponListener(new ShopDtlNormalCouponFragment
                .NormalCouponListener() {
            @Override
            public void drawCoupon(ShopSimpleCoupon couponInfo, int couponType, String value) {
                shopDtlPresenter.drawSimpleCoupon(couponInfo, couponType, value);
            }
        });

        fragmentList.add(halfFragment);
        fragmentList.add(shopInfoFragment);
        fragmentList.add(normalCouponFragment);

        // The adapter is attached only after fragmentList is filled, since getCount reports 3 and
        // getItem indexes the list directly.
        vpContainer.setAdapter(fragmentPagerAdapter);
        tabShopType.setupWithViewPager(vpContainer);
    }

    /**
     * Dismisses any open confirm or success dialog first, so only one success dialog is on screen.
     */
    public void showRobPlaceSucDlg() {
        if (robPlaceSureDlg != null && robPlaceSureDlg.isShowing()) {
            robPlaceSureDlg.dismiss();
        }
        if (robPlaceSucDlg != null && robPlaceSucDlg.isShowing()) {
            robPlaceSucDlg.dismiss();
        }

        robPlaceSucDlg = new BaseDialog(this);

        LinearLayout robPlaceSucLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout
                .dlg_rob_place_suc, null);

        robPlaceSucDlg.addContainer(robPlaceSucLayout);

        robPlaceSucDlg.setTitleVisible(View.GONE)
                .setNegativeText("确定")
                .setPositiveText("分享送券");

        // The negative button labelled "确定" only closes the dialog; the positive button labelled
        // "分享送券" closes it and opens the in-app share screen.
        robPlaceSucDlg.setOnNegativeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                robPlaceSucDlg.dismiss();

            }
        }).setOnPositiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                robPlaceSucDlg.dismiss();

                Intent intent = new Intent(ShopDtlActivity1.this, AppShareActivity.class);
                startActivity(intent);
                // 跳转到站内分享页
            }
        });

        robPlaceSucDlg.show(0.81, 0.3);
    }

    /**
     * Grows the title bar by the status bar height and pads its top by the same amount, so the
     * title stays below the translucent status bar; for example, at density 3 the title is 168 px,
     * and with a 72 px status bar the container becomes 240 px with 72 px top padding. Below
     * KITKAT no status bar height is added.
     */
    private void setUpTitleBar() {
        // 顶部空间补位，为状态栏留出高度
        int titleBarHeight = DensityUtil.dip2px(getBaseContext(), 56f);
        int statusBarHeight = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                ? DeviceUtils.getStatusBarHeight(getBaseContext()) : 0;
        ViewGroup.LayoutParams layoutParams = titleContainer.getLayoutParams();
        layoutParams.height = titleBarHeight + statusBarHeight;
        titleContainer.setLayoutParams(layoutParams);
        titleContainer.setPadding(0, statusBarHeight, 0, 0);
    }

    /**
     * Shows the shop name, the coupon's valid date and its time range, and asks the user to
     * confirm robbing a place with that coupon.
     */
    @Override
    public void showRobPlaceSure(final WZCoupon couponInfo) {
        if (robPlaceSureDlg != null && robPlaceSureDlg.isShowing()) {
            robPlaceSureDlg.dismiss();
        }
        robPlaceSureDlg = new BaseDialog(this);

        LinearLayout robPlaceLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout
                .dlg_rob_place, null);

        TextView tvShopName = (TextView) robPlaceLayout.findViewById(R.id.tv_shop_name);

        TextView tvCouponValidDate = (TextView) robPlaceLayout.findViewById(R.id.tv_limit_date);
        TextView
                tvCouponValidTime = (TextView) robPlaceLayout.findViewById(R.id.tv_limit_time);
        tvShopName.setText(shopDtl == null ? "" : shopDtl.getBranchName());
        // Reformats the valid date from the yyyy-MM-dd pattern to the yyyy年MM月dd日 pattern.
        tvCouponValidDate.setText(StringUtil.fomatDate("yyyy-MM-dd", "yyyy年MM月dd日", couponInfo
                .getValidDate()));

        tvCouponValidTime.setText(couponInfo.getRangeFrom() + "-" + couponInfo.getRangeTo());

        robPlaceSureDlg.addContainer(robPlaceLayout);

        robPlaceSureDlg.setTitleVisible(View.GONE)
                .setNegativeText("确定")
                .setPositiveText("返回");

        // The negative button, labelled "确定", confirms: it asks the presenter to draw the coupon
        // with type 1 for this branch, and success arrives in drawWZCouponSuc. The positive
        // button, labelled "返回", only closes the dialog.
        robPlaceSureDlg.setOnNegativeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopDtlPresenter.drawWZCoupon(couponInfo, 1, branchId);
                robPlaceSureDlg.dismiss();
            }
        }).setOnPositiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                robPlaceSureDlg.dismiss();
            }
        });

        robPlaceSureDlg.show(0.81, 0.3);
    }

    /**
     * Ignores its arguments and only shows a toast.
     */
    @Override
    public void showNoCouponTipDlg(WZCoupon couponInfo, String couponTimeStr, String
            couponStartDate) {

        showToast("无可用的5折通用券了，请购买5折通用优惠券");
    }

    /**
     * Runs after the presenter confirms a robbed place: it closes any open success dialog and the
     * half-price coupon activity, bumps the claimed count on the passed coupon, redraws the
     * half-price fragment and shows the success dialog.
     */
    @Override
    public void drawWZCouponSuc(WZCoupon couponInfo) {
        if (robPlaceSucDlg != null && robPlaceSucDlg.isShowing()) {
            robPlaceSucDlg.dismiss();
        }

        //关闭5折通用券页
        ActivityUtils.finishActivity(WZCouponNotBoundDtlActivity.class);

        //已抢名额数量+1
        couponInfo.setGetAmount(couponInfo.getGetAmount() + 1);
        halfFragment.notifyDataSetChanged();

        showRobPlaceSucDlg();
    }

    @Override
    public void drawCouponSuc(ShopSimpleCoupon mCouponInfo) {
        // Bumps the claimed count on the passed coupon before the fragment redraws.
        mCouponInfo.setGetAmount(mCouponInfo.getGetAmount() + 1);
        if (normalCouponFragment != null) {
            normalCouponFragment.notifyDataSetChanged();
        }

        // 显示领取成功dialog
        View contentView = LayoutInflater.from(mContext)
                .inflate(R.layout.view_dialog_op_succeeded, null);
        // The dialog is shown before its content view is set and before its window is resized to
        // the x540 by x390 dimensions.
        final Dialog drawSucceededDialog = new Dialog(this, R.style.no_title_dialog);
        drawSucceededDialog.show();
        contentView.findViewById(R.id.action_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawSucceededDialog.dismiss();
            }
        });
        drawSucceededDialog.setContentView(contentView);
        Window window = drawSucceededDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.x540);
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.x390);
            window.setAttributes(layoutParams);
        }
    }

    /**
     * loading dialog for waiting result when user draw a valid coupon
     */
    private Dialog waitResultDialog = null;

    /**
     * Reuses the current dialog when it is showing, dismissing it first; otherwise it makes a new
     * one that the back key and outside touches cannot close. Content, listeners and close button
     * are rebuilt on each call.
     */
    @Override
    public void showWaitDrawCouponResultDialog(final ShopDtlContract.OnWaitLoadingResultCallback callback) {
        if (waitResultDialog != null && waitResultDialog.isShowing()) {
            waitResultDialog.dismiss();
        } else {
            waitResultDialog = new Dialog(this, R.style.no_title_dialog);
            waitResultDialog.setCancelable(false);
            waitResultDialog.setCanceledOnTouchOutside(false);
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_dialog_wait_result, null);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        final AVLoadingIndicatorView loadingView = contentView.findViewById(R.id.loading_view);
        waitResultDialog.setContentView(contentView);
        waitResultDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                loadingView.show();
            }
        });
        // Stops the loading animation whenever the dialog closes, whether through the close icon
        // or dismissWaitDrawCouponResultDialog.
        waitResultDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                loadingView.hide();
            }
        });
        // The close icon is the only way the user can close this non-cancelable dialog; it also
        // tells the caller the wait was cancelled.
        ivClose.setOnClickListener(v -> {
            waitResultDialog.dismiss();
            if (callback != null) {
                callback.onCanceled();
            }
        });
        waitResultDialog.show();
    }

    @Override
    public void dismissWaitDrawCouponResultDialog() {
        if (waitResultDialog != null && waitResultDialog.isShowing()) {
            waitResultDialog.dismiss();
        }
    }

}
