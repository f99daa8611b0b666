/*
 * Runs the splash screen: on API 23 and up it first makes sure fine and coarse location, external
 * storage writing and phone state are granted, and only then calls onInitSubscribe on the
 * presenter that Dagger injects. Below API 23 the presenter is started at once from initView. Any
 * denial in the system dialog shows an alert that either asks again through getPersimmions or
 * closes the screen, so the presenter is started only once every requested permission comes back
 * granted. intentToLoginPage and intentToMainPage implement the view contract: each waits the
 * given delay, then opens its target screen and closes this one.
 */
package com.qualerix.halfoff.ui.splashscreen.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.qualerix.android.libcommon.dialog.simplealertdialog.SimpleAlertDialog;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.WelcomeContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerWelcomeComponent;
import com.qualerix.halfoff.di.module.WelcomeModule;
import com.qualerix.halfoff.presenter.WelcomePresenter;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;

import java.util.ArrayList;

import javax.inject.Inject;

public class WelcomeActivity extends BaseActivity implements WelcomeContract.View {
    @Inject
    WelcomePresenter mPresenter;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult,
     * so only answers to this screen's own request are handled.
     */
    private final int SDK_PERMISSION_REQUEST = 127;
    private String permissionInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the welcome component from the shared app component and a module bound to this
        // activity, then fills the @Inject field mPresenter; initView needs mPresenter set.
        DaggerWelcomeComponent.builder()
            .appComponent(appComponent)
            .welcomeModule(new WelcomeModule(this))
            .build()
            .inject(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void intentToLoginPage(long delayTime) {
        // The jump runs on the UI thread through the content view's queue, delayTime milliseconds
        // later; for example, 2000 opens the login screen about two seconds after the call.
        contentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A splash screen closed before the delay ran out opens nothing.
                if (isFinishing()) {
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("from", "WelcomeActivity");
                intent.putExtras(bundle);
                // The target is named by a class-name string, so a renamed LoginActivity is found
                // only at run time, not at compile time.
                intent.setClassName(getBaseContext(), "com.qualerix.halfoff.ui.usersign.activity.LoginActivity");
                startActivity(intent);
                // finish removes the splash from the back stack, so Back from the login screen
                // does not return here; the outgoing window then fades out.
                finish();
                overridePendingTransition(-1, android.R.anim.fade_out);
            }
        }, delayTime);
    }

    @Override
    public void intentToMainPage(long delayTime) {
        contentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A splash screen closed before the delay ran out opens nothing.
                if (isFinishing()) {
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("from", "WelcomeActivity");
                intent.putExtras(bundle);
                // Same flow as intentToLoginPage, only the target class differs; the "from" extra
                // tells MainActivity it was opened by the splash screen.
                intent.setClassName(getBaseContext(), "com.qualerix.halfoff.ui.mainpage.activity.MainActivity");
                startActivity(intent);
                finish();
                overridePendingTransition(-1, android.R.anim.fade_out);
            }
        }, delayTime);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Before API 23 permissions are granted at install, so no runtime check is needed and the
        // presenter starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //获取权限（如果没有权限）
            getPersimmions();
        } else {
            mPresenter.onInitSubscribe(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * Collects every listed permission not yet granted and asks for all of them in one request;
     * when nothing is missing, it starts the presenter without showing a dialog.
     */
    @TargetApi(23)
    private void getPersimmions() {
        if (Build.VERSION.SDK_INT >= 23) {
            ArrayList<String> permissions = new ArrayList<String>();
            /***
             * 定位权限为必须权限，用户如果禁止，则每次进入都会申请
             */
            // 定位精确位置
            if(getApplicationContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED){
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if(getApplicationContext().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)!= PackageManager.PERMISSION_GRANTED){
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            // 读写权限
            if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            // 读取电话状态权限
            if (addPermission(permissions, Manifest.permission.READ_PHONE_STATE)) {
                permissionInfo += "Manifest.permission.READ_PHONE_STATE Deny \n";
            }

            // For example, with only phone state missing the list holds one entry and the system
            // dialog asks for that one alone; an empty list skips the dialog.
            if (permissions.size() > 0) {
                // The user's answer comes back asynchronously in onRequestPermissionsResult with
                // request code 127.
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            } else {
                mPresenter.onInitSubscribe(this);
            }
        }
    }

    /**
     * Adds the permission whenever it is not granted, and returns false only when no rationale is
     * due. It returns true both when the permission is granted and when a rationale should be shown.
     */
    @TargetApi(23)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (getApplicationContext().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则添加到列表中,准备批量申请
            permissionsList.add(permission);
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                return false;
            }
        }else{
            return true;
        }
    }

    /**
     * Decides whether startup may continue after the system permission dialog; results carrying
     * other request codes are only passed to super.
     */
    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {                          //用户权限 申请 的回调方法
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == SDK_PERMISSION_REQUEST) {
            boolean denyPermission = false;
            // A single denial is enough: results [GRANTED, DENIED] set denyPermission. An empty
            // results array leaves it false, so the presenter starts.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    denyPermission = true;
                    break;
                }
            }
            if (denyPermission) {
                // The alert states that the phone, location and storage permissions are all
                // required; its two buttons either ask again or quit.
                getSimpleAlertDialog().changeAlertType(1)
                    .setContentText("电话权限、定位权限、存储权限为必选项，全部开通才可以正常使用APP")
                    .setSubmitText("申请")
                    .setSubmitClickListener(new SimpleAlertDialog.OnSimpleAlertClickListener() {
                        @Override
                        public void onClick(SimpleAlertDialog dialog) {
                            dialog.dismiss();
                            // Asking again rebuilds the list, so only permissions still missing
                            // are requested; this can repeat until everything is granted or the
                            // user cancels.
                            WelcomeActivity.this.getPersimmions();
                        }
                    })
                    .setCancelText("取消")
                    .setCancelClickListener(new SimpleAlertDialog.OnSimpleAlertClickListener() {
                        @Override
                        public void onClick(SimpleAlertDialog dialog) {
                            dialog.dismiss();
                            // Cancel closes the splash screen without starting the presenter.
                            WelcomeActivity.this.finish();
                        }
                    }).show();
            } else {
                mPresenter.onInitSubscribe(this);
            }
        }
    }
}
