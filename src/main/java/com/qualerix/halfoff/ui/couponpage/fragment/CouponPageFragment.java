/*
 * Builds the coupon page: a title bar sized to sit under a translucent status bar, a ViewPager
 * with two child pages (WaitReceiveCouponPageFragment first, OwnedCouponPageFragment second), and
 * a MagicIndicator tab strip bound to that pager. initView runs three steps in order: it sizes the
 * title bar, fills viewPageInfoList, then builds the pager and indicator from that list. The list
 * is shared by the pager adapter and the navigator adapter, so both show the same tabs in the same
 * order.
 */
package com.qualerix.halfoff.ui.couponpage.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.qualerix.android.libcommon.util.DensityUtil;
import com.qualerix.android.libcommon.util.DeviceUtils;
import com.qualerix.android.libcommon.util.statusbar.StatusBarCompat;
import com.qualerix.android.libcommon.widget.MyFragmentTabHost;
import com.qualerix.android.libcommon.widget.viewpager.ViewPageInfo;
import com.qualerix.android.libcommon.widget.viewpager.ViewPagerAdapter;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.ui.base.fragment.BaseFragment;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CouponPageFragment extends BaseFragment implements MyFragmentTabHost.OnTabReselectListener {

    @BindView(R.id.title_container)
    LinearLayout titleContainer;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_content)
    ViewPager mViewPager;

    /**
     * Drives both the page fragments and the tab titles. An index here is both a page position and
     * a title position.
     */
    private ArrayList<ViewPageInfo> viewPageInfoList = new ArrayList<>();
    private ViewPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.frag_coupon_page;
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        setUpTitleBar();
        // Must run before setUpViewPager, which returns without building anything if the list is
        // empty.
        initViewPagerInfo();
        setUpViewPager();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With a translucent status bar the content draws beneath it, which is why setUpTitleBar
        // adds the status bar height as top padding.
        StatusBarCompat.translucentStatusBar(getActivity());
    }

    private void setUpTitleBar() {
        // The height is a 56dp bar plus the status bar. For example, at density 3 with a 72px
        // status bar: 168 + 72 = 240px, with 72px of top padding so the title stays below the
        // status bar.
        int abHeight = DensityUtil.dip2px(getContext(), 56f);
        int statusBarHeight = 0;

        // Below KitKat the status bar height is left at 0, so the container is just the 56dp bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = DeviceUtils.getStatusBarHeight(getContext());
        }

        ViewGroup.LayoutParams params = titleContainer.getLayoutParams();
        params.height = abHeight + statusBarHeight;
        titleContainer.setLayoutParams(params);
        titleContainer.setPadding(0, statusBarHeight, 0, 0);
    }

    private void initViewPagerInfo() {
        // Clearing first means repeated initView calls do not add the two pages again.
        viewPageInfoList.clear();
        ViewPageInfo toObtainPage = new ViewPageInfo("待领取", "ToObtain", WaitReceiveCouponPageFragment.class, new Bundle());
        ViewPageInfo obtainedPage = new ViewPageInfo("已拥有", "Obtained", OwnedCouponPageFragment.class, new Bundle());
        viewPageInfoList.add(toObtainPage);
        viewPageInfoList.add(obtainedPage);
    }

    private void setUpViewPager() {
        if (viewPageInfoList == null || viewPageInfoList.isEmpty()) {
            return;
        }

        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), mActivity);
        pagerAdapter.setTabs(viewPageInfoList);
        // A limit equal to the page count (2) keeps every page alive instead of recreating it on
        // swipe.
        mViewPager.setOffscreenPageLimit(viewPageInfoList.size());
        mViewPager.setAdapter(pagerAdapter);

        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));

        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        // Adjust mode spreads the titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return viewPageInfoList == null ? 0 : viewPageInfoList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(viewPageInfoList.get(index).title);
                simplePagerTitleView.setNormalColor(Color.parseColor("#888888"));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.x32)*1f);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A title tap switches the page, and the ViewPagerHelper binding below
                        // then moves the indicator to match.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width set next, not at the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(getResources().getDimensionPixelOffset(R.dimen.x7)*1f);
                indicator.setLineWidth(getResources().getDimensionPixelOffset(R.dimen.x60)*1f);
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the underline
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void onTabReselect() {

    }
}
