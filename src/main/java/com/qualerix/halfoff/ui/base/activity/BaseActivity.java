package com.qualerix.halfoff.ui.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.UiThread;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.qualerix.android.libcommon.dialog.hintalertdialog.HintAlertDialog;
import com.qualerix.android.libcommon.dialog.loadingdialog.LoadingDialog;
import com.qualerix.android.libcommon.dialog.simplealertdialog.SimpleAlertDialog;
import com.qualerix.android.libcommon.util.LogUtils;
import com.qualerix.android.libcommon.util.ToastUtils;
import com.qualerix.businessmodel.Model;
import com.qualerix.businessmodel.http.common.exception.ExceptionHandle;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.ui.base.IBaseView;
import com.qualerix.halfoff.ui.usersign.activity.LoginNeededDialogActivity;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Base activity. onCreate reads the intent extras, runs initBeforeSetContentView, sets the layout
 * from getLayoutId, binds the views, injects, then calls initView and initData in that order.
 * Clicks that come within 400 ms of the last accepted one count as fast clicks.
 */
public abstract class BaseActivity extends RxAppCompatActivity implements IBaseView {
    protected Context mContext;

    /**
     * The root view of the layout from getLayoutId.
     */
    protected View contentView;

    private Unbinder unbinder;

    private long lastClick = 0;
    private RequestManager requestManager;
    private LoadingDialog loadingDialog;
    private SimpleAlertDialog simpleAlertDialog;
    private HintAlertDialog hintAlertDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        initBeforeSetContentView();
        setContentView(getLayoutId());
        contentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        unbinder = ButterKnife.bind(this);
        setupActivityComponent(AppContext.getInstance().getAppComponent());
        initView(savedInstanceState, contentView);
        initData();
    }

    /**
     * Runs after the extras are read and before the layout is set, for window settings that must
     * come first.
     */
    protected void initBeforeSetContentView() {

    }

    protected abstract void setupActivityComponent(AppComponent appComponent);

    @Override
    public void getBundleExtras(Bundle extras) {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void onClick(View v) {
        if (!isFastClick()) {
            onWidgetClick(v);
        }
    }

    /**
     * Returns true when less than 400 ms have passed since the last accepted click; only accepted
     * clicks move lastClick, and the first click is always accepted. Measured on the monotonic
     * clock, so a change of the wall clock does not block or free clicks.
     */
    protected boolean isFastClick() {
        long nowClick = SystemClock.elapsedRealtime();
        if (lastClick != 0 && nowClick - lastClick < 400) {
            return true;
        }
        lastClick = nowClick;
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Bound views are null from here on.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Shows the loading dialog with the given text, or closes it when show is false.
     */
    @UiThread
    public void loadingDialog(String content, boolean show) {
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog.build(this, getSupportFragmentManager());
                loadingDialog.show();
            }
            loadingDialog.setActionText(content);
        } else if (loadingDialog != null) {
            // The add may still be pending, so the removal is queued behind it rather than done
            // through LoadingDialog.dismiss, which skips a dialog not yet added.
            getSupportFragmentManager().beginTransaction().remove(loadingDialog).commitAllowingStateLoss();
            loadingDialog = null;
        }
    }

    /**
     * Returns the dialog on screen if there is one, else a new one.
     */
    public SimpleAlertDialog getSimpleAlertDialog() {
        if (simpleAlertDialog == null || !simpleAlertDialog.isShowing()) {
            simpleAlertDialog = SimpleAlertDialog.build(this, getSupportFragmentManager());
        }
        return simpleAlertDialog;
    }

    /**
     * Returns the dialog on screen if there is one, else a new one.
     */
    public HintAlertDialog getHintAlertDialog() {
        if (hintAlertDialog == null || !hintAlertDialog.isShowing()) {
            hintAlertDialog = HintAlertDialog.build(this, getSupportFragmentManager());
        }
        return hintAlertDialog;
    }

    /**
     * Created on first use; the requests follow this activity's lifecycle.
     */
    public RequestManager getImgRequestManager() {
        if (requestManager == null) {
            requestManager = Glide.with(this);
        }
        return requestManager;
    }

    protected void log(String content) {
        if (Model.DEBUG) {
            LogUtils.d(getClass().getSimpleName(), content);
        }
    }

    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    public void showToast(@StringRes int id) {
        ToastUtils.showShort(id);
    }

    /**
     * tip login dialog
     */
    @UiThread
    public void showLoginTipDlg() {
        Intent intent = new Intent();
        intent.setClass(this, LoginNeededDialogActivity.class);
        startActivity(intent);
    }

    /**
     * Http error handle
     * @param e exception
     */
    public void handleError(Throwable e) {
        if (e instanceof ExceptionHandle.ResponeThrowable) {
            ExceptionHandle.ResponeThrowable tempE = (ExceptionHandle.ResponeThrowable) e;
            // Codes 403 and 2002 mean the login is missing or expired.
            if (tempE.getCode() == 403 || tempE.getCode() == 2002) {
                showLoginTipDlg();
            } else {
                ToastUtils.showShort("错误码：" + tempE.getCode() + "。" + e.getMessage());
            }
        } else {
            ToastUtils.showShort(e.getMessage());
        }
    }
}
