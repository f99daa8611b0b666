/*
 * Lists a branch's ordinary coupons. getBundleExtras reads the branch name, branch id and
 * ShopCoupon, initView finds the RecyclerView, and initData fills a ShopSimpleCouponAdapter with
 * the coupon's simple list. A tap on a row's claim button is handed to NormalCouponListener
 * together with the branch id. A tap on its detail area opens ShopSimpleCouponDtlActivity with
 * that coupon.
 */
package com.qualerix.halfoff.ui.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualerix.businessmodel.http.ttwz.entity.ShopCoupon;
import com.qualerix.businessmodel.http.ttwz.entity.ShopSimpleCoupon;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.ui.base.fragment.BaseFragment;
import com.qualerix.halfoff.ui.shop.activity.ShopSimpleCouponDtlActivity;
import com.qualerix.halfoff.ui.shop.adapter.ShopSimpleCouponAdapter;

public class ShopDtlNormalCouponFragment extends BaseFragment {
    private ShopCoupon shopCoupon;
    private ShopSimpleCouponAdapter couponAdapter;
    private String branchId;
    private String branchName;
    /**
     * Called without a null check on a claim tap, so it must be set before the list can be tapped.
     */
    private NormalCouponListener normalCouponListener;

    public void setNormalCouponListener(NormalCouponListener normalCouponListener) {
        this.normalCouponListener = normalCouponListener;
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        branchName = extras.getString("branchName");
        shopCoupon = (ShopCoupon) extras.getSerializable("shopCoupon");
        branchId = extras.getString("branchId");
    }

    RecyclerView rclView;

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        rclView = view.findViewById(R.id.rcl_view);

    }

    @Override
    public void initData() {
        initNormalCouponFragment();
    }

    private void initNormalCouponFragment() {
        couponAdapter = new ShopSimpleCouponAdapter();
        rclView.setLayoutManager(new LinearLayoutManager(getContext()));
        rclView.setAdapter(couponAdapter);
        // shopCoupon must have come in through getBundleExtras before initData runs.
        couponAdapter.replaceData(shopCoupon.getSimple());
        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Read before the switch so both click branches work on the same row's coupon.
                final ShopSimpleCoupon couponInfo = (ShopSimpleCoupon) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.btn_free_coupon:
                        // This path always passes mode 1 with the branch id from the arguments.
                        normalCouponListener.drawCoupon(couponInfo, 1, branchId);
                        break;
                    case R.id.rl_dtl:
                        Bundle bundle = new Bundle();
                        Intent intent = new Intent();
                        // The detail screen is told the coupon can be drawn, and the coupon itself
                        // travels serialized in the extras bundle.
                        intent.putExtra("canDrawCoupon", true);
                        intent.setClass(mActivity, ShopSimpleCouponDtlActivity.class);
                        bundle.putSerializable("couponInfo", couponInfo);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }

            }
        });

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_recycleview;

    }

    public interface NormalCouponListener {
        void drawCoupon(ShopSimpleCoupon couponInfo, int mode, String branchId);
    }

    /**
     * Does nothing until initData has created the adapter; otherwise it redraws the list the
     * adapter already holds.
     */
    public void notifyDataSetChanged() {
        if (couponAdapter != null)
            couponAdapter.notifyDataSetChanged();
    }

}
