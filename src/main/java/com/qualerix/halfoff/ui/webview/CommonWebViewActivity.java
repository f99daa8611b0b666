/*
 * Full-screen page that shows either a web address or an HTML fragment passed in the launching
 * intent, with a title bar drawn under a translucent status bar. getBundleExtras stores the title,
 * url and htmlContent extras. initView then sizes the title bar, shows the title and applies the
 * web settings, and initData loads the content, so the extras must be read before either runs. A
 * URL takes priority over HTML content, and when both are empty an empty-state view replaces the
 * web view. The back area closes the activity.
 */
package com.qualerix.halfoff.ui.webview;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebSettings;
import com.qualerix.android.libcommon.util.DensityUtil;
import com.qualerix.android.libcommon.util.DeviceUtils;
import com.qualerix.android.libcommon.util.statusbar.StatusBarCompat;
import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;

public class CommonWebViewActivity extends BaseActivity {

    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title_container)
    LinearLayout titleContainer;
    @BindView(R.id.x5_webview)
    X5WebView x5Webview;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;


    /**
     * Filled only by getBundleExtras. A missing extra stays null and is handled by the emptiness
     * checks in initWebViewData.
     */
    private String title, extraUrl, extraHtmlContent;


    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        title = extras.getString("title");
        extraUrl = extras.getString("url");
        extraHtmlContent = extras.getString("htmlContent");
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        StatusBarCompat.translucentStatusBar(this);
        setUpTitleBar();
        tvTitle.setText(title);
        initWebView();
    }

    private void setUpTitleBar() {
        // Height of the bar itself in pixels, converted from 56dp. The status bar height is added
        // on top so the title content sits below the translucent status bar.
        int minResourceId = DensityUtil.dip2px(getBaseContext(), 56);

        int statusHeight = 0;

        // Below API 19 statusHeight stays 0, so the bar is only the 56dp height and gets no top
        // padding.
        if (Build.VERSION.SDK_INT >= 19) {
            statusHeight = DeviceUtils.getStatusBarHeight(getBaseContext());
        }

        ViewGroup.LayoutParams layoutParams = titleContainer.getLayoutParams();
        // Example: if 56dp converts to 168px and the status bar is 72px, the container becomes
        // 240px tall with 72px of top padding, which keeps its children clear of the status bar.
        layoutParams.height = minResourceId + statusHeight;
        titleContainer.setLayoutParams(layoutParams);
        titleContainer.setPadding(0, statusHeight, 0, 0);
    }

    private void initWebView() {
        WebSettings settings = x5Webview.getSettings();
        settings.setLoadWithOverviewMode(false);
        settings.setSaveFormData(true);
        // Pages are loaded without using the cache, and every form of zoom is turned off.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        x5Webview.requestFocus();
        x5Webview.setFocusable(true);
        settings.setUseWideViewPort(false);
        settings.setSupportMultipleWindows(false);
        settings.setAllowFileAccess(true);
    }

    @Override
    public void initData() {
        initWebViewData();

    }

    private void initWebViewData() {
        if (!TextUtils.isEmpty(extraUrl)) {
            //如果网址不带http头，加上。
            String pattern = "[a-zA-z]+://[^\\s]*";
            if (!extraUrl.matches(pattern)) {
                extraUrl = "http://" + extraUrl;
                x5Webview.loadUrl(extraUrl);
            } else {
                // Only URLs that already carry a scheme set the empty layout's error type before
                // loading.
                emptyLayout.setErrorType(2);
                x5Webview.loadUrl(extraUrl);
            }
        } else if (!TextUtils.isEmpty(extraHtmlContent)) {
            //只是显示一下内容，不需要添加完整的html代码
            String mime = "text/html";
            String encoding = "UTF-8";
            // With a null base URL and a null history URL, the string is rendered directly as an
            // HTML fragment in UTF-8.
            x5Webview.loadDataWithBaseURL(null, extraHtmlContent, mime, encoding, null);
        } else {
            // Neither a URL nor HTML was supplied, so the empty layout shows its state and the web
            // view is removed from the layout.
            emptyLayout.setErrorType(6);
            x5Webview.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_web_view;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }


    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        // isFastClick from the base class drops rapid repeat clicks. The binding's debouncing
        // listener has already filtered clicks before this method runs.
        if (!isFastClick()) {
            switch (view.getId()) {
                case R.id.rl_back:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
