/*
 * Shows the app's current version under a title bar drawn beneath a translucent status bar, and
 * checks for updates through the injected presenter. A check runs once when data is first loaded
 * and again on each tap of the update row. The presenter answers through showHasNewVersionToUpdate
 * or showNoNewVersionToUpdate, which always set the status text. checkRequestedByUser decides
 * whether an answer also opens the update page or shows a toast. initData relies on mPresenter
 * having been injected by setupActivityComponent.
 */
package com.qualerix.halfoff.ui.aboutus.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualerix.android.libcommon.util.AppUtils;
import com.qualerix.android.libcommon.util.DensityUtil;
import com.qualerix.android.libcommon.util.DeviceUtils;
import com.qualerix.android.libcommon.util.statusbar.StatusBarCompat;
import com.qualerix.businessmodel.http.ttwz.entity.Version;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.AboutUsContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerAboutUsComponent;
import com.qualerix.halfoff.di.module.AboutUsModule;
import com.qualerix.halfoff.presenter.AboutUsPresenter;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.update.activity.UpdateTipActivity;

import javax.inject.Inject;

/**
 * 关于我们：显示当前版本，并可检查更新
 */
public class AboutUsActivity extends BaseActivity implements AboutUsContract.View {

    @Inject
    AboutUsPresenter mPresenter;

    @BindView(R.id.title_container)
    LinearLayout titleContainer;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.ll_check_update)
    LinearLayout llCheckUpdate;
    @BindView(R.id.tv_update_status)
    TextView tvUpdateStatus;

    /**
     * The check made on opening only marks the row; after the user taps it, the result also opens
     * the update page or says that the app is up to date.
     */
    private boolean checkRequestedByUser = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerAboutUsComponent.builder()
                .appComponent(appComponent)
                .aboutUsModule(new AboutUsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        StatusBarCompat.translucentStatusBar(this);
        setUpTitleBar();
        tvTitle.setText("关于我们");
        tvVersionName.setText(String.format("当前版本 V%s", AppUtils.getAppVersionName()));
    }

    private void setUpTitleBar() {
        // The title bar is 56dp plus the status bar height, with the status bar height as top
        // padding so the title sits below it. For example, at density 3 with a 72px status bar,
        // the height is 168 + 72 = 240px and the padding is 72px.
        int titleBarHeight = DensityUtil.dip2px(getBaseContext(), 56);
        int statusBarHeight = 0;
        // Below KitKat the status bar height stays 0, so the bar is just 56dp with no padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = DeviceUtils.getStatusBarHeight(getBaseContext());
        }
        ViewGroup.LayoutParams params = titleContainer.getLayoutParams();
        params.height = titleBarHeight + statusBarHeight;
        titleContainer.setLayoutParams(params);
        titleContainer.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    public void initData() {
        mPresenter.checkVersion();
    }

    @OnClick({R.id.rl_back, R.id.ll_check_update})
    public void onViewClicked(View view) {
        // Taps for which isFastClick returns true are ignored.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_check_update:
                // Set before the check starts so that its answer also opens the update page or
                // shows a toast. Nothing resets it, so every later answer does too.
                checkRequestedByUser = true;
                mPresenter.checkVersion();
                break;
        }
    }

    @Override
    public void showHasNewVersionToUpdate(Version version) {
        tvUpdateStatus.setText(String.format("发现新版本 V%s", version.getNewverison()));
        if (checkRequestedByUser) {
            UpdateTipActivity.show(this, version);
        }
    }

    @Override
    public void showNoNewVersionToUpdate() {
        tvUpdateStatus.setText("已是最新版本");
        if (checkRequestedByUser) {
            showToast("当前已是最新版本");
        }
    }

    /**
     * Returns the activity itself as the Context the view contract asks for.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
