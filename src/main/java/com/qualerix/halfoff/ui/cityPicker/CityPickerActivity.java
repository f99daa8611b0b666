/*
 * Hosts a city-picker fragment, finds the device's location to preselect a city, and returns the
 * city the user picks to the caller. Dagger fills the presenter in setupActivityComponent.
 * initView builds the fragment and adds it to the container. initData then starts the location
 * flow: it checks that a provider is on, checks permissions, requests a fix, and arms a timeout.
 * The Timer thread posts the timeout to the handler, which marks the picker failed on the main
 * thread. onLocationArrived cancels that timeout and resolves the city, while onPick checks the
 * chosen city against the open list before finishing with a result.
 */
package com.qualerix.halfoff.ui.cityPicker;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.android.libcommon.util.ToastUtils;
import com.qualerix.android.libcommon.util.statusbar.StatusBarCompat;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.CityPickerContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerCityPickerComponent;
import com.qualerix.halfoff.di.module.CityPickerModule;
import com.qualerix.halfoff.func.geolocate.LocationInfo;
import com.qualerix.halfoff.func.geolocate.LocationManager;
import com.qualerix.halfoff.presenter.CityPickerPresenter;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.CityPickerDialogFragment;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.CityUtil;
import com.zaaach.citypicker.model.MyCity;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * 城市选择
 */

public class CityPickerActivity extends BaseActivity implements LocationManager.Locate, OnPickListener, CityPickerContract.View {

    /**
     * Default checked city. initView reads it only after presenter.onInitSubscribe has run, so a
     * value set through setCurrentCity by that point replaces it.
     */
    private String currentCity = "深圳市";
    /**
     * District passed to the picker as checked; empty unless setCurrentCity supplies one.
     */
    private String currentDistrict = "";
    /**
     * Result code sent back together with the "city" extra when onPick accepts a city.
     */
    public static final int RESULT_CODE_CITY = 1001;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the location permission
     * request.
     */
    private static final int LOCATION_CODE = 1;

    /**
     * Locate timeout in milliseconds: 8 * 1000 = 8000, so a picker still in the locating state 8 s
     * after doLocate is switched to failed.
     */
    private static int LOCATE_TIMEOUT = 8 * 1000;
    /**
     * Created in initView; startLocate and doLocate check it for null because they can be reached
     * before or without it.
     */
    private CityPickerDialogFragment pickerFragment;
    @Inject
    CityPickerPresenter presenter;
    @BindView(R.id.container)
    LinearLayout container;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // presenter stays null until this inject call runs, and initView dereferences it on its
        // first line.
        DaggerCityPickerComponent.builder()
                .appComponent(appComponent)
                .cityPickerModule(new CityPickerModule(this))
                .build()
                .inject(this);


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_picker;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Runs before currentCity and currentDistrict are read below, so whatever setCurrentCity
        // has stored by then is what the picker shows as checked.
        presenter.onInitSubscribe(this);
        StatusBarCompat.translucentStatusBar(this);
        pickerFragment = CityPicker.getInstance()
                .setFragmentManager(getSupportFragmentManager())
                .getPickerFragment(R.style.DefaultCityPickerAnimation);
        // Seeds the picker's search history from the presenter before the fragment is shown.
        pickerFragment.setHisSearchCities(presenter.getHisCity(this));
        // A null or empty currentCity, as StringUtil judges it, falls back to the other fixed city
        // name.
        if (StringUtil.isNotEmpty(currentCity)) {
            pickerFragment.setCheckedCityName(currentCity);
        } else {
            pickerFragment.setCheckedCityName("江门市");
        }
        pickerFragment.setCheckedDistrict(currentDistrict);
        // Routes picks and relocate requests back to onPick and onLocate in this activity.
        pickerFragment.setOnPickListener(this);

        // 下面的步骤不可缺少，否则FragmentTransaction添加fragment无效
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, pickerFragment, null)
                .commit();
    }

    /**
     * Returns true if either the GPS provider is enabled or any network is connected. For example,
     * GPS off with Wi-Fi up gives true, and both off gives false, which makes startLocate show a
     * toast instead of locating.
     */
    public static final boolean isLocationAvailable(Context context) {
        // 是否开启定位
        android.location.LocationManager locationManager = (android.location.LocationManager) context.getSystemService(LOCATION_SERVICE);
        boolean gpsEnable = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        boolean networkAvailable = isNetWorkAvailable(context);
        if (gpsEnable || networkAvailable) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 网络是否可用
     */
    public static boolean isNetWorkAvailable(Context context) {
        // Starts as true and becomes false when there is no active network or the active one
        // reports it is not available.
        boolean flag = true;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null || (!ni.isAvailable())) {
            flag = false;
        }
        return flag;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void initData() {
        // Locating starts once the views exist, so pickerFragment is normally already set here.
        startLocate();
    }

    /**
     * Leads to one of three outcomes: no GPS and no network shows a toast and marks the picker
     * failed (321); missing permissions on API 23+ start a request whose answer comes back through
     * onRequestPermissionsResult; otherwise locating begins. onLocate and
     * onRequestPermissionsResult call this again, so every check repeats on each retry.
     */
    private void startLocate() {
        if (isLocationAvailable(this) == false) {
            ToastUtils.showShort("请打开网络或者GPS");
            if (pickerFragment != null) {
                // 定位失败
                pickerFragment.setLocateState(321);
            }
        } else {
            //检查权限
            if (needsRuntimePermissions() && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                //申请定位权限
                ActivityCompat.requestPermissions(this,
                        new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                        }, LOCATION_CODE);
            } else {
                doLocate();
            }

        }
    }

    /**
     * Starts the location request, switches the picker to locating (123) and arms the timeout. A
     * new TimerTask is built each time because Timer.schedule throws IllegalStateException for a
     * task that was already scheduled or cancelled; any earlier pending task is cancelled first so
     * that only one timeout stays live.
     */
    private void doLocate() {
        LocationManager.getInstance().requestLocationInfo(this);
        if (pickerFragment != null) {
            // 正在定位
            pickerFragment.locationChanged(null, 123);
        }
        if (timer != null) {
            if (task != null) {
                task.cancel();
            }
            task = new TimerTask() {
                @Override
                public void run() {
                    // The Timer runs this on its own background thread, so the work is passed as
                    // message 1 to handler, which touches the fragment on the thread that created
                    // the activity.
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            };
            // 定位超时后判定为失败
            timer.schedule(task, LOCATE_TIMEOUT);
        }
    }


    /**
     * android 6.0 以上需要动态申请权限
     */
    public boolean needsRuntimePermissions() {
        // Runtime permission requests apply from API 23 (M) onward; below that, the manifest grant
        // is enough and doLocate runs directly.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Locating restarts only when this request code comes back with both the fine and the
        // coarse location grants; a denial leaves the picker in the state it already had.
        if (requestCode == LOCATION_CODE && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                startLocate();
            }
        }
    }


    /**
     * Created together with the activity, so it is bound to that thread's looper. Message 1 is the
     * locate timeout posted by the TimerTask.
     */
    android.os.Handler handler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                locateTimeOut();
            }
            super.handleMessage(msg);
        }
    };

    /**
     * One background timer thread serves the whole activity. onDestroy cancels it, and after that
     * it cannot schedule again.
     */
    Timer timer = new Timer();

    private void locateTimeOut() {
        // Acts only while the picker is still locating (123), so a timeout that fires after
        // success (132) or after a failure does not overwrite that result.
        if (pickerFragment != null && pickerFragment.getLocateState() == 123) {
            pickerFragment.locationChanged(null, 321);
        }
    }

    /**
     * Gives task a non-null starting value so the cancel calls in doLocate and onLocationArrived
     * need no null check; doLocate swaps in a fresh task before anything is scheduled.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    @Override
    public void onLocationArrived(LocationInfo locationInfo) {
        // Stops the pending timeout and further location updates before resolving the city. If no
        // city matches the name, the picker is marked failed.
        task.cancel();
        LocationManager.getInstance().stopLocation(this);
        // The coordinates are turned into strings by concatenation with "" before the city lookup
        // by name; a null result is treated as a failed locate.
        MyCity city = CityUtil.getInstance().getCityByName(this, locationInfo.getCity(), "" + locationInfo.getLongitude(), "" + locationInfo.getLatitude());
        if (city != null) {
            // 定位成功
            pickerFragment.locationChanged(city, 132);
        } else {
            // 定位失败
            pickerFragment.locationChanged(null, 321);
        }
    }

    @Override
    public void onLocateFailed(String msg) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the Timer drops any pending timeout and ends its thread; location updates are
        // stopped as well so no callback reaches a destroyed activity.
        timer.cancel();
        LocationManager.getInstance().stopLocation(this);
    }

    /**
     * Null data closes the screen without a result. Level 2 is checked against the open list
     * directly. Level 3 is checked via the city named by the third comma-separated part of its
     * merger name. Any other level is refused. An accepted city is added to search history and
     * returned as extra "city" with result code RESULT_CODE_CITY.
     */
    @Override
    public void onPick(int position, MyCity data, boolean isHot, String firstLetter) {
        if (data != null) {
            if (data.getLevelType() == 2) {
                if (CityUtil.getInstance().isCityInOpenList(this, data)) {
                    presenter.addSearchCity(data.getId());
                    Intent i = new Intent();
                    i.putExtra("city", data);
                    setResult(RESULT_CODE_CITY, i);
                    finish();
                } else {
                    ToastUtils.showShort("该城市尚未开通！");
                }
            } else if (data.getLevelType() == 3) {
                // The parent city is taken from index 2 of the comma-split merger name; for
                // example, "China,Province,CityA,DistrictB" gives "CityA". A merger name with
                // fewer than three parts throws ArrayIndexOutOfBoundsException here.
                if (CityUtil.getInstance().isCityInOpenList(this, CityUtil.getInstance().getCityByName(this, data.getMergerName().split(",")[2]))) {
                    // As with a level-2 city, the picked entry's own id is added to search
                    // history, not the id of the parent city it was checked against.
                    presenter.addSearchCity(data.getId());
                    Intent i = new Intent();
                    i.putExtra("city", data);
                    setResult(RESULT_CODE_CITY, i);
                    finish();
                } else {
                    ToastUtils.showShort("该城市尚未开通！");
                }

            } else {
                ToastUtils.showShort("该城市尚未开通！");
            }

        } else {
            finish();
        }
    }

    /**
     * Reached when the picker asks to locate again; it reruns the whole provider and permission
     * check rather than calling doLocate directly.
     */
    @Override
    public void onLocate() {
        startLocate();
    }

    /**
     * Only stores the values; they reach the picker only if this runs before initView reads them.
     */
    @Override
    public void setCurrentCity(String currentCity, String currentDistrict) {
        this.currentCity = currentCity;
        this.currentDistrict = currentDistrict;
    }
}
