/*
 * Offers navigation to a fixed GCJ-02 point through the map apps found on the device.
 * showMapCheckDialog checks the three known packages and lists those present by display name.
 * openMap turns the chosen name into that app's URI scheme, converting the point to BD-09 for
 * PACKAGE_BAIDU, and starts it with an ACTION_VIEW intent.
 */
package com.qualerix.halfoff.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.qualerix.android.libcommon.util.ToastUtils;
import com.qualerix.halfoff.utils.gps.CoordinateConvertUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 列出已安装的地图应用供用户选择，并打开所选应用导航到目标位置（GCJ-02坐标）。
 */
public class MapUtil {
    private static final String PACKAGE_BAIDU = "com.baidu.BaiduMap";
    private static final String PACKAGE_GAODE = "com.autonavi.minimap";
    private static final String PACKAGE_TENCENT = "com.tencent.map";

    private static final String BD = "百度地图";
    private static final String GD = "高德地图";
    private static final String TX = "腾讯地图";

    private final Context context;
    /**
     * Both coordinates are taken as GCJ-02 and are passed unchanged to the two apps other than
     * PACKAGE_BAIDU.
     */
    private final double latitude;
    private final double longitude;

    public MapUtil(Context context, double latitude, double longitude) {
        this.context = context;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public void showMapCheckDialog() {
        final List<String> maps = getInstalledMaps();
        // With none of the three apps installed, only a toast is shown, with no dialog.
        if (maps.isEmpty()) {
            ToastUtils.showShort("未找到百度、腾讯、高德地图");
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("选择地图")
                .setItems(maps.toArray(new String[maps.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // which indexes the same list the dialog shows: with only GD and TX
                        // installed, tapping the second row opens TX.
                        openMap(maps.get(which));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private List<String> getInstalledMaps() {
        List<String> maps = new ArrayList<>();
        // The order of these checks sets the order of the dialog rows.
        if (isInstalled(PACKAGE_BAIDU)) {
            maps.add(BD);
        }
        if (isInstalled(PACKAGE_GAODE)) {
            maps.add(GD);
        }
        if (isInstalled(PACKAGE_TENCENT)) {
            maps.add(TX);
        }
        return maps;
    }

    private boolean isInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which gives false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void openMap(String mapName) {
        // The app's label is passed to each map app as the source, URL-encoded.
        String appName = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        Uri uri;
        if (BD.equals(mapName)) {
            // 百度地图使用BD-09坐标
            double[] bd09 = CoordinateConvertUtil.gcj02_To_Bd09(latitude, longitude);
            uri = Uri.parse("baidumap://map/direction?destination=latlng:" + bd09[0] + "," + bd09[1]
                    + "|name:目的地&mode=driving&src=" + Uri.encode(appName));
        } else if (GD.equals(mapName)) {
            uri = Uri.parse("androidamap://navi?sourceApplication=" + Uri.encode(appName)
                    + "&lat=" + latitude + "&lon=" + longitude + "&dev=0&style=2");
        } else {
            // Any name other than BD and GD falls here; from the dialog, only TX reaches this
            // branch.
            uri = Uri.parse("qqmap://map/routeplan?type=drive&to=目的地&tocoord=" + latitude + "," + longitude
                    + "&referer=" + Uri.encode(appName));
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("打开" + mapName + "失败");
        }
    }
}
