/*
 * Shows a rules text under a fixed title and does nothing else; the text comes from the "rule"
 * extra of the launching intent, and the back button only finishes the activity. The status bar is
 * made translucent, and the title bar is then stretched to cover it so that the title stays below
 * it.
 */
package com.qualerix.halfoff.ui.shop.activity;

import android.os.Build;
import android.os.Bundle;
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
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;

public class ShopHalfRuleActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.title_container)
    LinearLayout titleContainer;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_half_rule;
    }

    @Override
    public void initView(Bundle savedInstanceState, View parentView) {
        // 设置状态栏透明
        StatusBarCompat.translucentStatusBar(this);
        setUpTitleBar();
        tvTitle.setText("5折券使用规则");
        // The launching intent must carry extras, because getExtras() is dereferenced directly; if
        // the "rule" key is missing the value is null, and the rule text shows empty.
        String rule = getIntent().getExtras().getString("rule");

        tvRule.setText(rule);
    }

    @Override
    public void initData() {

    }


    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        // No result is set, so the caller gets nothing back when this screen closes.
        finish();
    }

    private void setUpTitleBar() {
        // For example, at density 3 the 56dp base height is 168px; with a 72px status bar the bar
        // becomes 240px tall with 72px top padding. Below API 19 it stays 56dp with no padding.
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
