/*
 * Shows one shop's details from a ShopDtl passed in the fragment arguments, and lets the user dial
 * the shop or open a map dialog for its coordinates. getBundleExtras stores the ShopDtl. initData
 * fills the bound views from it through formatted string resources. onViewClicked handles taps on
 * the call and map rows. initData dereferences shopDtl, so the "shopInfo" extra must be read
 * before initData runs.
 */
package com.qualerix.halfoff.ui.shop.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qualerix.android.libcommon.util.PreciseCalUtil;
import com.qualerix.businessmodel.entity.ShopDtl;
import com.qualerix.businessmodel.entity.ShopImg;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.ui.base.fragment.BaseFragment;
import com.qualerix.halfoff.utils.MapUtil;

import java.text.NumberFormat;

public class ShopIntroduceFragment extends BaseFragment{
    @BindView(R.id.tv_per_consume)
    TextView tvPerConsume;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_sale_time)
    TextView tvSaleTime;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_gsp)
    LinearLayout llGsp;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_summary)
    TextView tvSummary;


    /**
     * Set only by getBundleExtras; read by initData and by the map click.
     */
    private ShopDtl shopDtl;
    private Resources res;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_shop_introduce;
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {

    }

    @Override
    public void initData() {
        res = getResources();
        // NumberFormat.getInstance() formats the price with the default locale's grouping before
        // it goes into shop_per_consume.
        tvPerConsume.setText(res.getString(R.string.shop_per_consume, NumberFormat.getInstance().format(shopDtl.getPerPrice())));
        String distance = shopDtl.getDistance();
        // A distance of "-1" means the distance is unknown, and a fixed text without the district
        // is shown; any other value is passed with 1 to PreciseCalUtil.round and shown beside the
        // district.
        if ("-1".equals(distance)){
            tvDistance.setText("当前距离：未知");
        }
        else {
            tvDistance.setText(res.getString(R.string.shop_distance_district, PreciseCalUtil.round(distance, 1), shopDtl.getDistrict()));
        }
        tvSaleTime.setText(res.getString(R.string.shop_sale_time, shopDtl.getOpenHours()));
        tvTel.setText(res.getString(R.string.shop_tel, shopDtl.getContactPhone()));
        tvSummary.setText(shopDtl.getSummary());
        tvAddress.setText(res.getString(R.string.shop_address,shopDtl.getCity(),
                shopDtl.getDistrict(),shopDtl.getAddress()));
        // Only the first image is loaded; with a null or empty list, ivImg keeps what the layout
        // gives it. Glide shows ic_placeholder_goods_big until the load finishes.
        if (shopDtl.getShopImg()!=null&&shopDtl.getShopImg().size()>0){
            Glide.with(getContext()).load(((ShopImg) shopDtl.getShopImg().get(0)).getUrl()).placeholder(R.mipmap.ic_placeholder_goods_big).into(ivImg);
        }

    }

    @Override
    public void getBundleExtras(Bundle extras) {
        shopDtl = (ShopDtl) extras.getSerializable("shopInfo");
    }

    @OnClick({R.id.ll_call, R.id.ll_gsp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_call:
                // The number is the text tvTel currently shows, which initData built from the
                // shop_tel resource.
                diallPhone(tvTel.getText().toString());
                break;
            case R.id.ll_gsp:
                new MapUtil(getContext(),shopDtl.getLatitude(),shopDtl.getLongitude()).showMapCheckDialog();
                break;
        }
    }

    public void diallPhone(String phoneNum){
        // ACTION_DIAL opens the dialer with the number filled in but places no call, so no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
}
