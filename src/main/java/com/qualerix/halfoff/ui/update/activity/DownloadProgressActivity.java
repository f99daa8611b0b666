/*
 * Shows an update download: show() starts it with a serialized Version, initView keeps that
 * version's update URL, and initData gets a DownloadBinder from AppContext and starts the download
 * through it. The binder's listener drives the progress bar, the failure layout and closing on
 * success. The version's force flag, when equal to 1, selects the forced-update layouts, and the
 * back key is swallowed, so the screen can only be left through its buttons or by success.
 * DownloadStateReceiver maps DownloadService broadcast actions onto the same progress, success and
 * failure changes.
 */
package com.qualerix.halfoff.ui.update.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.qualerix.android.libcommon.util.LogUtils;
import com.qualerix.android.libcommon.util.ToastUtils;
import com.qualerix.businessmodel.http.ttwz.entity.Version;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.ui.aboutus.DownloadService;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;

public class DownloadProgressActivity extends BaseActivity {
    private final static String TAG = DownloadProgressActivity.class.getSimpleName();
    @BindView(R.id.btn_cancel)
    Button btnCancelUpload;
    @BindView(R.id.progress)
    NumberProgressBar progress;
    @BindView(R.id.tv_failure_content)
    TextView tvFailureContent;
    @BindView(R.id.tv_updateing_tip)
    TextView tvUpdateingTip;
    @BindView(R.id.ll_fail_buttons)
    LinearLayout llFailButtons;
    @BindView(R.id.ll_downloading_buttons)
    LinearLayout llDownloadingButtons;
    @BindView(R.id.btn_cancel_retry)
    Button btnCancelRetry;
    @BindView(R.id.btn_update_retry)
    Button btnRetry;
    @BindView(R.id.btn_switch_background_download)
    Button btnSwitchBackgroundDownload;
    @BindView(R.id.btn_force_cancel)
    Button btnForceCancel;
    @BindView(R.id.btn_force_update_retry)
    Button btnForceUpdateRetry;
    /**
     * Supplies both the download URL and the force flag that every layout switch reads; it must be
     * non-null after initView.
     */
    private Version version;
    private String url;
    private ServiceConnection downloadServiceConnection;
    /**
     * Stays null until AppContext hands over the binder; every click handler checks it, so a click
     * before then only closes the screen or resets the layout.
     */
    private DownloadService.DownloadBinder downloadBinder;


    private DownloadStateReceiver downloadStateReceiver;

    /**
     * The Version travels under the key "version", which getBundleExtras reads back with
     * getSerializable.
     */
    public static void show(Activity activity, Version version) {
        Intent intent = new Intent(activity, DownloadProgressActivity.class);
        intent.putExtra("version", version);
        activity.startActivity(intent);
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        version = (Version) extras.getSerializable("version");
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Without a version there is no URL or force flag, and every later step dereferences
        // version, so the screen closes before any view is set up.
        if (version == null) {
            finish();
            return;
        }
        url = version.getUpdateurl();

        // The screen always opens in the downloading layout, either the forced or the normal
        // variant.
        downloadRetrySetView();
    }

    @Override
    public void initData() {
        // initData depends on the URL set by initView; a version with no update URL closes the
        // screen instead of starting a download.
        if (url == null) {
            finish();
            return;
        }


        // The binder arrives through a callback, possibly after initData returns, so the download
        // starts only inside it.
        AppContext.getInstance().getDownloadBinder(new AppContext.GetDownloadBinderCallBack() {
            @Override
            public void getDownloadBinder(DownloadService.DownloadBinder downloadBinder) {
                //进行初始化
                DownloadProgressActivity.this.downloadBinder = downloadBinder;
                // The listener is installed before startDownload, so the first progress report
                // already reaches the bar.
                DownloadProgressActivity.this.downloadBinder.setDownloadStateLisenter(new DownloadService.DownloadStateLisenter() {
                    @Override
                    public void getProgress(int mProgress) {
                        progress.setProgress(mProgress);
                    }

                    @Override
                    public void downloadFial(String path) {
                        // The failure layout is chosen by the force flag first; then the failure
                        // text is made visible on top of it.
                        downloadFailSetView();
                        tvFailureContent.setVisibility(View.VISIBLE);
                        tvFailureContent.setText("下载失败，请重试");
                        ToastUtils.showShort("下载失败");
                    }

                    @Override
                    public void downloadSuccess() {
                        LogUtils.d(TAG, "下载完成");
                        ToastUtils.showShort("下载完成");
                        finish();
                    }
                });

                // The download started here is the one the cancel and retry buttons act on later
                // through the same binder.
                DownloadProgressActivity.this.downloadBinder.startDownload(url);
            }
        });

    }

    /**
     * cancel and force cancel stop the download and unbind; cancel_retry only unbinds; the two
     * retries restart the same URL; background hands the download to the service and closes
     * without unbinding.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_cancel_retry, R.id.btn_update_retry, R.id.btn_switch_background_download, R.id.btn_force_cancel, R.id.btn_force_update_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel://取消
                if (downloadBinder!=null){
                    downloadBinder.cancleDownload();
                    unbindService();
                }
                finish();
                break;
            case R.id.btn_cancel_retry://重试或取消
                if (downloadBinder!=null){
                   unbindService();
                }

                finish();
                break;
            case R.id.btn_update_retry://重试
                downloadRetrySetView();

                // Plain retry clears the bar to 0 before restarting; force retry at the last case
                // restarts without clearing it.
                progress.setProgress(0);
                if (downloadBinder!=null){
                    downloadBinder.startDownload(url);
                }
                break;

            case R.id.btn_force_cancel://强制更新取消下载
                if (downloadBinder!=null){
                    downloadBinder.cancleDownload();
                    unbindService();
                }
                finish();
                break;
            case R.id.btn_switch_background_download://切换到后台下载

                if (downloadBinder!=null){
                    downloadBinder.switchBackgroundDownload();
                }
                finish();
                break;
            case R.id.btn_force_update_retry://强制更新点击重试
                downloadRetrySetView();
                if (downloadBinder!=null){
                    downloadBinder.startDownload(url);
                }

                break;
        }
    }


    @Override
    public void onDestroy() {

        super.onDestroy();

    }

    private void unbindService(){
        // The binding to the download service belongs to AppContext, so unbinding goes through it,
        // not through this activity.
        AppContext.getInstance().unbindDownloadService();
    }
    /**
     * 下载失败设置界面
     */
    private void downloadFailSetView() {
        // Force 1 shows only the forced retry button; any other value, such as 0, hides the
        // progress and shows the normal failure buttons.
        if (version.getForce() == 1) {
            forceDownFailSetView();
        } else {
            downFailSetView();
        }
    }

    /**
     * 下载重试设置界面
     */
    private void downloadRetrySetView() {
        if (version.getForce() == 1) {
            forceDowningSetView();
        } else {
            downingSetView();
        }
    }

    /**
     * Turns the service's progress, complete and fail broadcasts into the same screen changes as
     * the binder listener; a progress extra that is absent reads as 0.
     */
    public class DownloadStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            LogUtils.d(TAG, intent.getAction());
            switch (intent.getAction()) {
                case "com.qualerix.halfoff.ui.aboutus.DownloadService.ACTION_PROGRESS":
                    int p = bundle.getInt("progress");
                    progress.setProgress(p);
                    break;

                case "com.qualerix.halfoff.ui.aboutus.DownloadService.ACTION_COMPLETE":
                    LogUtils.d(TAG, "下载完成");
                    ToastUtils.showShort("下载完成");
                    finish();
                    break;

                case "com.qualerix.halfoff.ui.aboutus.DownloadService.ACTION_FAIL":
                    // Failure through a broadcast sets the views directly instead of choosing a
                    // layout by the force flag.
                    progress.setVisibility(View.GONE);
                    btnCancelUpload.setVisibility(View.GONE);
                    llFailButtons.setVisibility(View.VISIBLE);
                    tvFailureContent.setVisibility(View.VISIBLE);
                    tvFailureContent.setText("下载失败，请重试");
                    ToastUtils.showShort("下载失败");
                    break;
            }
        }
    }

    private void forceDownFailSetView() {
        btnForceCancel.setVisibility(View.GONE);
        btnForceUpdateRetry.setVisibility(View.VISIBLE);
    }

    /**
     * The forced downloading layout hides the downloading button row, so a forced update cannot be
     * moved to the background.
     */
    private void forceDowningSetView() {
        btnForceCancel.setVisibility(View.VISIBLE);
        btnForceUpdateRetry.setVisibility(View.GONE);
        llDownloadingButtons.setVisibility(View.GONE);
    }

    private void downFailSetView() {
        tvUpdateingTip.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);
        btnForceCancel.setVisibility(View.GONE);
        llDownloadingButtons.setVisibility(View.GONE);
        llFailButtons.setVisibility(View.VISIBLE);
    }

    /**
     * Resets every failure view to hidden, so a retry after a failure starts from a clean
     * downloading layout.
     */
    private void downingSetView() {
        tvUpdateingTip.setVisibility(View.VISIBLE);
        progress.setVisibility(View.VISIBLE);
        llDownloadingButtons.setVisibility(View.VISIBLE);
        btnForceCancel.setVisibility(View.GONE);
        llFailButtons.setVisibility(View.GONE);
        tvFailureContent.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_download;
    }

    /**
     * Consuming the release of the back key keeps Back from closing the screen during a download;
     * every other key returns false without reaching super.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //拦截返回键
            return true;
        }
        return false;
    }
}
