/*
 * Converts coordinates between WGS-84, GCJ-02 and BD-09. wgs84_To_Gcj02 leaves points outside a
 * fixed latitude and longitude box unchanged; for the rest, it adds offsets from transformLat and
 * transformLon, scaled into degrees. gcj02_To_Bd09 perturbs the point's polar radius and angle,
 * then shifts the result.
 */
package com.qualerix.halfoff.utils.gps;

/**
 * 坐标系转换：WGS-84（GPS）、GCJ-02（国测局，高德/腾讯）、BD-09（百度）。
 * 结果均为 {纬度, 经度}。
 */
public class CoordinateConvertUtil {
    private static final double PI = Math.PI;
    /**
     * Used in gcj02_To_Bd09 to scale degrees inside sin and cos.
     */
    private static final double X_PI = PI * 3000.0 / 180.0;
    // 克拉索夫斯基椭球长半轴与第一偏心率平方
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    /**
     * WGS-84 转 GCJ-02；中国境外不做偏移
     */
    public static double[] wgs84_To_Gcj02(double lat, double lon) {
        // Example: lat 51.5, lon -0.1 has a longitude below 72.004, so it comes back as given.
        if (outOfChina(lat, lon)) {
            return new double[]{lat, lon};
        }
        // The offsets are computed from how far the point lies from lon 105, lat 35.
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Divides by the meridian radius of curvature A(1-EE)/magic^1.5 times PI/180, and for
        // longitude by the parallel radius A/sqrt(magic)·cos(lat), which turns the offsets into
        // degrees.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * PI);
        return new double[]{lat + dLat, lon + dLon};
    }

    /**
     * GCJ-02 转 BD-09
     */
    public static double[] gcj02_To_Bd09(double lat, double lon) {
        double x = lon;
        double y = lat;
        // Longitude is x and latitude is y; the sine and cosine of the shifted angle turn the
        // result back into the two coordinates.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        double bdLon = z * Math.cos(theta) + 0.0065;
        double bdLat = z * Math.sin(theta) + 0.006;
        return new double[]{bdLat, bdLon};
    }

    private static boolean outOfChina(double lat, double lon) {
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }
}
