/*
 * Shows a list of shop images as swipeable pages, one ShopBigImgFragment per image, under a title
 * that reads the current page over the total. getBundleExtras fills the image list and the start
 * index before initView runs. initView then makes the status bar translucent, grows the title bar
 * by the status bar height and builds the pager. Page changes reach showPosition through the pager
 * listener, and the back area finishes the activity.
 */
package com.qualerix.halfoff.ui.shop.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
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
import com.qualerix.businessmodel.entity.ShopImg;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.shop.fragment.ShopBigImgFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 店铺大图浏览：每页一张大图，标题显示当前页/总页数
 */
public class ShopImgVpActivity extends BaseActivity {

    @BindView(R.id.title_container)
    LinearLayout titleContainer;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp_img)
    ViewPager mViewPager;

    private ViewPagerAdapter pagerAdapter;
    /**
     * Filled only from the extras; while it is empty, the pager gets no adapter.
     */
    private List<ShopImg> shopImgList = new ArrayList<>();
    private int index;

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A missing list leaves shopImgList empty instead of failing.
        List<ShopImg> imgs = (List<ShopImg>) extras.getSerializable("shopImgList");
        if (imgs != null) {
            shopImgList.addAll(imgs);
        }
        // This value may be out of range; setUpViewPager clamps it.
        index = extras.getInt("index", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_img_vp;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        StatusBarCompat.translucentStatusBar(this);
        setUpTitleBar();
        setUpViewPager();
    }

    private void setUpViewPager() {
        if (shopImgList.isEmpty()) {
            return;
        }
        ArrayList<ViewPageInfo> viewPageInfoList = new ArrayList<>();
        for (int i = 0; i < shopImgList.size(); i++) {
            ShopImg shopImg = shopImgList.get(i);
            Bundle bundle = new Bundle();
            // Each page receives only its own image, under the key shopImg.
            bundle.putSerializable("shopImg", shopImg);
            // The adapter caches pages by tag, so every image needs a tag of its own.
            viewPageInfoList.add(new ViewPageInfo(shopImg.getName(), "img" + i, ShopBigImgFragment.class, bundle));
        }
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mContext);
        pagerAdapter.setTabs(viewPageInfoList);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });

        // Clamps the requested start into the list: with 5 images, an index of 7 gives 4 and an
        // index of -2 gives 0.
        int startPosition = Math.max(0, Math.min(index, shopImgList.size() - 1));
        mViewPager.setCurrentItem(startPosition, false);
        // Needed for the first title: when the start is 0, the pager is already on that page, so
        // onPageSelected is not called.
        showPosition(startPosition);
    }

    private void showPosition(int position) {
        // Positions are 0-based, so position 2 of 5 images shows 3/5.
        tvTitle.setText(String.format(Locale.getDefault(), "%d/%d", position + 1, shopImgList.size()));
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    private void setUpTitleBar() {
        // This is 56 dp in pixels. The container is made that tall plus the status bar height,
        // with the status bar height as top padding so the title sits below the status bar.
        int titleBarHeight = DensityUtil.dip2px(getBaseContext(), 56);
        int statusBarHeight = 0;
        // Below KitKat the status bar height stays 0, so the bar is just 56 dp tall with no
        // padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = DeviceUtils.getStatusBarHeight(getBaseContext());
        }
        ViewGroup.LayoutParams params = titleContainer.getLayoutParams();
        params.height = titleBarHeight + statusBarHeight;
        titleContainer.setLayoutParams(params);
        titleContainer.setPadding(0, statusBarHeight, 0, 0);
    }
}
