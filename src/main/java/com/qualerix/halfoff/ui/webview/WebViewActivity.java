/*
 * Shows a shop or campaign page from the extras read in getBundleExtras, which must run before
 * initView because the title and the shop button use them. When clickType is 5 the given url loads
 * in the X5 web view. When it is 2, the content is rendered as HTML, or, if it is a list of
 * http(s) lines, the web view is hidden and the lines go to a RecyclerView. Dagger injects the
 * presenter, whose branch list reply arrives in responseBranchList. That reply stores branchData
 * and sets the button label, and later decides whether the button opens a branch dialog or goes
 * straight to ShopDtlActivity.
 */
package com.qualerix.halfoff.ui.webview;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tencent.smtt.sdk.WebSettings;
import com.qualerix.android.libcommon.util.DensityUtil;
import com.qualerix.android.libcommon.util.DeviceUtils;
import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.android.libcommon.util.statusbar.StatusBarCompat;
import com.qualerix.businessmodel.http.ttwz.entity.BranchData;
import com.qualerix.businessmodel.http.ttwz.entity.BranchInfo;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.WebViewActivityContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerWebViewComponent;
import com.qualerix.halfoff.di.module.WebViewModule;
import com.qualerix.halfoff.presenter.WebViewPresenter;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.shop.activity.ShopDtlActivity;
import com.qualerix.halfoff.ui.webview.adapter.WebViewImageAdapter;
import com.qualerix.halfoff.ui.webview.dialog.ActivityDetailsBranchDialog;
import com.qualerix.halfoff.utils.GlideCacheUtil;
import com.qualerix.halfoff.utils.map.Map2Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import me.panpf.sketch.Sketch;

public class WebViewActivity extends BaseActivity implements WebViewActivityContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title_container)
    LinearLayout titleContainer;
    @BindView(R.id.x5_webview)
    X5WebView x5WebView;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.btn_enter_shop)
    Button enterShopBtn;

    private String TAG = getClass().getSimpleName();

    /**
     * Replaced in getBundleExtras by the "url" extra, which is null when the key is missing.
     */
    private String contentUrl = "";
    private String content;
    private String shopName = "";
    private String branchId = "";
    private String mchID = "";
    /**
     * Read with getInt, so it is 0 when the extra is absent; 0 matches neither case in
     * requestData, which then only asks for the branch list.
     */
    private int clickType;
    /**
     * Kept so that a second click while the dialog is showing does not build another one.
     */
    private ActivityDetailsBranchDialog bottomDialog;

    @Inject
    WebViewPresenter mPresenter;

    private WebSettings webSettings;

    private List<File> hugeImageCacheFileList = new ArrayList<>();
    /**
     * Stays null until responseBranchList runs; until then the shop button goes straight to
     * ShopDtlActivity.
     */
    private BranchData branchData;
    private WebViewImageAdapter webViewImageAdapter;

    @BindView(R.id.rec_content)
    RecyclerView recyclerView;
    private List<String> gifImageUrlList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        /*透明状态栏*/
        StatusBarCompat.translucentStatusBar(this);
        // The status bar is made translucent first, so the title bar is resized here to cover the
        // area under it.
        setUpTitleBar();

        tvTitle.setText(shopName);

        webSettings = x5WebView.getSettings();
        //缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        //保存表单数据
        webSettings.setSaveFormData(true);
        //不使用缓存，只从网络加载
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // 设置是否显示缩放按钮
        webSettings.setDisplayZoomControls(false);
        // 焦点
        x5WebView.requestFocus();
        x5WebView.setFocusable(true);
        // 设置此属性，使画面适应手机屏幕大小
        webSettings.setUseWideViewPort(true);
        //允许加载网络图片
        webSettings.setBlockNetworkImage(false);
        // 排版适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportMultipleWindows(false);
        // 允许访问文件
        webSettings.setAllowFileAccess(true);

        // TextUtils.isEmpty treats a missing (null) branchId as empty, so without that extra the
        // shop button is hidden.
        if (TextUtils.isEmpty(branchId)) {
            enterShopBtn.setVisibility(View.GONE);
        }

    }


    private void setUpTitleBar() {
        int titleBarHeight = 0;
        int statusBarHeight = 0;

        // Total height is the 56 dp title area plus the status bar height; the top padding of
        // statusBarHeight keeps the title row below the status bar.
        titleBarHeight = DensityUtil.dip2px(getBaseContext(), 56);

        // Below KITKAT statusBarHeight stays 0, so the bar is 56 dp with no top padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = DeviceUtils.getStatusBarHeight(getBaseContext());
        }

        ViewGroup.LayoutParams layoutParams = titleContainer.getLayoutParams();
        layoutParams.height = titleBarHeight + statusBarHeight;
        titleContainer.setLayoutParams(layoutParams);

        titleContainer.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initData() {
        requestData();
        // Logs the Sketch disk cache limit in whole megabytes; a limit of 104857600 bytes logs
        // 100, and any remainder is dropped by integer division.
        long maxDiskCacheSize = Sketch.with(mContext).getConfiguration().getDiskCache().getMaxSize();
        Log.d("最大磁盘缓存内存", "" + (maxDiskCacheSize / 1024 / 1024));
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        contentUrl = extras.getString("url");
        content = extras.getString("content");
        // Bundle returns "好店特惠" both when the key is missing and when it maps to null.
        shopName = extras.getString("shopName", "好店特惠");
        branchId = extras.getString("branchId");
        mchID = extras.getString("mchID");
        clickType = extras.getInt("clickType");
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and a module holding this view, then injects
        // mPresenter; this must happen before requestData calls the presenter.
        DaggerWebViewComponent.builder()
                .appComponent(appComponent)
                .webViewModule(new WebViewModule(this))
                .build()
                .inject(this);
    }

    private void requestData() {
        // clickType 2 renders the passed content and 5 loads the passed url. The branch list is
        // requested in every case to label and route the shop button.
        if (clickType == 2) {
            campaignSoftArticle();
        } else if (clickType == 5) {
            x5WebView.loadUrl(contentUrl);
        }

        mPresenter.requestBranchList();
    }


    private void campaignSoftArticle() {
        // Empty or missing content only shows a toast, leaving the web view blank.
        if (StringUtil.isEmpty(content)) {
            showToast("活动内容为空");
            return;
        }

        //html正则匹配
        Pattern h = Pattern.compile(".*(< */html *>\\s*)$",
                Pattern.DOTALL | Pattern.MULTILINE);
        //http URL的正则匹配
        Pattern r = Pattern.compile(".*(\\s*[hH][tT]{2}[pP]://|\\s*[hH][tT]{2}[pP][sS]://).*",
                Pattern.DOTALL | Pattern.MULTILINE);

        // The HTML test runs first, so a full document that contains links is still rendered as
        // HTML rather than listed.
        if (h.matcher(content).matches()) {//html
            // Appends empty lines at the bottom of the rendered page.
            content = content + "<br><br><br><br><br>";

            // A null base URL with utf-8 encoding renders the string itself as the page.
            x5WebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        } else if (r.matcher(content).matches()) {//url
            handleImageShow();
        } else {
            content = content + "<br><br><br><br><br>";

            x5WebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    private void handleImageShow() {
        // Hidden so that only the RecyclerView shows the listed lines.
        x5WebView.setVisibility(View.GONE);
        Pattern rpatt = Pattern.compile("(\\s*[hH][tT]{2}[pP]://|\\s*[hH][tT]{2}[pP][sS]://).*");

        Pattern pattern = Pattern.compile("\\n");
        String[] split = pattern.split(content);
        List<String> urlList = new ArrayList<>(Arrays.asList(split));
        List filterList = new ArrayList();
        filterList.add(null);
        filterList.add("");
        // Removes the empty entries, so the example above leaves two lines for the adapter; lines
        // holding only spaces are kept.
        urlList.removeAll(filterList);

        webViewImageAdapter = new WebViewImageAdapter(urlList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(webViewImageAdapter);
    }


    @OnClick({R.id.rl_back, R.id.btn_enter_shop})
    public void onViewClicked(View view) {
        // Ignores the click when isFastClick() returns true.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.rl_back://返回键
                finish();
                break;
            case R.id.btn_enter_shop://进入店铺
                // Clears Glide's memory cache before the shop page is opened.
                Glide.get(mContext).clearMemory();
                initShopDtlPage();
                break;
        }
    }

    private void initShopDtlPage() {
        // The dialog is shown only when the reply lists more than one branch; with no reply yet,
        // or one branch, the shop page opens with the branchId extra.
        if (branchData != null && branchData.getTotal() > 1) {
            // A fresh dialog is built on each click unless one is already showing.
            if (bottomDialog == null || !bottomDialog.isShowing()) {
                bottomDialog = ActivityDetailsBranchDialog.build(mContext, getSupportFragmentManager(), branchData);
                bottomDialog.setOnInteractListener(new ActivityDetailsBranchDialog.OnInteractListener() {
                    @Override
                    public void onDial(String telPhone) {
                        // ACTION_DIAL opens the dialer with the number filled in; with an empty
                        // number nothing starts, but the dialog is still dismissed.
                        if (!TextUtils.isEmpty(telPhone)) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + telPhone);
                            intent.setData(data);
                            startActivity(intent);
                        }
                        bottomDialog.dismiss();
                    }

                    @Override
                    public void onMapNavi(double lat, double lng, String branchname) {
                        Map2Util.attemptShopMapAppPickDialog(WebViewActivity.this, lat, lng, branchname);
                        bottomDialog.dismiss();
                    }

                    @Override
                    public void onShopRedirect(BranchInfo branchInfo) {
                        // Opens the shop page for the chosen branch's own id, not the branchId
                        // extra.
                        if (branchInfo != null && !TextUtils.isEmpty(branchInfo.getBranchID())) {
                            Intent intent = new Intent();
                            intent.setClass(WebViewActivity.this, ShopDtlActivity.class);
                            intent.putExtra("branchId", branchInfo.getBranchID());
                            startActivity(intent);
                        }
                        bottomDialog.dismiss();
                    }

                });
                bottomDialog.show();
            }
        } else {
            recycleBitmap();

            Intent intent = new Intent();
            // Passes the branchId received in the extras.
            Bundle bunlde = new Bundle();
            bunlde.putString("branchId", branchId);
            intent.putExtras(bunlde);
            intent.setClass(this, ShopDtlActivity.class);

            startActivity(intent);
        }
    }


    public class MyRequestListener implements RequestListener<Object, Drawable> {

        @Override
        public boolean onException(Exception e, Object model, Target<Drawable> target, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
            if (resource instanceof GifDrawable) {
                GifDrawable g = (GifDrawable) resource;
                g.recycle();
            }
            return false;
        }

    }


    private void echoHugeImage() {
    }


    private void recycleBitmap() {
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps back through the web view's history, and only closes the activity when
        // there is no earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) { //表示按返回键 时的操作
            if (x5WebView != null && x5WebView.canGoBack()) {
                x5WebView.goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Leaving this screen clears Glide's disk and memory image caches, then destroys the web
        // view.
        GlideCacheUtil.getInstance().clearImageDiskCache(this);
        GlideCacheUtil.getInstance().clearImageMemoryCache(this);

        if (x5WebView != null) {
            x5WebView.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {
        recycleBitmap();
        super.onStop();
    }

    @Override
    public void responseBranchList(BranchData branchData) {
        // Calls toString on the reply, so a null branchData here throws.
        Log.d("responseBranchList", branchData.toString());
        this.branchData = branchData;
        //是否返回多个门店
        if (branchData.getTotal() > 1) {
            enterShopBtn.setText("查看门店");
        } else {
            enterShopBtn.setText("进入店铺");
        }
    }

    @Override
    public String getMchID() {
        return mchID;
    }
}
