/*
 * Hosts the app's four main tabs: MyFragmentTabHost swaps the fragments, while a bottom bar of
 * inflated tab views selects them and mirrors the current tab. BaseActivity's onCreate sets the
 * order. getBundleExtras reads the requested tab and origin, setupActivityComponent injects the
 * presenter, initView builds the tabs and selects the requested one, and initData subscribes the
 * presenter and, after a splash start, checks the version. The presenter then calls back to show
 * the welcome and newcomer panels, the red dot on the last tab and the update page, and onResume
 * asks it to refresh. onDestroy closes any open panel silently before the presenter unsubscribes.
 */
package com.qualerix.halfoff.ui.mainpage.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.qualerix.android.libcommon.util.DensityUtil;
import com.qualerix.android.libcommon.widget.MyFragmentTabHost;
import com.qualerix.businessmodel.http.ttwz.entity.Version;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.MainActivityContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerMainActivityComponent;
import com.qualerix.halfoff.di.module.MainActivityModule;
import com.qualerix.halfoff.presenter.MainActivityPresenter;
import com.qualerix.halfoff.receiver.TtwzReceiver;
import com.qualerix.halfoff.ui.BaseDialog;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.couponpage.fragment.CouponPageFragment;
import com.qualerix.halfoff.ui.homepage.fragment.HomePageFragment;
import com.qualerix.halfoff.ui.icallback.OnNewcomerWelcomeCallback;
import com.qualerix.halfoff.ui.icallback.OnWelcomeCallback;
import com.qualerix.halfoff.ui.mepage.fragment.MePageFragment;
import com.qualerix.halfoff.ui.newcomergift.activity.NewcomerGiftActivity;
import com.qualerix.halfoff.ui.orderpage.fragment.OrderPageFragment;
import com.qualerix.halfoff.ui.update.activity.UpdateTipActivity;

import javax.inject.Inject;

/**
 * 主页：首页、券包、订单、我的四个标签页，由底部标签栏切换。
 * Extras: "tagIndex" picks the tab to show (0 to 3), "from" = "WelcomeActivity" runs the version
 * check.
 */
public class MainActivity extends BaseActivity implements MainActivityContract.View {

    private static final int TAB_HOME = 0;
    private static final int TAB_ME = 3;

    /**
     * The four arrays are parallel: entry i of each describes tab i, so they must keep one length
     * and one order, and tagIndex values 0 to 3 index them.
     */
    private static final String[] TAB_TAGS = {"home", "coupon", "order", "me"};
    private static final String[] TAB_TITLES = {"首页", "券包", "订单", "我的"};
    private static final Class<?>[] TAB_FRAGMENTS = {HomePageFragment.class, CouponPageFragment.class,
            OrderPageFragment.class, MePageFragment.class};

    @Inject
    MainActivityPresenter mPresenter;

    private MyFragmentTabHost mTabHost;
    private View[] tabViews;
    private View meTabRedDot;

    private String from;
    /**
     * Stays at the home tab when there are no extras, since getBundleExtras is then not called, or
     * when the key is absent.
     */
    private int tagIndex = TAB_HOME;

    private BaseDialog welcomeDlg;
    private BaseDialog newcomerWelcomeDlg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainActivityComponent.builder()
                .appComponent(appComponent)
                .mainActivityModule(new MainActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        // Null when the key is absent; initData calls equals on the literal, so null simply skips
        // the version check.
        from = extras.getString("from");
        tagIndex = extras.getInt("tagIndex", TAB_HOME);
    }

    /**
     * The tab host switches the fragments; its own tab widget stays hidden and the bottom bar
     * below it selects the tabs.
     */
    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTabHost = (MyFragmentTabHost) findViewById(android.R.id.tabhost);
        // The tab fragments are placed in the realtabcontent container through this activity's
        // support fragment manager.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        ViewGroup tabBar = (ViewGroup) findViewById(R.id.ll_main_tab_bar);
        tabViews = new View[TAB_TAGS.length];
        for (int i = 0; i < TAB_TAGS.length; i++) {
            mTabHost.addTab(mTabHost.newTabSpec(TAB_TAGS[i]).setIndicator(TAB_TITLES[i]), TAB_FRAGMENTS[i], null);

            // Inflated against tabBar without attaching, so the bar's layout parameters apply; it
            // is added below once its title and listener are set.
            View tabView = LayoutInflater.from(this).inflate(R.layout.item_main_tab, tabBar, false);
            ((TextView) tabView.findViewById(R.id.tv_tab_title)).setText(TAB_TITLES[i]);
            // A final copy of i, because the click listener captures the value and the loop
            // variable keeps changing.
            final int index = i;
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchTab(index);
                }
            });
            tabBar.addView(tabView);
            tabViews[i] = tabView;
        }
        meTabRedDot = tabViews[TAB_ME].findViewById(R.id.v_tab_red_dot);
        // Also covers a tab restored from the saved state.
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                updateTabBar(mTabHost.getCurrentTab());
            }
        });
        // An out-of-range tagIndex from the extras is replaced by the home tab in switchTab.
        switchTab(tagIndex);
    }

    @Override
    public void initData() {
        // Subscribed first, so the presenter holds this view before any version check runs.
        mPresenter.onInitSubscribe(this);
        // Only a start from the splash screen checks for a new version.
        if ("WelcomeActivity".equals(from)) {
            mPresenter.checkVersion();
        }
    }

    /**
     * Reached when the activity is kept on top, e.g. when started with FLAG_ACTIVITY_CLEAR_TOP under
     * a single-top launch mode; the tab named by the new intent is shown.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Without the key the current tab is kept, so the default passed below is never used.
        if (intent.hasExtra("tagIndex")) {
            switchTab(intent.getIntExtra("tagIndex", TAB_HOME));
        }
    }

    private void switchTab(int index) {
        // For example, -1 and 4 both select tab 0.
        if (index < 0 || index >= TAB_TAGS.length) {
            index = TAB_HOME;
        }
        mTabHost.setCurrentTab(index);
        // Also called directly, because a tab host reports only changes of tab; selecting tab 0 on
        // a first start would otherwise leave the bar with nothing selected.
        updateTabBar(index);
    }

    private void updateTabBar(int current) {
        for (int i = 0; i < tabViews.length; i++) {
            // Exactly one tab view is left selected: the one at current.
            tabViews[i].setSelected(i == current);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on each return to this screen, including the first one right after onCreate.
        mPresenter.onResumeUpdate();
    }

    @Override
    protected void onDestroy() {
        // The presenter registers itself for login broadcasts in onInitSubscribe but does not
        // unregister in onUnSubscribe; a broadcast after this point would reach a presenter whose
        // view is gone.
        TtwzReceiver.getInstance().ttwzNotify.removeLoginStatusChangeCallback(mPresenter);
        // Panels are closed without their callbacks before the presenter is unsubscribed, so no
        // onClose reaches a presenter that is shutting down.
        dismissDialog(welcomeDlg);
        dismissDialog(newcomerWelcomeDlg);
        mPresenter.onUnSubscribe();
        super.onDestroy();
    }

    /**
     * Closes a panel without reporting it as closed by the user, so its callback does not run.
     */
    private void dismissDialog(BaseDialog dialog) {
        // A null or already closed panel is left alone.
        if (dialog != null && dialog.isShowing()) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
    }

    /**
     * 新手引导面板
     */
    @Override
    public void showWelcomeDialog(final OnWelcomeCallback callback) {
        // Any earlier panel is closed silently, so at most one welcome panel is open and its stale
        // callback does not fire.
        dismissDialog(welcomeDlg);
        welcomeDlg = new BaseDialog(this);
        welcomeDlg.addContainer(createDialogContent("欢迎使用半价券！\n在首页挑选店铺领取或购买半价券，再到店铺页面抢名额，到店消费即可享受半价优惠。"));
        welcomeDlg.setTitleVisible(View.GONE)
                .setNegativeText("跳过")
                .setPositiveText("我知道了");
        welcomeDlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (callback != null) {
                    callback.onClose();
                }
            }
        });
        welcomeDlg.show(0.75, 0.31);
    }

    /**
     * 新人大礼面板. However it is closed, the callback's onClose runs once.
     */
    @Override
    public void showNewComerWelcomeDialog(final OnNewcomerWelcomeCallback callback) {
        dismissDialog(newcomerWelcomeDlg);
        newcomerWelcomeDlg = new BaseDialog(this);
        newcomerWelcomeDlg.addContainer(createDialogContent("新人大礼包已送达，快去领取吧！"));
        newcomerWelcomeDlg.setTitleVisible(View.GONE)
                .setNegativeText("以后再说")
                .setPositiveText("立即领取");
        newcomerWelcomeDlg.setOnPositiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing runs the dismiss listener, so callback.onClose fires before the gift
                // page is started.
                newcomerWelcomeDlg.dismiss();
                startActivity(new Intent(MainActivity.this, NewcomerGiftActivity.class));
            }
        });
        newcomerWelcomeDlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (callback != null) {
                    callback.onClose();
                }
            }
        });
        newcomerWelcomeDlg.show(0.75, 0.31);
    }

    private TextView createDialogContent(String text) {
        TextView textView = new TextView(this);
        // 16 dp converted to pixels for this screen and used on all four sides.
        int padding = DensityUtil.dip2px(this, 16);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        return textView;
    }

    /**
     * Red dot on the "我的" tab: there is a newcomer gift not yet obtained.
     */
    @Override
    public void showRedDot(boolean isUserCenterPageNeedShowRedDot) {
        if (meTabRedDot != null) {
            // GONE rather than INVISIBLE, so the hidden dot takes no space in the tab item.
            meTabRedDot.setVisibility(isUserCenterPageNeedShowRedDot ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showNoNewVersionToUpdate() {

    }

    @Override
    public void showHasNewVersionToUpdate(Version version) {
        // A new version opens the update page, with the version passed through.
        UpdateTipActivity.show(this, version);
    }
}
