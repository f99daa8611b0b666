/*
 * A FrameLayout widget for a branch page: a flow of rule tags, a list of coupon places with a
 * shared empty view, and a notify switch. The caller constructs it, then calls init, which builds
 * both adapters and wires the switch and the row buttons. After that, updateWZCouponListData,
 * loadWZCouponDataError and changeNotifyStatus change the list, the empty state or the switch.
 * User actions go out through the HalfCouponCallBack given to setHalfCouponCallBack. That field is
 * read only when an event happens, so it can be set before or after init.
 */
package com.qualerix.halfoff.ui.shop.widget;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import java.util.List;

import net.qiujuer.genius.kit.handler.Run;

public class BranchDtlObtainWZCouponView extends FrameLayout {

    /**
     * Load types accepted by loadWZCouponDataError. setEmptyType maps 0, 1, 2 and 3 to EmptyLayout
     * error types 1, 4, 3 and 6.
     */
    public static final int LOAD_TYPE_LOADING = 0;
    public static final int LOAD_TYPE_NETWORK_INVALID = 1;
    public static final int lOAD_TYPE_NO_DATA = 2;
    public static final int LOAD_TYPE_LOAD_DATA_FAILED = 3;
    private View mRootView;
    private SwitchButton sbNotify;
    private RecyclerView rvList;
    private TagFlowLayout tflRule;
    private LinearLayout llContainer;
    private TagAdapter<String> tagRuleAdapter;
    private HalfCouponAdapter halfCouponAdapter;
    private List<WZCoupon> wzCouponList;
    private List<String> wzRuleItemList;
    private boolean notify;
    private boolean isLogined;
    private boolean isDistribution;

    private int wzExAmount;

    public BranchDtlObtainWZCouponView(@NonNull @androidx.annotation.NonNull Context context) {
        super(context);

        initView();
    }

    public BranchDtlObtainWZCouponView(@NonNull @androidx.annotation.NonNull Context context, @Nullable @androidx.annotation.Nullable AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public BranchDtlObtainWZCouponView(@NonNull @androidx.annotation.NonNull Context context, @Nullable @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        // With a null parent the XML root's layout_ attributes are dropped, so addView gives the
        // root FrameLayout's default layout params.
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.view_branch_dtl_obtain_wz_coupon, null);

        sbNotify = mRootView.findViewById(R.id.sb_notify);
        rvList = mRootView.findViewById(R.id.rv_list);
        tflRule = mRootView.findViewById(R.id.tfl_rule);
        llContainer = mRootView.findViewById(R.id.ll_container);

        addView(mRootView);
    }

    /**
     * Stores the data and rebuilds every adapter and listener on each call. The login,
     * distribution and amount flags reach the adapter only here; updateWZCouponListData does not
     * change them.
     */
    public void init(List<WZCoupon> wzCouponList, List<String> wzRuleItemList,
                     boolean notify, boolean isLogined, boolean isDistribution, int wzExAmount) {
        this.wzCouponList = wzCouponList;
        this.wzRuleItemList = wzRuleItemList;
        this.notify = notify;
        this.isLogined = isLogined;
        this.isDistribution =isDistribution;
        this.wzExAmount = wzExAmount;

        attachDataToView();
    }

    private void attachDataToView() {
        // 半域优惠券商家名额获取规则
        tagRuleAdapter = new TagAdapter<String>(wzRuleItemList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {

                // The item is inflated against the flow layout with attach set to false, because
                // TagFlowLayout adds the returned view itself.
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_branch_wz_coupon_rule,
                        parent, false);
                // 规则文本
                TextView tvRule = inflate.findViewById(R.id.tv_rule);

                tvRule.setText(s);

                return inflate;
            }
        };

        tflRule.setAdapter(tagRuleAdapter);

        // 半域优惠券相关信息展示列表
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        halfCouponAdapter = new HalfCouponAdapter();
        // 当没有半域优惠券时的显示
        EmptyLayout emptyValue = new EmptyLayout(getContext());
        // The empty view matches the list's width and takes a fixed height from the x390 dimension
        // resource.
        emptyValue.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getContext().getResources().getDimensionPixelSize(R.dimen.x390)));
        // setEmptyType later expects getEmptyView to return a ViewGroup whose first child is this
        // EmptyLayout. If that shape does not hold, it changes nothing.
        halfCouponAdapter.setEmptyView(emptyValue);
        // The flags are set before setNewData so that the first binding of the rows already sees
        // them.
        halfCouponAdapter.setUserLogined(isLogined);
        halfCouponAdapter.setDistribution(isDistribution);
        halfCouponAdapter.setBranchWZECount(wzExAmount);

        // 处理半域优惠券形象数据
        halfCouponAdapter.setNewData(HalfCouponEntitiy.handleData(wzCouponList));

        // This checks the converted list from handleData, not the input list. An empty result gets
        // the same no-data type, message and image as lOAD_TYPE_NO_DATA in setEmptyType.
        if (halfCouponAdapter.getData().size() == 0) {
            emptyValue.setErrorType(3);
            emptyValue.setErrorMessage("还没有发放名额哦，\n开启名额发放提醒吧！");
            emptyValue.setErrorImag(R.mipmap.ic_wz_coupon_empty);
        } else {
            emptyValue.setErrorType(2);
        }

        // 是否允许商家名额发放提醒
        sbNotify.setOnCheckedChangeListener(null);
        sbNotify.setChecked(notify);
        // The Handler uses the current thread's looper. After 400 ms it sets the same listener
        // again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sbNotify.setOnCheckedChangeListener(notifyStatusChangeLisetener);
            }
        }, 400);
        sbNotify.setOnCheckedChangeListener(notifyStatusChangeLisetener);

        rvList.setAdapter(halfCouponAdapter);
        // Turns off nested scrolling for the list.
        rvList.setNestedScrollingEnabled(false);

        halfCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks are told apart by view id. Ids other than the two buttons are
                // ignored.
                switch (view.getId()) {
                    case R.id.btn_bot_coupon:
                        // 抢名额
                        HalfCouponEntitiy halfCouponEntitiy = (HalfCouponEntitiy) adapter.getData().get(position);
                        WZCoupon couponInfo = halfCouponEntitiy.getCouponInfo();
                        // The callback fires only when the obtainable count is above zero. For
                        // example, a count of 0 shows the "sold out" toast instead.
                        int wzobtainAmount = CouponUtils.getShopWZCouponObtainableAmount(couponInfo);

                        if (wzobtainAmount > 0) {
                            if (halfCouponCallBack != null) {
                                halfCouponCallBack.onRobPlaceBtnClicked(halfCouponEntitiy.getCouponInfo());
                            }
                        } else {
                            ToastUtils.showShort("此名额已经抢完！");
                        }
                        break;

                    case R.id.btn_ask_help:
                        // 求人（提醒）
                        HalfCouponEntitiy askForHelpCoupon = halfCouponAdapter.getData().get(position);
                        if (askForHelpCoupon != null) {
                            if (halfCouponCallBack != null) {
                                halfCouponCallBack.onRobPlaceAskForHelpClicked(askForHelpCoupon.getCouponInfo());
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Forwards every switch change to the callback while the listener is attached. The change is
     * dropped if no callback is set.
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
     * Intended for the LOAD_TYPE_ constants. Any other value still clears the list but leaves the
     * empty layout's type as it was.
     */
    public void loadWZCouponDataError(int loadType){
        setEmptyType(loadType);
    }

    private void setEmptyType(int emptyType) {
        // Does nothing before init, because the adapter and its empty view are created there.
        if(halfCouponAdapter == null){
            return;
        }

        // Clearing the rows makes the adapter show its empty view, which is then restyled below.
        halfCouponAdapter.setNewData(null);
        View emptyValue = halfCouponAdapter.getEmptyView();

        if (emptyValue instanceof ViewGroup) {

            ViewGroup group = (ViewGroup) emptyValue;
            if (group.getChildCount() > 0) {

                View childAt = group.getChildAt(0);
                if (childAt instanceof EmptyLayout) {

                    EmptyLayout emptyLayout = (EmptyLayout) childAt;

                    if (emptyType == LOAD_TYPE_LOADING) {

                        emptyLayout.setErrorType(1);
                    } else if (emptyType == LOAD_TYPE_NETWORK_INVALID) {

                        emptyLayout.setErrorType(4);
                    } else if (emptyType == lOAD_TYPE_NO_DATA) {

                        emptyLayout.setErrorType(3);
                        emptyLayout.setErrorMessage("还没有发放名额哦，\n开启名额发放提醒吧！");
                        emptyLayout.setErrorImag(R.mipmap.ic_wz_coupon_empty);
                    } else if (emptyType == LOAD_TYPE_LOAD_DATA_FAILED) {

                        emptyLayout.setErrorType(6);
                    }
                }
            }
        }
    }

    /**
     * Replaces the rows with the converted list. Null or empty input also switches the empty view
     * to the no-data style. Non-empty input that converts to nothing keeps whatever empty style
     * was last set. Before init both steps do nothing.
     */
    public void updateWZCouponListData(List<WZCoupon> wzCouponlist){

        if(halfCouponAdapter != null){
            halfCouponAdapter.setNewData(HalfCouponEntitiy.handleData(wzCouponlist));
        }

        if(wzCouponlist == null || wzCouponlist.isEmpty()){
            setEmptyType(lOAD_TYPE_NO_DATA);
        }
    }

    public void setHalfCouponCallBack(HalfCouponCallBack halfCouponCallBack) {
        this.halfCouponCallBack = halfCouponCallBack;
    }

    /**
     * Sets the switch without reporting it: the listener is detached, the state is set, and the
     * listener is attached again 400 ms later on the UI handler. Toggles inside that window are
     * not reported.
     */
    public void changeNotifyStatus(boolean status){

        if(sbNotify != null){

            sbNotify.setOnCheckedChangeListener(null);
            sbNotify.setChecked(status);

            Run.getUiHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    sbNotify.setOnCheckedChangeListener(notifyStatusChangeLisetener);
                }
            }, 400);
        }
    }

    /**
     * Events sent to the host. Every call site checks that the callback is not null first.
     */
    public interface HalfCouponCallBack {
        void onNotifyStatusChanged(boolean status);

        void onRobPlaceBtnClicked(WZCoupon wzCoupon);

        void onRobPlaceAskForHelpClicked(WZCoupon wzCoupon);
    }

    private HalfCouponCallBack halfCouponCallBack;
}
