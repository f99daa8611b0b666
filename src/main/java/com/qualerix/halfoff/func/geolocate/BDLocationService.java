package com.qualerix.halfoff.func.geolocate;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.qualerix.android.libcommon.util.LogUtils;
import com.qualerix.halfoff.utils.gps.CoordinateConvertUtil;
import com.zaaach.citypicker.model.CityUtil;
import com.zaaach.citypicker.model.MyCity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 定位服务。The Baidu location client is not available here, so this service stands in for it:
 * each start() takes the last fix Android's LocationManager holds (GPS or network, the newer one),
 * resolves its address (Geocoder, else the nearest district of assets/city.json) and reports it
 * to the listeners on the main thread as a BDLocation, in GCJ-02 coordinates as the Baidu client
 * reports by default. With no fix the listeners receive a BDLocation of a failed type.
 */
public class BDLocationService {
    private static final String TAG = "BDLocationService";
    /**
     * 百度定位失败类型：无法获取有效定位依据
     */
    private static final int TYPE_CRITERIA_EXCEPTION = 62;
    private static final double MAX_DISTRICT_DISTANCE_KM = 50;

    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService executor;
    // Bumped by start() and stop(), so a result of a locate that was stopped is dropped.
    private volatile int generation;
    private volatile boolean started;

    public BDLocationService(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public boolean registerListener(BDAbstractLocationListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return false;
        }
        listeners.add(listener);
        return true;
    }

    public synchronized void start() {
        started = true;
        final int current = ++generation;
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final BDLocation result = locate();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (started && current == generation) {
                            for (BDAbstractLocationListener listener : listeners) {
                                listener.onReceiveLocation(result);
                            }
                        }
                    }
                });
            }
        });
    }

    public synchronized void stop() {
        started = false;
        generation++;
    }

    private BDLocation locate() {
        BDLocation bdLocation = new BDLocation();
        Location location;
        try {
            location = lastKnownLocation();
        } catch (SecurityException e) {
            bdLocation.setLocType(TYPE_CRITERIA_EXCEPTION);
            bdLocation.setLocTypeDescription("定位权限未开启，定位失败");
            return bdLocation;
        }
        if (location == null) {
            bdLocation.setLocType(TYPE_CRITERIA_EXCEPTION);
            bdLocation.setLocTypeDescription("无法获取有效定位依据，定位失败");
            return bdLocation;
        }

        long fixTime = location.getTime() > 0 ? location.getTime() : System.currentTimeMillis();
        double[] gcj02 = CoordinateConvertUtil.wgs84_To_Gcj02(location.getLatitude(), location.getLongitude());
        bdLocation.setLocType(BDLocation.TypeNetWorkLocation);
        bdLocation.setLocTypeDescription("定位成功");
        bdLocation.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(fixTime)));
        bdLocation.setLatitude(gcj02[0]);
        bdLocation.setLongitude(gcj02[1]);
        fillAddress(bdLocation, location);
        return bdLocation;
    }

    private Location lastKnownLocation() {
        android.location.LocationManager lm =
                (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return null;
        }
        Location gps = lm.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER);
        Location network = lm.getLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER);
        if (gps == null) {
            return network;
        }
        if (network == null) {
            return gps;
        }
        return network.getTime() > gps.getTime() ? network : gps;
    }

    /**
     * Address parts the geocoder cannot give are left empty rather than null.
     */
    private void fillAddress(BDLocation bdLocation, Location location) {
        Address address = null;
        if (Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    address = addresses.get(0);
                }
            } catch (IOException | IllegalArgumentException e) {
                LogUtils.e(TAG, "地址解析失败: " + e.getMessage());
            }
        }
        if (address == null) {
            fillAddressFromCityData(bdLocation);
            return;
        }
        String city = address.getLocality() != null ? address.getLocality() : address.getSubAdminArea();
        bdLocation.setProvince(nonNull(address.getAdminArea()));
        bdLocation.setCity(nonNull(city));
        bdLocation.setDistrict(nonNull(address.getSubLocality()));
        bdLocation.setStreet(nonNull(address.getThoroughfare()));
        bdLocation.setAddrStr(nonNull(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null));
        bdLocation.setLocationDescribe(address.getFeatureName() != null ? "在" + address.getFeatureName() + "附近" : "");
    }

    /**
     * Without a geocoder answer, the district whose centre in assets/city.json lies nearest (and
     * within MAX_DISTRICT_DISTANCE_KM) names the district, its city and its province.
     */
    private void fillAddressFromCityData(BDLocation bdLocation) {
        bdLocation.setProvince("");
        bdLocation.setCity("");
        bdLocation.setDistrict("");
        bdLocation.setStreet("");
        bdLocation.setAddrStr("");
        bdLocation.setLocationDescribe("");
        List<MyCity> all = CityUtil.getInstance().getAllCityList(context);
        if (all == null) {
            return;
        }
        MyCity nearest = null;
        double nearestKm = Double.MAX_VALUE;
        for (MyCity item : all) {
            if (item.getLevelType() != 3) {
                continue;
            }
            try {
                double km = distanceKm(bdLocation.getLatitude(), bdLocation.getLongitude(),
                        Double.parseDouble(item.getLat()), Double.parseDouble(item.getLng()));
                if (km < nearestKm) {
                    nearestKm = km;
                    nearest = item;
                }
            } catch (RuntimeException e) {
                // an entry without coordinates is skipped
            }
        }
        if (nearest == null || nearestKm > MAX_DISTRICT_DISTANCE_KM || nearest.getId() == null || nearest.getId().length() != 6) {
            return;
        }
        String id = nearest.getId();
        MyCity city = CityUtil.getInstance().getCityById(context, id.substring(0, 4) + "00");
        MyCity province = CityUtil.getInstance().getCityById(context, id.substring(0, 2) + "0000");
        String provinceName = province == null ? "" : nonNull(province.getName());
        String cityName = city == null ? "" : nonNull(city.getName());
        bdLocation.setProvince(provinceName);
        bdLocation.setCity(cityName);
        bdLocation.setDistrict(nonNull(nearest.getName()));
        bdLocation.setAddrStr(provinceName + cityName + nonNull(nearest.getName()));
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * 6378.137;
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
