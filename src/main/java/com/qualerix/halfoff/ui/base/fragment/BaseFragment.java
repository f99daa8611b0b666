/*
 * Base fragment that keeps its inflated layout across view recreation, defers initData until the
 * fragment first becomes visible, and filters rapid clicks. onCreate reads the arguments. The
 * first onCreateView inflates the layout, injects dependencies through setupActivityComponent and
 * calls initView; later calls only rebind ButterKnife to the cached view. Visibility arrives
 * either through setUserVisibleHint, once the view exists, or through onViewCreated, when the hint
 * was already true; both feed onFragmentVisibleChange, which runs initData at most once. onClick
 * passes clicks to onWidgetClick only outside a 400 ms window, and handleError turns HTTP failures
 * into a login prompt or a toast.
 */
package com.qualerix.halfoff.ui.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.UiThread;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.qualerix.android.libcommon.dialog.hintalertdialog.HintAlertDialog;
import com.qualerix.android.libcommon.dialog.simplealertdialog.SimpleAlertDialog;
import com.qualerix.android.libcommon.util.LogUtils;
import com.qualerix.android.libcommon.util.ToastUtils;
import com.qualerix.businessmodel.Model;
import com.qualerix.businessmodel.http.common.exception.ExceptionHandle;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.ui.base.IBaseView;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.usersign.activity.LoginNeededDialogActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends RxFragment implements IBaseView{
    /**
     * Host activity, cast in the first onCreateView; the dialog and login helpers below rely on
     * it, so it is null before the view is created.
     */
    protected BaseActivity mActivity;
    protected String TAG = "";

    private Unbinder unbinder;

    /**
     * Inflated once and reused by every later onCreateView, so initView and the bound state run
     * only for the first view.
     */
    protected View contentView;

    private long lastClick = 0; //最后一次点击的时间
    /**
     * Last visibility reported to onFragmentVisibleChange, so a hidden event is sent only after a
     * visible one.
     */
    private boolean isFragmentVisible;
    /**
     * Set once a visibility hint arrives after the view exists, which stops onViewCreated from
     * reporting visibility a second time.
     */
    private boolean hasCreateView;
    private RequestManager requestManager;

    /**
     * Guards initData so it runs once per fragment instance, however often the fragment becomes
     * visible again.
     */
    private boolean hasInitData = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the view exists is ignored here; onViewCreated then reads it
        // through getUserVisibleHint.
        if (contentView == null) {
            return;
        }
        hasCreateView = true;
        // Visible is reported on every true hint; hasInitData, not this branch, keeps initData
        // from repeating.
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }
        if (isFragmentVisible) {
            onFragmentVisibleChange(false);
            isFragmentVisible = false;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers fragments whose hint was already true before the view existed, such as the first
        // page of a pager, so they still load data.
        if (!hasCreateView && getUserVisibleHint()) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
        }
    }

    private void initVariable() {
        hasCreateView = false;
        isFragmentVisible = false;
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            if (!hasInitData) {
                initData();
                hasInitData = true;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = getClass().getName();
        // Resets the visibility flags for each new fragment instance; hasInitData and contentView
        // are not reset here.
        initVariable();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Arguments are optional; subclasses only see getBundleExtras when a bundle was
            // actually set.
            getBundleExtras(bundle);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        log("onCreateView" + this.toString());
        if (contentView == null) {
            contentView = inflater.inflate(getLayoutId(),container,false);
            setupActivityComponent(AppContext.getInstance().getAppComponent());
            // The host must be a BaseActivity, or this cast throws ClassCastException.
            mActivity = (BaseActivity) getActivity();
            unbinder = ButterKnife.bind(this, contentView);
            initView(savedInstanceState,contentView);
        } else {
            unbinder = ButterKnife.bind(this, contentView);
        }
        // A View can have only one parent, so the cached view is detached from its old container
        // before it is returned; otherwise the new container would throw IllegalStateException
        // when adding it.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onResume() {
        log("onResume");
        // Starts the click window at resume time, so a click within 400 ms of the page appearing
        // is ignored.
        updateLastClickTime();
        super.onResume();
        // Page analytics are keyed by the host activity's simple class name, so fragments sharing
        // an activity report under the same page name.
        MobclickAgent.onPageStart(getActivity().getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        log("onPause");
        super.onPause();
        MobclickAgent.onPageEnd(getActivity().getClass().getSimpleName());
    }

    public HintAlertDialog getHiAlertDialog() {
        return mActivity.getHintAlertDialog();
    }

    public SimpleAlertDialog getSimpleAlertDialog() {
        return mActivity.getSimpleAlertDialog();
    }

    public void loadingDialog(String content, boolean show) {
        mActivity.loadingDialog(content, show);
    }

    /**
     * Example: last accepted click at 1000 ms, click at 1300 ms gives 300 < 400 and is ignored,
     * leaving lastClick at 1000; a click at 1450 ms gives 450 and is accepted, moving lastClick to
     * 1450.
     */
    protected boolean isFastClick() {
        long nowClick = System.currentTimeMillis();
        if (nowClick - lastClick >= 400) {//时间间隔大于400毫秒才是有效点击,否则是无效的
            lastClick = nowClick;
            return false;
        } else {
            return true;
        }
    }

    //更新最后一次点击时间
    protected void updateLastClickTime() {
        lastClick = System.currentTimeMillis();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void getBundleExtras(Bundle extras) {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    protected abstract void setupActivityComponent(AppComponent appComponent);

    /**
     * view统一的点击事件监听
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Every view routed to this listener is debounced before subclasses see it in
        // onWidgetClick.
        if (!isFastClick()) {
            onWidgetClick(v);
        }
    }

    /**
     * Recurses depth-first, enabling or disabling each child before its group, so a whole
     * container can be locked with one call.
     */
    protected void setViewEnabled(View view, boolean enabled) {
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            final int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                setViewEnabled(viewGroup.getChildAt(i), enabled);
            }
            viewGroup.setEnabled(enabled);
        } else {
            view.setEnabled(enabled);
        }
    }

    public RequestManager getImgRequestManager(){
        // Created lazily and cached so image loads share one Glide manager tied to this fragment's
        // lifecycle.
        if (requestManager == null) {
            requestManager = Glide.with(this);
        }
        return requestManager;
    }

    @Override
    public void onDestroyView() {
        log("onDestroyView");
        super.onDestroyView();
        // Detaches the cached view so it can be reattached to a new container when the view is
        // recreated.
        if (contentView != null && contentView.getParent() != null){
            ((ViewGroup)contentView.getParent()).removeView(contentView);
        }
        // unbinder is assigned on every onCreateView, so this clears the bindings made for the
        // current view.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        log("onDestroy");
        super.onDestroy();
    }

    protected void log(String content) {
        // Debug logging only; nothing is logged when Model.DEBUG is false.
        if (Model.DEBUG) {
            LogUtils.d(TAG, content);
        }
    }

    public void showToast(String msg) {
        // Null or empty messages produce no toast.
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
        intent.setClass(mActivity, LoginNeededDialogActivity.class);
        startActivity(intent);
    }

    /**
     * intent to login page
     */
    public void intentToLoginPage(){
        Intent intent = new Intent();
        // The target is named by a string, so renaming or moving LoginActivity is not caught at
        // compile time.
        intent.setClassName(getContext(), "com.qualerix.halfoff.ui.usersign.activity.LoginActivity");
        startActivity(intent);
    }

    /**
     * Http error handle
     * @param e exception
     */
    public void handleError(Throwable e) {
        if (e instanceof ExceptionHandle.ResponeThrowable) {
            ExceptionHandle.ResponeThrowable tempE = (ExceptionHandle.ResponeThrowable) e;
            // Codes 403 and 2002 send the user to the login prompt; any other code shows it in a
            // toast, e.g. code 500 with message "timeout" shows "错误码：500。timeout".
            if (tempE.getCode() == 403 || tempE.getCode() == 2002) {
                showLoginTipDlg();
            } else {
                ToastUtils.showShort("错误码：" + tempE.getCode() + "。" + e.getMessage());
            }
        } else {
            // Non-HTTP errors show only the exception message.
            ToastUtils.showShort(e.getMessage());
        }
    }
}
