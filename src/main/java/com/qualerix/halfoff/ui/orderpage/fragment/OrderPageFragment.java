/*
 * Hosts the order screen: a title bar padded beneath a translucent status bar, a ViewPager with
 * three OrderListFragment tabs, and a MagicIndicator tab strip bound to that pager. The three tabs
 * differ only in their "orderType" argument. initView runs its setup steps in a fixed order,
 * because the pager setup reads the tab list built just before it. When the screen is shown again
 * after being hidden, the visible tab is told to refresh.
 */
package com.qualerix.halfoff.ui.orderpage.fragment;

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

/**
 * 订单页，顶部 MagicIndicator 切换显示不同类型的订单列表
 */
public class OrderPageFragment extends BaseFragment {

    @BindView(R.id.title_container)
    LinearLayout titleContainer;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.vp_content)
    ViewPager mViewPager;


    private ViewPagerAdapter pagerAdapter;
    /**
     * Tab descriptors; their order sets both the pager position and the title order.
     */
    private ArrayList<ViewPageInfo> viewPageInfoList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.frag_order_page;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarCompat.translucentStatusBar(getActivity());
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, View mContentView) {
        setUpTitleBar();
        initViewPagerInfo();
        setUpViewPager();
    }

    /**
     * Left empty because nothing in this fragment is injected.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    private void setUpTitleBar() {
        // The container's height is the title height plus the status bar height, and the status
        // bar height becomes top padding. For example, if dip2px returns 168 and the status bar is
        // 72px, the container is 240px tall with 72px of top padding. Below KitKat the extra
        // height stays 0.
        int titleHeight = DensityUtil.dip2px(getContext(),56);
        int statusBarHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = DeviceUtils.getStatusBarHeight(getContext());
        }
        ViewGroup.LayoutParams titleLayoutParams = titleContainer.getLayoutParams();
        titleLayoutParams.height = titleHeight + statusBarHeight;
        titleContainer.setLayoutParams(titleLayoutParams);
        titleContainer.setPadding(0,statusBarHeight,0,0);
    }


    private void initViewPagerInfo() {
        // Cleared first so that a repeated call does not duplicate the tabs. The empty orderType
        // gives the all-orders tab, and "1" and "2" give the filtered tabs.
        viewPageInfoList.clear();
        Bundle arg0 = new Bundle();
        arg0.putString("orderType", "");
        ViewPageInfo pageInfo0 = new ViewPageInfo("全部", "allOrder", OrderListFragment.class, arg0);
        Bundle arg1 = new Bundle();
        arg1.putString("orderType", "1");
        ViewPageInfo pageInfo1 = new ViewPageInfo("待消费", "avaiableOrder", OrderListFragment.class, arg1);
        Bundle arg2 = new Bundle();
        arg2.putString("orderType","2");
        ViewPageInfo pageInfo2 = new ViewPageInfo("已完成", "doneOrder", OrderListFragment.class, arg2);
        viewPageInfoList.add(pageInfo0);
        viewPageInfoList.add(pageInfo1);
        viewPageInfoList.add(pageInfo2);
    }

    private void setUpViewPager() {
        // With no tabs, neither the pager nor the indicator is set up.
        if(null == viewPageInfoList || viewPageInfoList.isEmpty())return;
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), mActivity);
        pagerAdapter.setTabs(viewPageInfoList);
        // Keeps every page alive offscreen, so switching tabs does not recreate the lists; each
        // list still refreshes through setUserVisibleHint.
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

            /**
             * 设置导航的标题
             */
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(viewPageInfoList.get(index).title);
                simplePagerTitleView.setNormalColor(Color.parseColor("#888888"));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.x32)*1.0f);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager; the ViewPagerHelper.bind call below
                        // carries pager scrolling back to the indicator.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            /**
             * 指示器
             */
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the indicator line at the fixed width set below rather than
                // the title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(getResources().getDimensionPixelOffset(R.dimen.x7) * 1.0f);
                linePagerIndicator.setLineWidth(getResources().getDimensionPixelOffset(R.dimen.x60) * 1.0f);
                linePagerIndicator.setColors(getResources().getColor(R.color.colorPrimary));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        //完成 ViewPager 的联动
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }


    @Override
    public void initData() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            // Refreshes only the current tab. The cast relies on every tab being an
            // OrderListFragment, which initViewPagerInfo ensures.
            OrderListFragment currentPageInfo = (OrderListFragment) pagerAdapter.getCurrentPageInfo();
            if(null != currentPageInfo){
                currentPageInfo.onRefresh();
            }
        }
    }
}
