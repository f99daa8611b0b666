package com.qualerix.halfoff.ui.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.WebSettings;

/**
 * Web view of the in-app pages. The X5 engine is replaced by a system WebView held inside this
 * layout, and its settings are handed out through the X5 WebSettings type the screens use.
 */
public class X5WebView extends FrameLayout {

    private final WebView webView;
    private final WebSettings webSettings;

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        // With a client of its own the view opens followed links itself instead of handing them
        // to a browser app.
        webView.setWebViewClient(new WebViewClient());
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        webSettings = new WebSettings(webView.getSettings());
    }

    public WebSettings getSettings() {
        return webSettings;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding,
                                    String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    /**
     * The inner view is taken out of the layout first; a destroyed WebView must not stay attached.
     */
    public void destroy() {
        removeView(webView);
        webView.destroy();
    }
}
