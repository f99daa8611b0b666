/*
 * Lists a shop's half-price coupons above a header that holds the rules row, an empty placeholder
 * and a notify switch. getBundleExtras takes the ShopDtl and ShopCoupon, initView finds the
 * RecyclerView, and initData builds a HalfCouponAdapter over the converted coupon list with that
 * header. Switch toggles and coupon-button taps go to HalfCouponCallBack, which must be set before
 * the user interacts. changeNotifyStatus lets the host push a new switch state without it echoing
 * back as a user change.
 */
package com.qualerix.halfoff.ui.shop.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualerix.android.libcommon.util.ToastUtils;
import com.qualerix.android.libcommon.widget.SwitchButton;
import com.qualerix.businessmodel.entity.ShopDtl;
import com.qualerix.businessmodel.http.ttwz.entity.ShopCoupon;
import com.qualerix.businessmodel.http.ttwz.entity.WZCoupon;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.ui.base.fragment.BaseFragment;
import com.qualerix.halfoff.ui.shop.HalfCouponEntitiy;
import com.qualerix.halfoff.ui.shop.adapter.HalfCouponAdapter;
import com.qualerix.halfoff.ui.utils.CouponUtils;

import net.qiujuer.genius.kit.handler.Run;

public class ShopDtlHalfCouponFragment extends BaseFragment {

    private HalfCouponAdapter halfCouponAdapter;
    /**
     * Kept so changeNotifyStatus can update the switch after initData has created it; it is null
     * before that.
     */
    private SwitchButton sb_send_tip;
    private ShopCoupon shopCoupon;
    private ShopDtl shopDtl;
    RecyclerView rclView;
    /**
     * Called without a null check from both the switch listener and the coupon button, so it must
     * be set before either can be touched.
     */
    private HalfCouponCallBack halfCouponCallBack;

    public interface HalfCouponCallBack {
        void onRobPlaceBtnClicked(WZCoupon couponInfo);

        void onNotifyStatusChanged(boolean notify);
    }

    /**
     * One shared instance, so changeNotifyStatus can detach it and attach the same listener again.
     */
    SwitchButton.OnCheckedChangeListener notifyStatusChangeLisetener = new SwitchButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(SwitchButton button, boolean checked) {
            halfCouponCallBack.onNotifyStatusChanged(checked);
        }
    };

    public void changeNotifyStatus(boolean status) {
        if (sb_send_tip != null) {
            // The listener is removed first so the setChecked below does not call
            // onNotifyStatusChanged; it is put back 400 ms later on the UI handler, and
            // checked-change events during that gap are dropped too.
            sb_send_tip.setOnCheckedChangeListener(null);
            sb_send_tip.setChecked(status);
            Run.getUiHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    sb_send_tip.setOnCheckedChangeListener(notifyStatusChangeLisetener);
                }
            }, 400);
        }

    }

    /**
     * Does nothing until initData has created the adapter.
     */
    public void notifyDataSetChanged() {
        if (halfCouponAdapter != null)
            halfCouponAdapter.notifyDataSetChanged();
    }

    public void setHalfCouponCallBack(HalfCouponCallBack halfCouponCallBack) {
        this.halfCouponCallBack = halfCouponCallBack;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        rclView = view.findViewById(R.id.rcl_view);
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        shopDtl = (ShopDtl) extras.getSerializable("shopDtl");
        shopCoupon = (ShopCoupon) extras.getSerializable("shopCoupon");
    }

    @Override
    public void initData() {
        initHalfTabFragment();
    }

    private void initHalfTabFragment() {
        rclView.setLayoutManager(new LinearLayoutManager(getContext()));
        // handleData converts the shop's getWz() coupons into adapter entities; shopCoupon must
        // have been supplied through getBundleExtras.
        halfCouponAdapter = new HalfCouponAdapter(HalfCouponEntitiy.handleData(shopCoupon.getWz()));
        // Though named as a footer, this view is added as the adapter's header below, so it sits
        // above the coupon rows.
        View couponFooter = LayoutInflater.from(getContext()).inflate(R.layout.item_shop_half_coupon_header, null);
        TextView txt_half_rule = couponFooter.findViewById(R.id.txt_half_rule);
        sb_send_tip = couponFooter.findViewById(R.id.sb_send_tip);
        // Set before the listener is attached further down, so this starting state does not
        // trigger the callback; a notify value of 1 means checked and any other value means
        // unchecked.
        sb_send_tip.setChecked(shopDtl.getNotify() == 1);
        LinearLayout ll_rule = couponFooter.findViewById(R.id.ll_rule);
        FrameLayout fl_empty = couponFooter.findViewById(R.id.fl_empty);


        // With no coupons, the header shows the empty placeholder instead of the rules row.
        if (halfCouponAdapter.getData().size() == 0) {
            ll_rule.setVisibility(View.GONE);
            fl_empty.setVisibility(View.VISIBLE);
        } else {
            ll_rule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            ll_rule.setVisibility(View.VISIBLE);
            fl_empty.setVisibility(View.GONE);
        }
        sb_send_tip.setOnCheckedChangeListener(notifyStatusChangeLisetener);
        halfCouponAdapter.addHeaderView(couponFooter);
        rclView.setAdapter(halfCouponAdapter);
        halfCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_bot_coupon:
                        HalfCouponEntitiy couponItem = (HalfCouponEntitiy)adapter.getData().get(position);
                        // Only coupons whose obtainable amount is above zero reach the callback;
                        // at zero a short toast is shown instead.
                        if (CouponUtils.getShopWZCouponObtainableAmount(couponItem.getCouponInfo()) > 0) {
                            halfCouponCallBack.onRobPlaceBtnClicked(couponItem.getCouponInfo());
                        } else {
                            ToastUtils.showShort("此名额已经抢完！");
                        }
                        break;
                    default:
                        break;
                }
            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_recycleview;

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }
}
