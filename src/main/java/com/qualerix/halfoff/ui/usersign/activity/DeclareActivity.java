/*
 * Shows a screen of agreement and policy entries under a custom title bar, and opens the chosen
 * entry's document in CommonWebViewActivity when it is tapped. initView makes the status bar
 * translucent, then resizes the title container so its content sits below the status bar, then
 * sets the heading. Taps on the back row and on the six document rows all arrive in onClick. It
 * either finishes the activity or passes a title and a fixed URL to
 * intentCommonWebViewPageWithUrl.
 */
package com.qualerix.halfoff.ui.usersign.activity;

import android.content.Intent;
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
import com.qualerix.halfoff.ui.webview.CommonWebViewActivity;

public class DeclareActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title_container)
    LinearLayout titleContainer;
    @BindView(R.id.ll_user_agreement)
    LinearLayout llUserAgreement;
    @BindView(R.id.ll_user_privacy)
    LinearLayout llUserPrivacy;
    @BindView(R.id.ll_user_service)
    LinearLayout llUserService;
    @BindView(R.id.ll_user_catering)
    LinearLayout llUserCatering;
    @BindView(R.id.ll_user_price)
    LinearLayout llUserPrice;
    @BindView(R.id.ll_user_law)
    LinearLayout llUserLaw;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_declare;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        StatusBarCompat.translucentStatusBar(this);
        // The title bar is sized after the status bar is made translucent, because the container
        // then has to make room for the status bar's height itself.
        setUpTitleBar();
        tvTitle.setText("天天五折协议及声明");
    }

    private void setUpTitleBar() {
        // The total height is 56 dp converted to pixels plus the status bar height; for example, a
        // conversion giving 168 px and a 72 px status bar make the container 240 px tall with 72
        // px of top padding.
        int titleHeight = DensityUtil.dip2px(getBaseContext(), 56.0F);
        int statusBarHeight = 0;
        // Below KitKat the status bar height stays 0, so the container is only the 56 dp bar, with
        // no padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = DeviceUtils.getStatusBarHeight(getBaseContext());
        }
        ViewGroup.LayoutParams layoutParams = titleContainer.getLayoutParams();
        layoutParams.height = titleHeight + statusBarHeight;
        titleContainer.setLayoutParams(layoutParams);
        // Top padding equal to the status bar height pushes the title content below the status bar
        // area, while the container itself spans both.
        titleContainer.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void setupActivityComponent(AppComponent component) {
    }

    @Override
    @OnClick({R.id.rl_back, R.id.ll_user_agreement, R.id.ll_user_catering, R.id.ll_user_law, R.id.ll_user_privacy, R.id.ll_user_price, R.id.ll_user_service})
    public void onClick(View v) {
        // Each document row maps to exactly one title and one URL; a view id not listed here
        // matches no case and does nothing.
        switch (v.getId()) {
            case R.id.ll_user_agreement:
                //用户协议
                intentCommonWebViewPageWithUrl("天天五折用户协议", "https://api.shop.example/doc/1%E5%A4%A9%E5%A4%A9%E4%BA%94%E6%8A%98%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE-v2.html");
                break;
            case R.id.ll_user_catering:
                //餐饮安全管理办法
                intentCommonWebViewPageWithUrl("餐饮安全管理办法", "https://api.shop.example/doc/4%E9%A4%90%E9%A5%AE%E5%AE%89%E5%85%A8%E7%AE%A1%E7%90%86%E5%8A%9E%E6%B3%95.html");
                break;
            case R.id.ll_user_law:
                //法律声明
                intentCommonWebViewPageWithUrl("法律声明", "https://api.shop.example/doc/6%E6%B3%95%E5%BE%8B%E5%A3%B0%E6%98%8E-v2.html");
                break;
            case R.id.ll_user_price:
                //价格说明
                intentCommonWebViewPageWithUrl("价格说明", "https://api.shop.example/doc/5%E4%BB%B7%E6%A0%BC%E8%AF%B4%E6%98%8E.html");
                break;
            case R.id.ll_user_privacy:
                //隐私政策
                intentCommonWebViewPageWithUrl("隐私政策", "https://api.shop.example/doc/2%E7%A7%81%E9%9A%90%E6%94%BF%E7%AD%96.html");
                break;
            case R.id.ll_user_service:
                //商户服务协议
                intentCommonWebViewPageWithUrl("商户服务协议", "https://api.shop.example/doc/3%E5%95%86%E6%88%B7%E6%9C%8D%E5%8A%A1%E5%8D%8F%E8%AE%AE-v2.html");
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Starts CommonWebViewActivity through mContext, passing the heading and the page address
     * under the extra keys "title" and "url".
     */
    private void intentCommonWebViewPageWithUrl(String title, String url) {
        Intent intent = new Intent();
        intent.setClass(mContext, CommonWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

}
