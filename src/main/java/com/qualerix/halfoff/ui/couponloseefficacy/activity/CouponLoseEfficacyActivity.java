/*
 * Shows invalid coupons in two swipeable tabs, used and expired, and each tab is an
 * InvalidCouponFragment given a "type" argument. initView makes the status bar translucent and
 * then resizes the title bar to sit below it. It then builds the two page descriptors before
 * wiring the ViewPager and the MagicIndicator tab strip, which takes its titles from the same
 * list. The back button finishes the activity unless isFastClick rejects the click.
 */
package com.qualerix.halfoff.ui.couponloseefficacy.activity;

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
import com.qualerix.halfoff.ui.couponloseefficacy.fragment.InvalidCouponFragment;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CouponLoseEfficacyActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_container)
    LinearLayout titleContainer;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_content)
    ViewPager mViewPager;

    private ArrayList<ViewPageInfo> viewPageInfoList = new ArrayList<>();
    private ViewPagerAdapter pagerAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_lose_efficacy;
    }


    @Override
    public void initView(Bundle savedInstanceState, View view) {
        StatusBarCompat.translucentStatusBar(this);
        setUpTitleBar();
        tvTitle.setText("失效券");

        initViewPagerInfo();
        setUpViewPager();
    }

    @Override
    public void initData() {

    }

    /**
     * Because the status bar is translucent, content draws beneath it. The container therefore
     * grows by the status-bar height and pads its top by the same amount, which keeps the 56dp bar
     * fully visible below the status bar.
     */
    private void setUpTitleBar() {
        // 获取 toolbar的高度
        int toolbarHeight = DensityUtil.dip2px(getBaseContext(), 56f);
        // 先获取状态栏的高度，然后重新设置 titleContainer的高度
        int statusBarHeight = 0;
        // Below KitKat the height stays 0, which leaves a plain 56dp bar with no top padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = DeviceUtils.getStatusBarHeight(getBaseContext());
        }
        ViewGroup.LayoutParams lp = titleContainer.getLayoutParams();
        // For example, if dip2px gives 168px and the status bar is 72px, the container becomes
        // 240px tall with 72px of top padding.
        lp.height = toolbarHeight + statusBarHeight;
        titleContainer.setLayoutParams(lp);

        titleContainer.setPadding(0, statusBarHeight, 0, 0);
    }


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @OnClick(R.id.rl_back)
    public void onViewClick(View view) {
        // When the base class's isFastClick returns true, the click is dropped and nothing
        // happens.
        if (isFastClick())
            return;
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }


    /**
     * Clearing first means a repeat call rebuilds exactly two pages instead of appending
     * duplicates.
     */
    private void initViewPagerInfo() {
        viewPageInfoList.clear();

        Bundle usedBundle = new Bundle();
        // Each page gets its own Bundle with a "type" string: "used" here and "expire" for the
        // second page.
        usedBundle.putString("type", "used");
        ViewPageInfo usedPageInfo = new ViewPageInfo("已使用",
                "usedCoupon", InvalidCouponFragment.class, usedBundle);

        Bundle expiredBundle = new Bundle();
        expiredBundle.putString("type", "expire");
        ViewPageInfo expiredPageInfo = new ViewPageInfo("已过期",
                "expiredCoupon", InvalidCouponFragment.class, expiredBundle);
        viewPageInfoList.add(usedPageInfo);
        viewPageInfoList.add(expiredPageInfo);

    }

    private void setUpViewPager() {
        // This guard only matters for an empty list, because initViewPagerInfo always leaves two
        // entries.
        if (viewPageInfoList == null || viewPageInfoList.isEmpty())
            return;

        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(),
                mContext);
        pagerAdapter.setTabs(viewPageInfoList);
        // A limit equal to the page count (2) keeps both fragments alive, so switching tabs does
        // not rebuild the other list.
        mViewPager.setOffscreenPageLimit(viewPageInfoList.size());
        mViewPager.setAdapter(pagerAdapter);

        // ViewPager的指示器部分
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the two titles evenly across the full width of the strip.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the same descriptor list as the pager, which keeps the
                // titles aligned with the pages.
                return viewPageInfoList == null ? 0 : viewPageInfoList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(viewPageInfoList.get(index).title);
                simplePagerTitleView.setNormalColor(Color.parseColor("#888888"));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
                // The dimension is already in pixels, so the unit is set to PX to prevent the size
                // being scaled a second time.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.x32)*1.0f);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured as final, so tapping a title moves the pager to that
                        // title's page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // MODE_EXACTLY draws the line at the fixed width set below instead of matching the
                // title's width.
                indicator.setLineHeight(getResources().getDimensionPixelOffset(R.dimen.x7)*1.0f);
                indicator.setLineWidth(getResources().getDimensionPixelOffset(R.dimen.x60)*1.0f);
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding sends the pager's scroll and selection events to the indicator, so the line and
        // the title colours follow swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }


}
