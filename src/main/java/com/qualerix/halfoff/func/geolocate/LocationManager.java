/*
 * Process-wide location hub: init creates the Baidu service and registers one listener, and
 * callers then ask for fixes with requestLocationInfo and end them with stopLocation. Each Locate
 * is kept behind a WeakReference in a synchronized Vector, so a caller that is garbage collected
 * stops receiving callbacks. When the listener reports a fix, the manager saves it, caches it in
 * mLocation and passes it to every live Locate; failures are passed on the same way. init must run
 * first, because request and stop do nothing while the service is null.
 */
package com.qualerix.halfoff.func.geolocate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class LocationManager {

    /**
     * Holder-class idiom: the JVM creates the instance lazily, once, on the first getInstance
     * call.
     */
    private static final class SingletonHolder {
        private static final LocationManager instance = new LocationManager();
    }

    private static final int timeout = 500;

    private BDLocationService bdLocationService;
    private LocationInfo mLocation;
    private Context mContext;
    private List<WeakReference<Locate>> mLocates = new Vector<>();

    public static LocationManager getInstance() {
        return SingletonHolder.instance;
    }

    private LocationManager() {
    }

    /**
     * Until a fix arrives in this process, falls back to LocationInfo.getInstance with the context
     * set by init, which is null before init.
     */
    public LocationInfo getLocationInfo() {
        return mLocation == null ? LocationInfo.getInstance(mContext) : mLocation;
    }

    /**
     * Adds the Locate only if that same instance, compared by identity, is not already bound.
     * Cleared references are skipped during the scan but are not pruned here.
     */
    public void bindLocate(@NonNull Locate locate) {
        boolean bUnique = true;
        for (WeakReference<Locate> ref : mLocates) {
            Locate l = ref.get();
            if (l == null) {
                continue;
            }
            if (l == locate) {
                bUnique = false;
                break;
            }
        }
        if (bUnique) {
            mLocates.add(new WeakReference<>(locate));
        }
    }

    /**
     * Removes every entry that holds this instance, going through the iterator so the Vector is
     * not changed behind the loop. A null argument matches nothing, because cleared references are
     * skipped.
     */
    public void unbindLocate(Locate locate) {
        Iterator<WeakReference<Locate>> iterator = mLocates.iterator();
        while (iterator.hasNext()) {
            Locate l = iterator.next().get();
            if (l == null) {
                continue;
            }
            if (l == locate) {
                iterator.remove();
            }
        }
    }

    public void init(Context context) {
        mContext = context;
        bdLocationService = new BDLocationService(mContext);
        // The listener writes the shared mLocation before notifying, so getLocationInfo already
        // returns the new fix when the Locates are called.
        bdLocationService.registerListener(new BDLocationListener2() {
            @Override
            protected void onReceiveLocation(LocationInfo location) {
                location.save(mContext);
                mLocation = location;

                onLocationChanged(location);
            }

            @Override
            protected void onLocateFailed(String err) {
                onLocateCallbackFailed(err);
            }
        });
    }

    /**
     * 定位服务入口
     */
    public Locate requestLocationInfo(@NonNull Locate locate) {
        // Returns null instead of the Locate when init has not run, so callers can tell that no
        // request was made.
        if (bdLocationService == null) {
            return null;
        }

        bindLocate(locate);

        // The service is started on every request, whether or not other Locates are already bound.
        bdLocationService.start();

        return locate;
    }

    public void stopLocation(@Nullable Locate locate) {
        if (bdLocationService == null) {
            return;
        }

        unbindLocate(locate);
        // stop halts the one shared service for everyone; the other bound Locates stay in the
        // list.
        bdLocationService.stop();
    }

    private void onLocationChanged(LocationInfo locationInfo) {
        // A copy: a callback may stop locating, which unbinds it from mLocates.
        for (WeakReference<Locate> ref : new ArrayList<>(mLocates)) {
            Locate locate = ref.get();
            if (locate != null) {
                // Passes the cached mLocation, which equals locationInfo because the listener
                // assigns it just before calling here.
                locate.onLocationArrived(mLocation);
            }
        }
    }

    private void onLocateCallbackFailed(String err) {
        for (WeakReference<Locate> ref : new ArrayList<>(mLocates)) {
            Locate locate = ref.get();
            if (locate != null) {
                locate.onLocateFailed(err);
            }
        }
    }

    /**
     * Callbacks that a caller implements; each service result reaches every live bound Locate
     * through one of the two methods.
     */
    public interface Locate {
        void onLocateFailed(String err);

        void onLocationArrived(LocationInfo locationInfo);
    }
}
