/*
 * Checks where the home page's city comes from. A device fix in Nanshan is stored in LocationInfo
 * and in the location preference with type 3. No fix, or a fix in a city that is not open, stores
 * Shenzhen with type 1.
 */
package com.qualerix.halfoff.home;

import android.app.Activity;

import com.qualerix.businessmodel.preferences.TtwzLocationPreference;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.func.geolocate.LocationInfo;
import com.qualerix.halfoff.ui.cityPicker.CityPickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    @Test
    public void theDevicesFixIsKeptAndBecomesTheHomePagesCity() {
        AppHarness.startBackend();
        Activity main = Screens.homeInNanshan();

        LocationInfo fix = LocationInfo.getInstance(main);
        assertEquals("深圳市", fix.getCity());
        assertEquals("南山区", fix.getDistrict());
        assertTrue(fix.getTime() > 0);
        // The fix set by Screens.deviceAt has latitude 22.5333, which is within the 0.01 allowed.
        assertEquals(22.53, fix.getLatitude(), 0.01);
        TtwzLocationPreference saved = location();
        assertEquals(3, saved.getLocationType());
        assertEquals("广东省", saved.getProvince());
        assertEquals("深圳市", saved.getCity());
        assertEquals("南山区", saved.getDistrict());
        assertTrue(AppHarness.screenText(main).startsWith("深圳市\n"));
    }

    @Test
    public void withoutAFixTheHomePageFallsBackToShenzhenAndOffersTheCityPicker() {
        AppHarness.startBackend();
        AppHarness.signIn("13800000001", "123456");
        // deviceAt is not called here, so the LocationManager holds no last known fix and
        // LocationInfo keeps a time of 0.
        Activity main = Screens.launch();
        AppHarness.waitUntil(() -> AppHarness.screenText(main).contains("半价小馆(南山店)"));

        assertEquals(0, LocationInfo.getInstance(main).getTime());
        assertEquals(1, location().getLocationType());
        assertEquals("深圳市", location().getCity());
        // The fallback shows a dialog whose 切换城市 button leads to the city picker.
        Screens.tapInDialog("切换城市");
        Screens.next(main, CityPickerActivity.class);
    }

    @Test
    public void aFixInACityNotOpenFallsBackToShenzhenWithANotice() {
        AppHarness.startBackend();
        AppHarness.signIn("13800000001", "123456");
        Screens.deviceAt(39.9175, 116.4188);
        Activity main = Screens.launch();
        // The notice names the city the fix fell in, 北京市, and the app then falls back to Shenzhen.
        AppHarness.waitUntil(() -> Screens.dialogText().contains("未开通服务"));

        assertTrue(Screens.dialogText().contains("北京市"));
        assertEquals(1, location().getLocationType());
        assertEquals("深圳市", location().getCity());
        AppHarness.waitUntil(() -> AppHarness.screenText(main).contains("半价小馆(南山店)"));
    }

    /**
     * Reads the preference held by the app's component, so it reflects what the app saved while
     * starting.
     */
    private static TtwzLocationPreference location() {
        return AppContext.getInstance().getAppComponent().getTTwzLocationPreference();
    }
}
