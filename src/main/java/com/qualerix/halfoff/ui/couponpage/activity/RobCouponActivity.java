/*
 * Builds a two-tab coupon screen: a pager holding a to-receive coupon fragment and an owned-coupon
 * fragment, with a tab strip above it and a title bar sized to include the status bar height.
 * initView runs a fixed sequence. It makes the status bar translucent, resizes the title bar and
 * sets the title text. It then fills the tab list and only afterwards builds the pager and tab
 * strip from it. The tab list is shared state: the pager adapter, the tab count and every tab
 * title all read it, so it must be populated before setUpViewPager runs. The back button finishes
 * the activity unless isFastClick filters the tap.
 */
package com.qualerix.halfoff.ui.couponpage.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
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
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.couponpage.fragment.OwnedCouponPageFragment;
import com.qualerix.halfoff.ui.couponpage.fragment.WaitReceiveCouponPageFragment;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class RobCouponActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.vp_content)
    ViewPager      mViewPager;
    @BindView(R.id.title_container)
    LinearLayout   titleContainer;
    @BindView(R.id.tv_title)
    TextView       tvTitle;

    /**
     * Tab descriptions shared by the pager adapter and the tab-strip adapter; list order is page
     * order, so index 0 is the to-receive tab and index 1 the owned tab.
     */
    private ArrayList<ViewPageInfo> viewPageInfoList = new ArrayList<>();
    private ViewPagerAdapter        pagerAdapter;

    /**
     * Left empty: nothing is injected from the app component for this screen.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rob_coupon;
    }

    @Override
    public void initView(Bundle bundle, View view) {
        StatusBarCompat.translucentStatusBar(this);
        setUpTitleBar();
        tvTitle.setText("抢券");
        // initViewPagerInfo must run before setUpViewPager, because setUpViewPager returns without
        // building anything while the list is still empty.
        initViewPagerInfo();
        setUpViewPager();
    }

    private void setUpTitleBar() {
        // The container height is a 56dp toolbar plus the status bar height, which stays 0 below
        // API 19. For example, if 56dp converts to 168px and the status bar is 72px, the container
        // becomes 240px tall.
        int toolbarHeight = DensityUtil.dip2px(getBaseContext(), 56F);
        int statusHeight  = 0;
        if (Build.VERSION.SDK_INT >= 19) {
            statusHeight = DeviceUtils.getStatusBarHeight(getBaseContext());
        }
        ViewGroup.LayoutParams params = titleContainer.getLayoutParams();
        params.height = toolbarHeight + statusHeight;
        titleContainer.setLayoutParams(params);
        // Top padding equal to the status bar height pushes the title content down, so it keeps
        // the full toolbar height below the status bar (168px in the example above).
        titleContainer.setPadding(0, statusHeight, 0, 0);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        // Taps that isFastClick reports are ignored; only rl_back is handled, and it closes the
        // screen.
        if (!isFastClick()) {
            switch (view.getId()) {
                case R.id.rl_back:
                    finish();
                    break;
                default:
            }
        }
    }

    private void initViewPagerInfo() {
        // Cleared first so a repeated call rebuilds exactly two tabs instead of appending
        // duplicates.
        viewPageInfoList.clear();

        Class<?> toReceiveTabClass = WaitReceiveCouponPageFragment.class;
        Bundle   paramsBundle      = new Bundle();
        // Each ViewPageInfo carries a tab title, a tag, the fragment class to instantiate and an
        // argument bundle; both bundles here are empty.
        ViewPageInfo toReceiveTabInfo = new ViewPageInfo("待领取", "ToObtain",
                toReceiveTabClass, paramsBundle);

        Class<?> ownedTabClass        = OwnedCouponPageFragment.class;
        ViewPageInfo obtainedTabInfo = new ViewPageInfo("已拥有", "Obtained",
                ownedTabClass, new Bundle());

        viewPageInfoList.add(toReceiveTabInfo);
        viewPageInfoList.add(obtainedTabInfo);
    }

    private void setUpViewPager() {
        // With no tabs, the pager and indicator are left without adapters.
        if (viewPageInfoList == null || viewPageInfoList.isEmpty()) {
            return;
        }
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), this);
        pagerAdapter.setTabs(viewPageInfoList);
        // The offscreen limit equals the tab count (2), so both fragments stay alive and are not
        // recreated when switching tabs.
        mViewPager.setOffscreenPageLimit(viewPageInfoList.size());
        mViewPager.setAdapter(pagerAdapter);

        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count mirrors the same list the pager uses, so tabs and pages stay
                // one-to-one.
                return viewPageInfoList == null ? 0 : viewPageInfoList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // Title i comes from list index i, which is also pager page i.
                simplePagerTitleView.setText(viewPageInfoList.get(index).title);
                simplePagerTitleView.setNormalColor(Color.parseColor("#888888"));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(R.dimen.x32));
                // Tapping a title jumps the pager to that index; index is final so the listener
                // can capture it.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width set below, rather than
                // matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(getResources().getDimensionPixelOffset(R.dimen.x7));
                indicator.setLineWidth(getResources().getDimensionPixelOffset(R.dimen.x60));
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding makes the indicator follow the pager's scrolling and page selection, including
        // swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }
}
