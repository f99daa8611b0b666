/*
 * Application subclass that prepares the app process. A static block turns night mode off and
 * registers default pull-to-refresh headers and footers. attachBaseContext installs MultiDex.
 * onCreate publishes the singleton, builds the Dagger component and starts the SDKs, moving the
 * slower ones to a background thread. The class also owns a lazily bound DownloadService
 * connection: getDownloadBinder returns the cached binder or binds first, and the binder and flag
 * fields are shared between the connection callbacks and unbindDownloadService.
 */
package com.qualerix.halfoff;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mapapi.SDKInitializer;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.qualerix.android.libcommon.util.Utils;
import com.qualerix.businessmodel.Model;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerAppComponent;
import com.qualerix.halfoff.di.module.AppModule;
import com.qualerix.halfoff.func.geolocate.LocationManager;
import com.qualerix.halfoff.receiver.TtwzReceiver;
import com.qualerix.halfoff.ui.aboutus.DownloadService;
import com.umeng.commonsdk.UMConfigure;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class AppContext extends Application {

    /**
     * True from onServiceConnected until unbindDownloadService; it is one of the three conditions
     * that unbinding requires.
     */
    private boolean isDownloadServiceConnection = false;
    private static AppContext INSTANCE;
    private AppComponent appComponent;

    /**
     * Cached binder; it is null until the service connects, and null again after a disconnect or
     * unbind, which makes getDownloadBinder bind anew.
     */
    private DownloadService.DownloadBinder downloadBinder;
    private ServiceConnection downloadServiceConnection;

    static {
        // Runs once at class load, before any Application method, so SmartRefreshLayout instances
        // created afterwards get these as their default header and footer.
        AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_NO);
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);//全局设置主题颜色
                return new MaterialHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new BallPulseFooter(context).setAnimatingColor(ContextCompat.getColor(context,R.color.white));
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before onCreate, so that the initialization that follows can load classes
        // from secondary dex files.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that code reached from the initializers below can already call
        // getInstance.
        INSTANCE = this;
        Utils.init(this);
        Model.setApplication(this);
        initAppComponent();
        SDKInitializer.initialize(getApplicationContext());
        TtwzReceiver.init();
        // These four run in this order on one background thread, alongside the rest of startup, so
        // nothing may assume they have finished when onCreate returns.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //把本身线程设置为后台优先级，减少对其他线程资源占用的影响
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                initX5WebView();
                initBugly();
                initUM();
                initLocationService();
            }
        }).start();
    }

    private void initUM() {
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE,"");
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    private void initAppComponent() {
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * 初始化x5
     */
    private void initX5WebView() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5初始化完成的回调
                Log.d("app", " onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        // x5初始化
        QbSdk.initX5Environment(getApplicationContext(),  cb);
    }

    private void initLocationService(){
        LocationManager.getInstance().init(this);
    }

    private void initBugly() {
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Log upload is on only when the process name equals the package name, or when the name
        // could not be read. For example, a process named <package>:remote gets false.
        strategy.setBuglyLogUpload(processName == null || processName.equals(packageName));
        try {
            ApplicationInfo appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // The app id comes from the manifest meta-data key BUGLY_APPID. If the package lookup
            // throws NameNotFoundException, the stack trace is printed and crash reporting stays
            // uninitialized.
            String buglyId = appInfo.metaData.getString("BUGLY_APPID");
            String buglyVersion = appInfo.metaData.getString("BUGLY_APP_VERSION");
            Log.d("Tag"," bugly appid : "+buglyId);
            Log.d("Tag"," bugly appVersion : "+buglyVersion);
            // 初始化 Bugly
            CrashReport.initCrashReport(context, buglyId, true, strategy);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取进程名
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // cmdline holds the process name followed by NUL bytes, and trim strips them because
            // it removes every leading or trailing char up to space. A missing file gives null
            // through the catch, and an empty file gives null from readLine.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            // Closing in finally releases the reader on both the return path and the exception
            // path.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    /**
     * With a cached binder the callback runs at once; otherwise it runs later, from
     * onServiceConnected, once binding completes.
     */
    public void getDownloadBinder(GetDownloadBinderCallBack callBack){
        if (downloadBinder==null){
            bindDownloadService(callBack);
        }
        else {
            callBack.getDownloadBinder(downloadBinder);
        }
    }

    public void bindDownloadService(GetDownloadBinderCallBack getDownloadBinderCallBack){
        // Each call replaces the stored connection with a new one. The cast requires the IBinder
        // handed back for DownloadService to be a DownloadService.DownloadBinder.
        downloadServiceConnection =new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                isDownloadServiceConnection =true;
                downloadBinder=(DownloadService.DownloadBinder) service;
                getDownloadBinderCallBack.getDownloadBinder(downloadBinder);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                downloadBinder=null;
            }
        };
        // BIND_AUTO_CREATE starts DownloadService if it is not running and keeps it alive while
        // bound.
        bindService(new Intent(this,DownloadService.class),downloadServiceConnection,BIND_AUTO_CREATE);
    }

    public void unbindDownloadService(){
        // Unbinds only while a binder is cached and the flag is set; once onServiceDisconnected
        // has cleared the binder, this call does nothing.
        if (downloadBinder!=null&&downloadServiceConnection!=null&&isDownloadServiceConnection){
            unbindService(downloadServiceConnection);
            downloadBinder=null;
            isDownloadServiceConnection =false;
        }
    }

    /**
     * Receives the binder either at once from getDownloadBinder or later, when the service
     * connects.
     */
    public interface GetDownloadBinderCallBack{
        void getDownloadBinder(DownloadService.DownloadBinder downloadBinder);
    }
}
