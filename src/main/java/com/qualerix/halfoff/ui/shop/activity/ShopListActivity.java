/*
 * Shows a shop list filtered by shop type. The types from the presenter fill both a horizontal tab
 * strip (MagicIndicator) and an expandable three-column grid. Choosing a type from either one
 * marks its tag as checked and passes the tag under the "tag" key to one ShopListFragment held in
 * fl_container. initView binds the views and reads the launching intent's tag. initData hooks up
 * the presenter, asks for the types and first loads the fragment with an empty tag. When
 * setShopType receives the types, it builds the tabs and selects either the requested tag or the
 * first type. loadInitDataError shows a retry button that asks for the types again.
 */
package com.qualerix.halfoff.ui.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualerix.android.libcommon.util.DensityUtil;
import com.qualerix.android.libcommon.util.DeviceUtils;
import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.android.libcommon.util.statusbar.StatusBarCompat;
import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.businessmodel.entity.ShopType;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.ShopTypeContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerShopTypeComponent;
import com.qualerix.halfoff.di.module.ShopTypeModule;
import com.qualerix.halfoff.presenter.ShopTypePresenter;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.shop.ShopTypeAdapter;
import com.qualerix.halfoff.ui.shop.fragment.ShopListFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ShopListActivity extends BaseActivity implements ShopTypeContract.View {
    @Inject
    ShopTypePresenter shopTypePresenter;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.shop_type_search_view)
    LinearLayout shopTypeSearchView;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.btn_arrow_down)
    Button btnArrowDown;
    @BindView(R.id.btn_arrow_up)
    Button btnArrowUp;
    @BindView(R.id.rel_type_top)
    RelativeLayout relTypeTop;
    @BindView(R.id.rcl_shop_type)
    RecyclerView rclShopType;
    @BindView(R.id.rl_type)
    LinearLayout rlType;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.extend_layout)
    View extendLayout;

    /**
     * Tab titles, one shop type tag each, in list order, so a tab index and a grid adapter
     * position point to the same type.
     */
    private ArrayList<String> viewPageInfoList = new ArrayList<>();
    private ShopTypeAdapter shopTypeAdapter;
    /**
     * Tag passed by the launching intent. It stays null when there are no extras. setShopType uses
     * it once and then clears it to "".
     */
    private String intentTag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shoplist_type;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Not focusable, so a tap does not open the keyboard here; the click opens the separate
        // search screen instead.
        edtSearch.setFocusable(false);
        edtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShopListActivity.this, ShopSearchActivity.class);
                startActivity(intent);
            }
        });

        // The status bar is made translucent before setUpTitleBar runs, because that method adds
        // the status bar height as top padding to keep the search bar below it.
        StatusBarCompat.translucentStatusBar(this);
        setUpTitleBar();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Defaults to "" when the extras exist but have no "tag" key.
            intentTag = bundle.getString("tag", "");
        }
        shopTypeAdapter = new ShopTypeAdapter(this);

        rclShopType.setLayoutManager(new GridLayoutManager(this, 3));
        rclShopType.setAdapter(shopTypeAdapter);

    }

    /**
     * Sets the bar height to 56dp converted to pixels plus the status bar height, and pads the top
     * by the status bar height; before KitKat that height counts as 0. For example, if dip2px
     * gives 168 and the status bar is 72, the bar becomes 240px tall with 72px top padding.
     */
    private void setUpTitleBar() {
        int titleHegiht = DensityUtil.dip2px(getBaseContext(), 56);
        int statusBarHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = DeviceUtils.getStatusBarHeight(getBaseContext());
        }
        ViewGroup.LayoutParams layoutParams = shopTypeSearchView.getLayoutParams();
        layoutParams.height = titleHegiht + statusBarHeight;
        shopTypeSearchView.setLayoutParams(layoutParams);
        shopTypeSearchView.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    public void initData() {
        shopTypePresenter.onInitSubscribe(this);
        shopTypePresenter.initData();
        shopTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A grid tap closes the panel and moves the tab strip to the same position, which
                // works because the grid and the tabs come from the same list in the same order.
                rlType.setVisibility(View.GONE);
                ShopType shopType = (ShopType) adapter.getData().get(position);
                magicIndicator.onPageSelected(position);
                // A scroll offset of 0 puts the indicator line exactly on the tab at this
                // position, with no partial movement.
                magicIndicator.onPageScrolled(position, 0, 0);
                setCheckedItem(shopType.getTag());
            }
        });

        // Loads the fragment with an empty tag before any types arrive. setShopType later reloads
        // it with a real tag.
        Bundle bundle = new Bundle();
        bundle.putString("tag", "");
        loadShopListWithParams(bundle);

    }

    /**
     * Marks the tag in the grid and reloads the fragment with it. It does not move the tab strip,
     * so the callers do that themselves.
     */
    private void setCheckedItem(@NonNull String tag) {
        shopTypeAdapter.setChecked(tag);

        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        loadShopListWithParams(bundle);
    }


    /**
     * Back closes the screen. The down arrow opens the type grid panel, and the up arrow or a tap
     * on extend_layout closes it.
     */
    @OnClick({R.id.rl_back, R.id.btn_arrow_down, R.id.btn_arrow_up, R.id.extend_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_arrow_down:
                rlType.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_arrow_up:
                rlType.setVisibility(View.GONE);
                break;
            case R.id.extend_layout:
                rlType.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the type component from the app component and a module that holds this view, then
        // injects shopTypePresenter into this activity.
        DaggerShopTypeComponent.builder()
                .appComponent(appComponent)
                .shopTypeModule(new ShopTypeModule(this))
                .build()
                .inject(ShopListActivity.this);
    }

    @Override
    public void setShopType(List<ShopType> shopTypeList) {
        // -1 means the intent tag was not found in the list.
        int position = -1;
        // A null or empty list shows the empty state and returns, leaving any tabs and grid from
        // an earlier call as they were.
        if (shopTypeList == null || shopTypeList.isEmpty()) {
            emptyLayout.setErrorType(3);
            emptyLayout.setErrorImag(R.mipmap.ic_shop_empty);
            return;
        }
        emptyLayout.setErrorType(2);
        shopTypeAdapter.setNewData(shopTypeList);

        initViewPagerInfo(shopTypeList);
        setUpViewPager();

        // Only a non-empty tag that differs from the fixed literal is searched for; any other tag
        // goes to the else branch, which checks the first type. Example: with types [A, B, C] and
        // intent tag "B", position becomes 1, B is checked and tab 1 is selected. With "Z" there
        // is no match, so position 0 and A are used.
        if (!"更多分类".equals(intentTag) && StringUtil.isNotEmpty(intentTag)) {
            int count = shopTypeList.size();
            // Stops at the first match, so if tags repeat, the earliest one wins.
            for (int i = 0; i < count; i++) {
                ShopType shopType = shopTypeList.get(i);
                if (intentTag.equals(shopType.getTag())) {
                    position = i;
                    break;
                } else {
                    position = -1;
                }
            }
            if (position != -1) {
                setCheckedItem(intentTag);
                shopTypeAdapter.setChecked(intentTag);
            } else {
                // requested tag not found, fall back to the first type
                position = 0;
                String tag = shopTypeList.get(0).getTag();
                setCheckedItem(tag);
                shopTypeAdapter.setChecked(tag);
            }

            magicIndicator.onPageSelected(position);
            magicIndicator.onPageScrolled(position, 0, 0);
            // Cleared so that a later setShopType call, such as after a retry, selects the first
            // type and not the intent tag again.
            intentTag = "";

        } else {
            // This branch leaves the tab indicator where it is and only checks the first type and
            // reloads the list.
            String tag = shopTypeList.get(0).getTag();
            setCheckedItem(tag);
            shopTypeAdapter.setChecked(tag);
        }

    }

    /**
     * 初始化viewPageInfo
     */
    private void initViewPagerInfo(List<ShopType> shopTypeList) {
        // Rebuilt from scratch on every call, so the tabs always match the latest list.
        viewPageInfoList.clear();
        if (shopTypeList != null && shopTypeList.size() > 0) {
            for (ShopType shopType : shopTypeList) {
                viewPageInfoList.add(shopType.getTag());
            }
        }
    }

    /**
     * 设置viewPager
     */
    private void setUpViewPager() {
        // With no titles the method returns early and keeps any navigator set before.
        if (viewPageInfoList == null || viewPageInfoList.isEmpty()) {
            return;
        }

        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));

        // A new navigator is created on each call, and setNavigator below replaces the old one.
        final CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // With adjust mode off, each tab keeps its own width and the strip can scroll, rather than
        // splitting the width evenly.
        commonNavigator.setAdjustMode(false);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return viewPageInfoList == null ? 0 : viewPageInfoList.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(viewPageInfoList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#888888"));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
                // The size is given in pixels, read from the x32 dimension and converted to float.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.x32) * 1f);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener keeps the index of its own tab. It selects that tab, puts
                        // the line on it, then checks the same tag in the grid and reloads the
                        // list.
                        magicIndicator.onPageSelected(index);
                        commonNavigator.onPageScrolled(index, 0, 0);
                        String tag = viewPageInfoList.get(index);
                        setCheckedItem(tag);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed x60 width set below instead of the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(getResources().getDimensionPixelOffset(R.dimen.x7) * 1f);
                indicator.setLineWidth(getResources().getDimensionPixelOffset(R.dimen.x60) * 1f);
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

    }

    /**
     * 根据获取的内容加载ShopList
     *
     * @param bundle
     */
    private void loadShopListWithParams(@NonNull Bundle bundle) {
        // Reuses the fragment found by ShopListFragment.TAG and passes it the new bundle. If no
        // fragment has that tag, or the one found is of another class, a new ShopListFragment with
        // the bundle as arguments replaces the contents of fl_container.
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(ShopListFragment.TAG);
        if (fragment != null) {
            if (fragment instanceof ShopListFragment) {
                ((ShopListFragment) fragment).updateShopListWithParams(bundle);
            } else {
                ShopListFragment shopListFragment = new ShopListFragment();
                shopListFragment.setArguments(bundle);
                fragmentManager.beginTransaction().replace(R.id.fl_container, shopListFragment, ShopListFragment.TAG).commit();
            }
        } else {
            ShopListFragment shopListFragment = new ShopListFragment();
            shopListFragment.setArguments(bundle);
            fragmentManager.beginTransaction().replace(R.id.fl_container, shopListFragment, ShopListFragment.TAG).commit();
        }
    }

    @Override
    public void loadInitDataError(int action, String errorReason) {

        // action -1 shows error type 4 and any other value shows type 6. Both retry buttons ask
        // for the types again and set the empty layout to type 1.
        if (action == -1) {
            emptyLayout.setErrorType(4);
            emptyLayout.setOnActionBtnClickListener("重新加载", new EmptyLayout.OnActionBtnClickListener() {
                @Override
                public void onClick() {
                    shopTypePresenter.initData();
                    emptyLayout.setErrorType(1);
                }
            });
        } else {
            emptyLayout.setErrorType(6);
            emptyLayout.setOnActionBtnClickListener("重新加载", new EmptyLayout.OnActionBtnClickListener() {
                @Override
                public void onClick() {
                    shopTypePresenter.initData();
                    emptyLayout.setErrorType(1);
                }
            });
        }
    }
}
