/*
 * Shows one shop image at full size with its name as the caption. initView reads a ShopImg from
 * the fragment arguments under the key shopImg, sets its name on the text view and loads its URL
 * into the image view with Glide as a fit-centered bitmap, showing a placeholder until the load
 * finishes.
 */
package com.qualerix.halfoff.ui.shop.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qualerix.businessmodel.entity.ShopImg;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.ui.base.fragment.BaseFragment;

public class ShopBigImgFragment extends BaseFragment {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // Requires arguments that hold a ShopImg under this key; the cast and the calls below
        // assume both are present.
        ShopImg shopImg = (ShopImg) getArguments().get("shopImg");
        tvDesc.setText(shopImg.getName());
        Glide.with(getContext())
                .load(shopImg.getUrl())
                .asBitmap()
                .fitCenter()
                .placeholder(R.mipmap.ic_placeholder_goods_big)
                .into(ivImg);

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shop_img_vp;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }
}
