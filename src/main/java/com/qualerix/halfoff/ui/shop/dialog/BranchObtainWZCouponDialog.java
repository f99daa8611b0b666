/*
 * Shows a bottom-anchored dialog that lists half-price coupon places for a branch, with rule tags
 * and a switch for place-release reminders. The static build() method packs the coupon list, rule
 * strings, flags and count into the fragment arguments. onCreate unpacks them, and onViewCreated
 * binds the views before initView fills both adapters and picks the first empty-view state. After
 * that, the host drives the dialog through setRefreshingWZCouponData, loadWZCouponDataError,
 * updateWZCouponListData and changeNotifyStatus. Button taps and switch changes go back to the
 * host through HalfCouponCallBack. show() dereferences the FragmentManager that only build() sets.
 */
package com.qualerix.halfoff.ui.shop.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualerix.android.libcommon.util.ToastUtils;
import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.android.libcommon.widget.SwitchButton;
import com.qualerix.businessmodel.http.ttwz.entity.WZCoupon;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.shop.HalfCouponEntitiy;
import com.qualerix.halfoff.ui.shop.adapter.HalfCouponAdapter;
import com.qualerix.halfoff.ui.utils.CouponUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.List;

import net.qiujuer.genius.kit.handler.Run;

/**
 * 弹出半价券领取 dialog
 */
public class BranchObtainWZCouponDialog extends DialogFragment {


    /**
     * Tag under which show() adds this fragment and later looks for an existing instance.
     */
    private static final String TAG = BranchObtainWZCouponDialog.class.getSimpleName();

    private View mRootView;

    /**
     * Assigned only through build(), so show() on an instance created with the plain constructor
     * has no manager to use.
     */
    private FragmentManager fragmentManager;

    private Context context;
    private List<String> wzRuleItemList;
    private List<WZCoupon> wzCouponList;
    private TagAdapter<String> tagRuleAdapter;
    private HalfCouponAdapter halfCouponAdapter;

    private ImageView ivClose;
    private SwitchButton sbNotify;
    private RecyclerView rvList;
    private TagFlowLayout tflRule;
    private LinearLayout llContainer;
    private boolean notify;
    private boolean isLogined;
    private boolean isDistribution;
    private int wzExAmount;
    /**
     * When true at creation, initView shows the loading state and does not bind wzCouponList at
     * all.
     */
    private boolean isRefreshingData;

    /**
     * Load types accepted by loadWZCouponDataError; setEmptyType maps 0, 1, 2 and 3 onto
     * EmptyLayout error types 1, 4, 3 and 6 respectively.
     */
    public static final int LOAD_TYPE_LOADING = 0;
    public static final int LOAD_TYPE_NETWORK_INVALID = 1;
    public static final int lOAD_TYPE_NO_DATA = 2;
    public static final int LOAD_TYPE_LOAD_DATA_FAILED = 3;

    private HalfCouponCallBack halfCouponCallBack;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments, the fields keep their defaults: both lists are null, the flags are
        // false and the amount is 0.
        if (bundle == null || bundle.isEmpty()) {
            return;
        }
        getBundleExtras(bundle);
    }

    private void getBundleExtras(Bundle bundle) {
        // These keys must match the ones written in build(); the casts are unchecked, so a value
        // of another type fails only when it is used.
        wzCouponList = (List<WZCoupon>) bundle.getSerializable("wzCouponList");
        wzRuleItemList = (List<String>) bundle.getSerializable("wzRuleItemList");
        notify = bundle.getBoolean("notify", false);
        isLogined = bundle.getBoolean("isLogined", false);
        isDistribution = bundle.getBoolean("isDistribution", false);
        wzExAmount = bundle.getInt("wzExAmount", 0);
        isRefreshingData = bundle.getBoolean("isRefreshingData", false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before content is added, which is why this comes
        // before the layout is inflated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mRootView = inflater.inflate(R.layout.view_dialog_branch_dtl_obtain_wz_coupon, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        sbNotify = (SwitchButton) view.findViewById(R.id.sb_notify);
        rvList = (RecyclerView) view.findViewById(R.id.rv_list);
        tflRule = (TagFlowLayout) view.findViewById(R.id.tfl_rule);
        llContainer = (LinearLayout) view.findViewById(R.id.ll_container);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied here because the dialog window exists by onStart.
        Window window = getDialog().getWindow();
        // 背景透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.BOTTOM; // dialog的位置
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度充满
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度自适应
        windowParams.windowAnimations = R.style.BottomDialog_Animation; // 动画设置
        WindowManager window1 = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        if (window1 != null) {
            Display display = window1.getDefaultDisplay();
            DisplayMetrics point = new DisplayMetrics();
            display.getMetrics(point);

            // 窗口高度为屏幕高度减去顶部留白
            windowParams.height = point.heightPixels - getResources().getDimensionPixelSize(R.dimen.x300);
        }
        window.setAttributes(windowParams);
    }

    private void initView() {
        tagRuleAdapter = new TagAdapter<String>(wzRuleItemList) {
            @Override
            public View getView(FlowLayout parent, int position, String item) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_branch_wz_coupon_rule, parent, false);
                TextView tvRule = view.findViewById(R.id.tv_rule);
                tvRule.setText(item);
                return view;
            }
        };
        tflRule.setAdapter(tagRuleAdapter);

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        halfCouponAdapter = new HalfCouponAdapter();

        // This EmptyLayout is later found again by setEmptyType as the first child of the
        // adapter's empty view, so it must stay the adapter's only empty view.
        EmptyLayout emptyLayout = new EmptyLayout(getContext());
        halfCouponAdapter.setEmptyView(emptyLayout);
        halfCouponAdapter.setUserLogined(isLogined);
        halfCouponAdapter.setDistribution(isDistribution);
        halfCouponAdapter.setBranchWZECount(wzExAmount);


        // First state: refreshing shows type 1; otherwise the converted list is bound, and an
        // empty result gets type 3 with the reminder message and image, while a non-empty one gets
        // type 2.
        if (isRefreshingData) {
            emptyLayout.setErrorType(1);
        } else {
            halfCouponAdapter.setNewData(HalfCouponEntitiy.handleData(wzCouponList));
            if (halfCouponAdapter.getData().size() == 0) {
                emptyLayout.setErrorType(3);
                emptyLayout.setErrorMessage("还没有发放名额哦，\n开启名额发放提醒吧！");
                emptyLayout.setErrorImag(R.mipmap.ic_wz_coupon_empty);
            } else {
                emptyLayout.setErrorType(2);
            }
        }
        // The stored state is applied before the listener is attached, so restoring it does not
        // reach onNotifyStatusChanged.
        sbNotify.setChecked(notify);
        sbNotify.setOnCheckedChangeListener(notifyStatusChangeLisetener);
        rvList.setAdapter(halfCouponAdapter);
        rvList.setNestedScrollingEnabled(false);

        halfCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // A grab tap asks CouponUtils how many places remain; zero or fewer shows a toast,
                // and only a positive amount forwards the coupon to the callback.
                if (id == R.id.btn_bot_coupon) {
                    HalfCouponEntitiy entitiy = (HalfCouponEntitiy) adapter.getData().get(position);

                    int shopWZCouponObtainableAmount = CouponUtils.getShopWZCouponObtainableAmount(entitiy.getCouponInfo());

                    if (shopWZCouponObtainableAmount <= 0) {
                        ToastUtils.showShort("此名额已经抢完！");
                    } else {
                        if (halfCouponCallBack != null) {
                            halfCouponCallBack.onRobPlaceBtnClicked(entitiy.getCouponInfo());
                        }
                    }
                } else if (id == R.id.btn_ask_help) {
                    // The help button forwards only when the row entity and the callback are both
                    // present.
                    HalfCouponEntitiy couponEntitiy = halfCouponAdapter.getData().get(position);
                    if (couponEntitiy != null && halfCouponCallBack != null) {
                        halfCouponCallBack.onRobPlaceAskForHelpClicked(couponEntitiy.getCouponInfo());
                    }
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Clears the list and shows the loading state, for use while the host fetches fresh data.
     */
    public void setRefreshingWZCouponData() {
        setEmptyType(LOAD_TYPE_LOADING);
    }

    public void loadWZCouponDataError(int loadType) {
        setEmptyType(loadType);
    }

    /**
     * 设置加载空布局类型
     * {@link #LOAD_TYPE_LOADING} 正在加载中
     * {@link #LOAD_TYPE_NETWORK_INVALID} 刷新失败
     * {@link #lOAD_TYPE_NO_DATA} 加载数据为空
     * {@link #LOAD_TYPE_LOAD_DATA_FAILED} 加载数据失败
     */
    private void setEmptyType(int loadType) {
        // Before onViewCreated has run there is no adapter, so calls made that early are ignored.
        if (halfCouponAdapter == null) {
            return;
        }
        // Data is cleared first so that the empty view, not stale rows, is what the user sees.
        halfCouponAdapter.setNewData(null);
        View emptyView = halfCouponAdapter.getEmptyView();
        if (emptyView != null && emptyView instanceof ViewGroup) {
            ViewGroup containerLayout = (ViewGroup) emptyView;
            if (containerLayout.getChildCount() > 0) {
                View view = containerLayout.getChildAt(0);
                if (view != null && view instanceof EmptyLayout) {
                    EmptyLayout emptyLayout = (EmptyLayout) view;
                    // An unrecognised loadType still clears the list but leaves the empty layout's
                    // type unchanged.
                    if (loadType == LOAD_TYPE_LOADING) {
                        emptyLayout.setErrorType(1);
                    } else if (loadType == LOAD_TYPE_NETWORK_INVALID) {
                        emptyLayout.setErrorType(4);
                    } else if (loadType == lOAD_TYPE_NO_DATA) {
                        emptyLayout.setErrorType(3);
                        emptyLayout.setErrorMessage("还没有发放名额哦，\n开启名额发放提醒吧！");
                        emptyLayout.setErrorImag(R.mipmap.ic_wz_coupon_empty);
                    } else if (loadType == LOAD_TYPE_LOAD_DATA_FAILED) {
                        emptyLayout.setErrorType(6);
                    }

                }
            }
        }
    }

    /**
     * Binds the converted list; the switch to the no-data state depends on the input list being
     * null or empty, not on what handleData returns.
     */
    public void updateWZCouponListData(List<WZCoupon> wzCouponList) {
        if (halfCouponAdapter != null) {
            halfCouponAdapter.setNewData(HalfCouponEntitiy.handleData(wzCouponList));
        }
        if (wzCouponList == null || wzCouponList.isEmpty()) {
            setEmptyType(lOAD_TYPE_NO_DATA);
        }
    }

    public void setHalfCouponCallBack(HalfCouponCallBack halfCouponCallBack) {
        this.halfCouponCallBack = halfCouponCallBack;
    }


    public interface HalfCouponCallBack {

        /**
         * 抢名额按钮点击
         *
         * @param wzCoupon
         */
        void onRobPlaceBtnClicked(WZCoupon wzCoupon);

        /**
         * 去找人帮忙按钮点击
         *
         * @param entitiy
         */
        void onRobPlaceAskForHelpClicked(WZCoupon entitiy);

        /**
         * 提醒状态变化
         *
         * @param newStatus
         */
        void onNotifyStatusChanged(boolean newStatus);
    }

    /**
     * Held in a field so changeNotifyStatus can detach it and attach the same instance again.
     */
    private SwitchButton.OnCheckedChangeListener notifyStatusChangeLisetener = new SwitchButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(SwitchButton button, boolean isChecked) {
            if (halfCouponCallBack != null) {
                halfCouponCallBack.onNotifyStatusChanged(isChecked);
            }
        }
    };

    /**
     * 更新提醒状态
     *
     * @param newStatus 新的状态
     */
    public void changeNotifyStatus(boolean newStatus) {
        if (sbNotify != null) {
            // Detaching first keeps a host-driven state change from echoing back through
            // onNotifyStatusChanged; the listener is re-attached 400 ms later on the UI handler,
            // so changes in that window are not forwarded.
            sbNotify.setOnCheckedChangeListener(null);
            sbNotify.setChecked(newStatus);

            Run.getUiHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    sbNotify.setOnCheckedChangeListener(notifyStatusChangeLisetener);
                }
            }, 400);
        }
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public void show() {
        // Adds this fragment if nothing is registered under TAG; otherwise it shows the registered
        // fragment, which may be a different instance. commitAllowingStateLoss lets the commit run
        // even after state has been saved.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment view = fragmentManager.findFragmentByTag(TAG);
        if (view == null) {
            transaction.add(this, TAG).commitAllowingStateLoss();
        } else {
            transaction.show(view).commitAllowingStateLoss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    /**
     * Builds the dialog with its arguments and keeps the manager and context in fields, since
     * those cannot go into the Bundle.
     */
    public static BranchObtainWZCouponDialog build(Context context, FragmentManager fragmentManager, List<WZCoupon> wzCouponList, List<String> wzRuleItemList, boolean notify, boolean isLogined, boolean isDistribution, int wzExAmount, boolean isRefreshingData) {

        BranchObtainWZCouponDialog dialog = new BranchObtainWZCouponDialog();
        Bundle bundle = new Bundle();
        // Both lists are cast to Serializable, so a non-null list that does not implement it
        // throws ClassCastException here.
        bundle.putSerializable("wzCouponList", (Serializable) wzCouponList);
        bundle.putSerializable("wzRuleItemList", (Serializable) wzRuleItemList);
        bundle.putBoolean("notify", notify);
        bundle.putBoolean("isLogined", isLogined);
        bundle.putBoolean("isDistribution", isDistribution);
        bundle.putInt("wzExAmount", wzExAmount);
        bundle.putBoolean("isRefreshingData", isRefreshingData);

        dialog.setArguments(bundle);
        dialog.setFragmentManager(fragmentManager);
        dialog.setContext(context);
        return dialog;
    }

    private void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    private void setContext(Context context) {
        this.context = context;
    }
}
