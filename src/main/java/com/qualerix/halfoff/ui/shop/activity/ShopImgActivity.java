/*
 * Shows a shop's photos in three tabs (all, environment and goods), each one a ShopImgListFragment
 * page in a ViewPager, with a MagicIndicator tab strip above the pager. getBundleExtras splits the
 * serialized ShopDtl into three image lists. initView builds the tabs from those lists, so the
 * lists must already be filled when it runs. initView creates one ViewPageInfo per list, with the
 * image count in its title and the list as the fragment argument, then sets up the pager and the
 * indicator. ViewPagerHelper keeps the indicator in step with the pager.
 */
package com.qualerix.halfoff.ui.shop.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualerix.android.libcommon.util.DensityUtil;
import com.qualerix.android.libcommon.util.DeviceUtils;
import com.qualerix.android.libcommon.util.statusbar.StatusBarCompat;
import com.qualerix.android.libcommon.widget.viewpager.ViewPageInfo;
import com.qualerix.android.libcommon.widget.viewpager.ViewPagerAdapter;
import com.qualerix.businessmodel.entity.ShopDtl;
import com.qualerix.businessmodel.entity.ShopImg;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.shop.fragment.ShopImgListFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 店铺照片页面
 */

public class ShopImgActivity extends BaseActivity {


    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.vp_img)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.title_container)
    LinearLayout titleContainer;


    private ViewPagerAdapter pagerAdapter;
    /**
     * Holds the logo first (if there is one), then the shop images, then the product images; the
     * all tab shows them in this order.
     */
    private List<ShopImg> allImgList = new ArrayList<>(); //所有的店铺图
    /**
     * The same shop images that are in allImgList, held again for the environment tab.
     */
    private List<ShopImg> environmentImgList = new ArrayList<>();   //环境图片
    private List<ShopImg> goodsImageList = new ArrayList<>(); //商品图片
    /**
     * One entry per tab, in tab order: index 0 is all, 1 is environment and 2 is goods; the
     * indicator reads its titles from here by index.
     */
    private ArrayList<ViewPageInfo> viewPageInfoList = new ArrayList<>(); //ViewPager的相关数据


    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The "shopDtl" extra must be present, because shopDtl is dereferenced without a null
        // check.
        ShopDtl shopDtl = (ShopDtl) extras.getSerializable("shopDtl");
        ShopImg logoImg = null;
        // The logo becomes a ShopImg with an empty name only when its URL is non-empty, so a shop
        // without a logo simply has one picture fewer in the all tab.
        if (!TextUtils.isEmpty(shopDtl.getLogoImg())) {
            logoImg = new ShopImg();
            logoImg.setName("");
            logoImg.setUrl(shopDtl.getLogoImg());
        }

        if (logoImg != null) {
            allImgList.add(logoImg);
        }

        List<ShopImg> shopImgs = shopDtl.getShopImg();
        List<ShopImg> productImg = shopDtl.getProductImg();

        // Null or empty lists are skipped. For example, a logo, 3 shop images and 2 product images
        // give all=6, environment=3 and goods=2.
        if (shopImgs != null && shopImgs.size() > 0) {
            allImgList.addAll(shopImgs);

            environmentImgList.addAll(shopImgs);
        }

        if (productImg != null && productImg.size() > 0) {
            allImgList.addAll(productImg);
            goodsImageList.addAll(productImg);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_img;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View parentView) {
        StatusBarCompat.translucentStatusBar(this);
        setUpTitleBar();
        tvTitle.setText("店铺照片");

        initViewPagerInfo();
        setUpViewPager();
    }

    //初始化并添加ViewPage的数据源
    private void initViewPagerInfo() {
        // Cleared first, so calling this again rebuilds the three tabs instead of adding
        // duplicates.
        viewPageInfoList.clear();
        Bundle bundle0 = new Bundle();
        // For example, 6 images give the title 全部(6); Locale.getDefault() decides how the count's
        // digits are formatted.
        String title0 = String.format(Locale.getDefault(), "全部(%d)", allImgList.size());
        // The list object itself goes into the bundle; the cast to Serializable works because the
        // field holds an ArrayList.
        bundle0.putSerializable("imgList", (Serializable) allImgList);
        ViewPageInfo viewPageInfo0 = new ViewPageInfo(title0, "all", ShopImgListFragment.class, bundle0);

        Bundle bundle1 = new Bundle();
        String title1 = String.format(Locale.getDefault(), "环境(%d)", environmentImgList.size());
        bundle1.putSerializable("imgList", (Serializable) environmentImgList);
        ViewPageInfo viewPageInfo1 = new ViewPageInfo(title1, "environ", ShopImgListFragment.class, bundle1);

        Bundle bundle2 = new Bundle();
        String title2 = String.format(Locale.getDefault(), "商品(%d)", goodsImageList.size());
        bundle2.putSerializable("imgList", (Serializable) goodsImageList);
        ViewPageInfo viewPageInfo2 = new ViewPageInfo(title2, "goods", ShopImgListFragment.class, bundle2);

        viewPageInfoList.add(viewPageInfo0);
        viewPageInfoList.add(viewPageInfo1);
        viewPageInfoList.add(viewPageInfo2);
    }

    //设置ViewPage
    private void setUpViewPager() {
        // With no tabs, nothing is set up and the pager is left without an adapter.
        if (viewPageInfoList == null || viewPageInfoList.isEmpty()) {
            return;
        }
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mContext);
        pagerAdapter.setTabs(viewPageInfoList);
        // A limit equal to the tab count (3) keeps all three fragments alive, so switching tabs
        // does not recreate them.
        mViewPager.setOffscreenPageLimit(viewPageInfoList.size());
        mViewPager.setAdapter(pagerAdapter);

        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the titles across the indicator's full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return viewPageInfoList == null ? 0 : viewPageInfoList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // Titles are read from viewPageInfoList by index, so their order matches the
                // pager's pages.
                simplePagerTitleView.setText(viewPageInfoList.get(index).title);
                simplePagerTitleView.setNormalColor(Color.parseColor("#888888"));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
                // The size is given in raw pixels from the x32 dimension, so the title text gets
                // no further sp scaling.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 1f * getResources().getDimensionPixelSize(R.dimen.x32));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so a tap on title i moves the pager to page i.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed x60 width rather than at the width
                // of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(1f * getResources().getDimensionPixelOffset(R.dimen.x7));
                indicator.setLineWidth(1f * getResources().getDimensionPixelOffset(R.dimen.x60));
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the underline
        // follows swipes; taps on titles go the other way through the listeners above.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    public void initData() {

    }


    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        // Back only finishes the activity; no result is returned.
        finish();
    }

    private void setUpTitleBar() {
        // The bar is 56dp, plus the status bar height from API 19 on, with that height added as
        // top padding so that the title sits below the translucent status bar.
        int titleHeight1 = DensityUtil.dip2px(getBaseContext(), 56);
        int statusBarHeight = 0;
        //系统版本4.4及以上时，将titlebar增高以容纳状态栏
        if (Build.VERSION.SDK_INT >= 19) {
            statusBarHeight = DeviceUtils.getStatusBarHeight(getBaseContext());
        }
        ViewGroup.LayoutParams params = titleContainer.getLayoutParams();
        params.height = titleHeight1 + statusBarHeight;
        titleContainer.setLayoutParams(params);
        titleContainer.setPadding(0, statusBarHeight, 0, 0);
    }
}
