/*
 * Lets the user pick one of three installed map apps and opens that app's route or navigation
 * screen to a target point; it also gives the straight-line distance in metres between two points.
 * attemptShopMapAppPickDialog calls getMapName, which checks each app's package through
 * isPackageInstalled and keeps only the apps found. It passes that list to a picker dialog whose
 * listener calls openMap with the chosen label. For the BD case openMap first converts the target
 * with gcj02_To_Bd09; the GD and TX cases receive the coordinates unchanged.
 */
package com.qualerix.halfoff.utils.map;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.qualerix.android.libcommon.util.ToastUtils;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.ui.shop.dialog.NavigateMapPickDialog;
import com.qualerix.halfoff.utils.gps.CoordinateConvertUtil;

import java.util.ArrayList;
import java.util.List;

public class Map2Util {

    /**
     * Radius in metres, so distanceBetweenLocation returns metres.
     */
    private static final double EARTH_RADIUS = 6378137;

    /* 地图类型 */
    private static final String BD = "百度";
    /**
     * These labels are both what the picker lists and the keys openMap switches on, so a change
     * here must still match the name the listener reports.
     */
    private static final String GD = "高德";
    private static final String TX = "腾讯";

    /**
     * A mapName that matches none of the three labels falls to default and launches nothing.
     */
    private static void openMap(Context context, double targetLat, double targetLng, String destName, String mapName) {
        String targetLatStr = String.valueOf(targetLat);
        String targetLngStr = String.valueOf(targetLng);
        switch (mapName) {
            case GD:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory("android.intent.category.DEFAULT");
                // Only destName is URI-encoded; the coordinates are appended in String.valueOf
                // decimal form, latitude as lat and longitude as lon.
                Uri uri = Uri.parse("androidamap://navi?sourceApplication=天天五折" +
                        "&poiname=" + Uri.encode(destName) + "&lat=" + targetLatStr + "&lon=" + targetLngStr + "&dev=0&style=2");
                intent.setData(uri);
                context.startActivity(intent);
                break;
            case BD:
                // The converted array is read as [0] latitude and [1] longitude, and only these
                // converted values go into the BD URI.
                double[] baidu = CoordinateConvertUtil.gcj02_To_Bd09(targetLat, targetLng);
                String targetLatStr2 = String.valueOf(baidu[0]);
                String targetLngStr2 = String.valueOf(baidu[1]);
                Intent intent2 = new Intent();
                intent2.setData(Uri.parse(
                        "baidumap://map/direction?" +
                        "destination=name:" + Uri.encode(destName) + "|latlng:" + targetLatStr2 +
                        "," + targetLngStr2
                ));
                context.startActivity(intent2);
                break;
            case TX:
                // Uses the unconverted coordinates as "lat,lng" in tocoord; the start fields are
                // left empty.
                Intent intent3 = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse("qqmap://map/routeplan?type=drive&from=&fromcoord=&to=" + Uri.encode(destName) +
                                "&tocoord=" + targetLatStr + "," + targetLngStr +
                                "&policy=0&referer=appName"));
                context.startActivity(intent3);
                break;
            default:
                break;
        }
    }

    public static void attemptShopMapAppPickDialog(FragmentActivity context, double targetLat, double targetLng, String destName) {
        List<String> map = getMapName();
        // With no map app found, the user gets a toast and no dialog is built.
        if (map == null || map.isEmpty()) {
            ToastUtils.showShort("未找到百度、腾讯、高德地图");
            return;
        }
        FragmentManager fm = context.getSupportFragmentManager();

        // An existing dialog found by tag is reused only while it is showing; otherwise a new one
        // is built. Every path re-sets the listener, so a pick always navigates to this call's
        // target.
        Fragment fragment = fm.findFragmentByTag(NavigateMapPickDialog.TAG);
        if (fragment != null) {
            NavigateMapPickDialog dialog;
            if (fragment instanceof NavigateMapPickDialog) {
                dialog = (NavigateMapPickDialog) fragment;
                if (!dialog.isShowing()) {
                    dialog = NavigateMapPickDialog.build(context, fm, map);
                }
            } else {
                dialog = NavigateMapPickDialog.build(context, fm, map);
            }
            dialog.setOnItemMapPickedListener((holder, mapName) -> openMap(context, targetLat, targetLng, destName, mapName));
            dialog.show();
        } else {
            NavigateMapPickDialog dialog = NavigateMapPickDialog.build(context, fm, map);
            dialog.setOnItemMapPickedListener((holder, mapName) -> openMap(context, targetLat, targetLng, destName, mapName));
            dialog.show();
        }
    }

    /**
     * Checks run in the order BD, GD, TX, so the picker lists only installed apps, in that order.
     */
    private static List<String> getMapName() {
        List<String> map = new ArrayList<>();
        if (isPackageInstalled("com.baidu.BaiduMap")) { //百度
            map.add(BD);
        }
        if (isPackageInstalled("com.autonavi.minimap")) { //高德
            map.add(GD);
        }
        if (isPackageInstalled("com.tencent.map")) { //腾讯
            map.add(TX);
        }
        return map;
    }

    // 通过包管理器判断是否已安装
    private static boolean isPackageInstalled(String packagename) {
        try {
            // Uses the application-wide context, not the caller's; getPackageInfo throws
            // NameNotFoundException for an absent package, which is mapped to false.
            AppContext.getInstance().getPackageManager().getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // 半正矢公式计算两点间距离（米）
    public static double distanceBetweenLocation(double userLat, double userLon,
                                                 double targetLat, double targetLnt) {
        // Haversine with angles in radians: from (0,0) to (0,1), a is 0 and b is about 0.017453,
        // so s is about 0.017453 rad, which gives 111319.49 m.
        double radlat1 = Math.PI * userLat / 180;
        double radlat2 = Math.PI * targetLat / 180;

        double a = radlat1 - radlat2;
        double b = (Math.PI * userLon / 180) - (Math.PI * targetLnt / 180);

        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radlat1) * Math.cos(radlat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Rounds to four decimal places: Math.round gives a long, and dividing by 10000.0 turns it
        // back into a double.
        s = Math.round(s * 10000) / 10000.0;

        return s;
    }
}
