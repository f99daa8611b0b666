/*
 * Downloads a file over HTTP on a worker thread, reports progress, and on success offers it for
 * installation if its signature matches the running app. Callers either bind and use
 * DownloadBinder or start the service with a "url" extra. Binding gives foreground mode: progress
 * goes to a DownloadStateLisenter. A plain start, or switchBackgroundDownload, gives background
 * mode, shown in notification id 0. The worker thread posts what codes 0 (done), 1 (progress) and
 * 2 (failed) to mHandler, which reacts on the handler's thread. The justDownload,
 * isSwitchBackgroundDownload and listener fields are shared between binder calls and the worker.
 */
package com.qualerix.halfoff.ui.aboutus;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.RemoteViews;

import com.qualerix.android.libcommon.util.LogUtils;
import com.qualerix.android.libcommon.util.ToastUtils;
import com.qualerix.halfoff.AppConfig;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.mainpage.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/**
 * 此Service是带通知栏的下载
 */

public class DownloadService extends Service {
    private static final String TAG = DownloadService.class.getSimpleName();
    private NotificationManager mNotificationManager;
    /**
     * Prefix for the notification progress text, for example the title followed by "(42%)".
     */
    private String mTitle = "正在下载";
    /*Notification实例*/
    private Notification mNotification;
    /**
     * 升级文件下载地址
     */
    private String mUrl;
    /**
     * 升级文件的下载保存
     */
    private String saveFileName = AppConfig.DEFAULT_SAVE_FILE_PATH;
    /**
     * 是否继续下载
     */
    private volatile boolean justDownload = true;
    /**
     * 下载完成
     */
    public static final String ACTION_COMPLETE = "com.qualerix.halfoff.ui.aboutus.DownloadService.ACTION_COMPLETE";
    /**
     * 下载失败
     */
    public static final String ACTION_FAIL = "com.qualerix.halfoff.ui.aboutus.DownloadService.ACTION_FAIL";
    /**
     * 下载进度
     */
    public static final String ACTION_PROGRESS = "com.qualerix.halfoff.ui.aboutus.DownloadService.ACTION_PROGRESS";

    /**
     * 是否切到后台下载
     */
    private boolean isSwitchBackgroundDownload = false;
    /**
     * Receives progress callbacks on the handler's thread; it is cleared on cancel or on a switch
     * to background, so later messages reach no listener.
     */
    private DownloadStateLisenter downloadStateLisenter;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.d(TAG, "onCreate");
        // Fetched here because preStartDownload, the handler and setUpNotification all use it
        // without creating it.
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.d(TAG, "onStartCommand");
        // Flags are 0 for a normal start that is neither a redelivery nor a retry, and that
        // includes the retry PendingIntent built in case 2, so such starts run in background mode.
        if (flags == 0) {
            isSwitchBackgroundDownload = true;
        }
        // A null intent arrives when the system restarts a sticky service; the default Service
        // result returned below is START_STICKY, so this branch stops that restart.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        mUrl = intent.getStringExtra("url");
        preStartDownload(mUrl);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the service, so these
     * cases run there, not on the download thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 通知到Activity下载完成
                case 0:
                    if (downloadStateLisenter != null)
                        downloadStateLisenter.downloadSuccess();

                    if (isSwitchBackgroundDownload) {
                        // 消除通知
                        mNotificationManager.cancel(0);
                    }
                    // Runs in both modes after the listener is told; installApk quietly does
                    // nothing if the file is missing or its signature differs.
                    installApk();
                    break;
                case 1:
                    int rate = msg.arg1;
                    if (downloadStateLisenter != null)
                        downloadStateLisenter.getProgress(rate);
                    if (isSwitchBackgroundDownload) {
                        // Below 100 the custom view shows the rate and a bar with max 100; at 100
                        // the notification is made auto-cancel instead.
                        if (rate < 100) {
                            RemoteViews contentview = mNotification.contentView;
                            contentview.setTextViewText(R.id.tv_download_progress, mTitle
                                    + "(" + rate + "%)");
                            contentview.setTextViewText(R.id.tv_download_status, "正在下载");
                            contentview.setViewVisibility(R.id.pb_progress, View.VISIBLE);
                            contentview.setTextViewText(R.id.tv_time, getTime());
                            contentview.setProgressBar(R.id.pb_progress, 100, rate, false);

                        } else {
                            mNotification.flags = Notification.FLAG_AUTO_CANCEL;
                            mNotification.contentView = null;
                        }
                        mNotificationManager.notify(0, mNotification);
                    }
                    break;

                case 2:
                    if (downloadStateLisenter != null)
                        downloadStateLisenter.downloadFial("下载失败");
                    if (isSwitchBackgroundDownload) {
                        // Resets the flag so the retry starts with the loop enabled even if the
                        // download was cancelled.
                        justDownload = true;
                        Intent intent = new Intent(getApplicationContext(), DownloadService.class);
                        intent.putExtra("url", mUrl);
                        // Tapping the notification starts this service again with the same url,
                        // which goes through onStartCommand with flags 0.
                        PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        RemoteViews contentview = mNotification.contentView;
                        contentview.setTextViewText(R.id.tv_download_progress,
                                "下载失败");
                        contentview.setTextViewText(R.id.tv_download_status, "重新下载");
                        contentview.setViewVisibility(R.id.tv_download_status, View.VISIBLE);
                        contentview.setViewVisibility(R.id.pb_progress, View.GONE);
                        contentview.setTextViewText(R.id.tv_time, getTime());

                        mNotification.contentIntent = pendingIntent;
                        mNotification.flags = Notification.FLAG_ONLY_ALERT_ONCE;
                        mNotificationManager.notify(0, mNotification);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    DownloadBinder downloadBinder = new DownloadBinder();

    public class DownloadBinder extends Binder {

        /**
         * A null url is ignored. Otherwise the call asks the service to stop, forces foreground
         * mode, removes notification id 0 and starts a new download of this url.
         */
        public void startDownload(String url) {
            if (url == null)
                return;
            //先停掉上一个下载
            Intent intent = new Intent(getApplicationContext(), DownloadService.class);
            getApplicationContext().stopService(intent);
            isSwitchBackgroundDownload = false;
            if (mNotificationManager != null)
                mNotificationManager.cancel(0);
            mUrl = url;
            preStartDownload(url);
        }

        public void cancleDownload() {
            downloadStateLisenter = null;
            // The read loop checks this volatile flag before each write, so the download stops
            // after at most one more chunk and neither success nor failure is posted.
            justDownload = false;
        }

        /**
         * Dropping the listener and setting the flag moves all later progress and results to the
         * notification, and makes the worker stop the service when it finishes.
         */
        public void switchBackgroundDownload() {
            downloadStateLisenter = null;
            isSwitchBackgroundDownload = true;
        }

        public void setDownloadStateLisenter(DownloadStateLisenter downloadStateLisenter) {
            DownloadService.this.downloadStateLisenter = downloadStateLisenter;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return downloadBinder;
    }

    @Override
    public void onDestroy() {
        LogUtils.d(TAG, "onDestroy");
        super.onDestroy();
    }

    /**
     * Holds the single worker; preStartDownload starts a new one only when this is null or has
     * finished.
     */
    private Thread downThread = null;

    private String getTime() {
        Date nowTime = Calendar.getInstance().getTime();
        // Hour-minute stamp shown in the notification, for example 09:05.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(nowTime);
    }

    /**
     * 准备并开始下载
     */
    private void preStartDownload(String url) {
        // Notification id 0 is shared by every state, so the old progress or failure entry is
        // removed before a new attempt.
        if (mNotification != null && mNotificationManager != null) {
            mNotificationManager.cancel(0);
        }

        boolean isExist = true;
        File file = new File(saveFileName);
        if (!file.exists()) {
            isExist = file.mkdirs();
        }

        if (isExist) {
            // Plain string concatenation, so saveFileName must end with a path separator for the
            // file to land inside that directory.
            final File apkFile = new File(saveFileName + "ttwz.apk");
            setUpNotification();
            justDownload = true;
            // If a worker is still alive, no new thread starts; the running one keeps its own url
            // and file, but justDownload has been reset to true, which undoes a pending cancel.
            if (downThread == null || !downThread.isAlive()) {
                downThread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            downloadUpdateFile(url, apkFile);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                downThread.start();
            }
        } else {
            ToastUtils.showShort("存储路径无效,无法下载");
        }
    }

    /**
     * 下载文件处理
     */
    private long downloadUpdateFile(String downloadUrl, File saveFile) throws Exception {
        int downloadCount = 0;
        long totalSize = 0;
        int updateTotalSize = 0;

        HttpURLConnection httpConnection = null;
        InputStream is = null;
        FileOutputStream fos = null;

        try {
            URL url = new URL(downloadUrl);
            httpConnection = (HttpURLConnection) url.openConnection();
            httpConnection.setConnectTimeout(10000);
            httpConnection.setReadTimeout(20000);
            updateTotalSize = httpConnection.getContentLength();
            // Only 404 is checked explicitly; for other error statuses
            // HttpURLConnection.getInputStream throws, which reaches the same catch and posts
            // failure.
            if (httpConnection.getResponseCode() == 404) {
                throw new Exception("fail!");
            }
            is = httpConnection.getInputStream();
            // Opened with append false, so each attempt overwrites any earlier partial file.
            fos = new FileOutputStream(saveFile, false);
            byte buffer[] = new byte[2048];
            int readSize = 0;
            while ((readSize = is.read(buffer)) > 0 && justDownload) {
                fos.write(buffer, 0, readSize);
                totalSize += readSize;
                // 上报下载百分比，防止更新过于频繁
                if ((downloadCount == 0) || (updateTotalSize > 0 && (int) (totalSize * 100 / updateTotalSize) - 1 > downloadCount)) {
                    downloadCount++;
                    Message msg = mHandler.obtainMessage();
                    msg.what = 1;//上报进度
                    msg.arg1 = downloadCount;
                    mHandler.sendMessage(msg);
                }
            }
            // Skipped after a cancel, so a stopped download posts neither completion nor
            // installation.
            if (justDownload) {
                Message msg = mHandler.obtainMessage();
                msg.what = 0;//上报下载完成
                mHandler.sendEmptyMessage(msg.what);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Message msg = mHandler.obtainMessage();
            msg.what = 2;//上报下载失败
            mHandler.sendMessage(msg);
        } finally {
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
            if (is != null) {
                is.close();
            }
            if (fos != null) {
                fos.close();
            }
            LogUtils.d(TAG, "finally");
            if (isSwitchBackgroundDownload)
                stopSelf();
            AppContext.getInstance().unbindDownloadService();
        }

        return totalSize;
    }

    private void installApk() {
        File apkFile = new File(saveFileName + "ttwz.apk");
        if (!apkFile.exists()) {
            return;
        }
        // Declines to install a file whose signatures don't match those of the installed app.
        if (!hasSameSignature(apkFile)) {
            return;
        }
        //通过Intent安装APK文件
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(
                    getApplicationContext(),
                    "com.qualerix.halfoff.provider",
                    apkFile);
            i.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            i.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        startActivity(i);
    }

    private boolean hasSameSignature(File apkFile) {
        PackageManager pm = getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // A missing or unsigned archive counts as a mismatch.
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares element by element, so both the signatures and their count
            // and order must match.
            return installedInfo.signatures != null
                    && Arrays.equals(installedInfo.signatures, archiveInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void setUpNotification() {
        // The notification is built once and reused by every later update and retry.
        if (mNotification != null) {
            return;
        }
        long when = System.currentTimeMillis();

        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.layout_notification_update_view);

        contentView.setTextViewText(R.id.tv_download_progress,mTitle);
        contentView.setTextViewText(R.id.tv_time, getTime());
        // From Android O a notification needs a channel; one is created with low importance, keyed
        // by the package name, and the build targets that channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_ID = getPackageName();
            String CHANNEL_ONE_NAME = DownloadService.class.getName();
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_LOW);
            mNotificationManager.createNotificationChannel(notificationChannel);
            mNotification = new Notification.Builder(this)
                    .setContentTitle("开始下载")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setCustomContentView(contentView)
                    .setChannelId(CHANNEL_ONE_ID)
                    .build();
        } else {
            int icon = R.mipmap.ic_launcher;
            mNotification = new Notification(icon, "开始下载", when);
            //设置他的显示内容
            mNotification.flags = Notification.FLAG_ONGOING_EVENT; //将此通知放到通知栏的"Ongoing"即"正在运行"组中
            mNotification.contentView = contentView;
        }
        //点击的意图ACTION是跳转到Intent
        Intent intent = new Intent(this, MainActivity.class);
        // Tapping the notification during a download opens MainActivity; case 2 replaces this with
        // the retry intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mNotification.contentIntent = pendingIntent;
    }

    /**
     * Callbacks arrive on the handler's thread; getProgress receives the throttled count from
     * downloadUpdateFile, not an exact percentage.
     */
    public interface DownloadStateLisenter {
        void downloadSuccess();

        void getProgress(int progress);

        void downloadFial(String failInfo);
    }
}
