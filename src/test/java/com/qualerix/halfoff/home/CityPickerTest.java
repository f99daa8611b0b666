/*
 * Tests choosing a city or district on CityPickerActivity and what the home page shows afterwards.
 * Each test opens the picker from the home page's city button and taps a city or district. When
 * the picker finishes, returnTo hands its result back to the home page as the system would. The
 * checks read the home page's text: which shops it lists and the name it shows first. The picker
 * also remembers visited cities and refuses a city where the service is not open.
 */
package com.qualerix.halfoff.home;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.cityPicker.CityPickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {

    @Test
    public void aCityFoundBySearchBecomesTheHomePagesCityAndIsRemembered() {
        AppHarness.startBackend();
        FragmentActivity main = Screens.homeInNanshan();

        CityPickerActivity picker = openPicker(main);
        String shown = AppHarness.screenText(picker);
        // The located city is 深圳市, and the list shows 广州市, 江门市 and 深圳市 in that order.
        assertTrue(shown.contains("当前城市：深圳市"));
        assertTrue(shown.contains("广州市\n江门市\n深圳市"));
        ((EditText) picker.findViewById(R.id.cp_search_box)).setText("gz");
        // Typing gz and settling lets the search narrow the list so 广州市 can be tapped.
        AppHarness.settle();
        Screens.tap(picker, "广州市");
        returnTo(main, picker);

        // The home page reloads for the new city: a Guangzhou shop appears, the 半价小馆 shops go, and
        // the city name leads the page text.
        AppHarness.waitUntil(() -> AppHarness.screenText(main).contains("红汤老灶(天河店)"));
        assertTrue(AppHarness.screenText(main).startsWith("广州市\n"));
        assertFalse(AppHarness.screenText(main).contains("半价小馆"));
        // Reopening the picker lists both cities under 定位/历史访问, the located 深圳市 first, then the
        // picked 广州市.
        assertTrue(AppHarness.screenText(openPicker(main)).contains("定位/历史访问\n深圳市\n广州市\n"));
    }

    @Test
    public void aDistrictOfTheCityNarrowsTheHomePageToIt() {
        AppHarness.startBackend();
        FragmentActivity main = Screens.homeInNanshan();
        assertTrue(AppHarness.screenText(main).contains("半价小馆(福田店)"));

        CityPickerActivity picker = openPicker(main);
        Screens.tap(picker, "南山区");
        returnTo(main, picker);

        // Narrowing to 南山区 drops the 福田 branch and keeps the 南山 one, and the district name now
        // leads the page.
        AppHarness.waitUntil(() -> !AppHarness.screenText(main).contains("半价小馆(福田店)"));
        assertTrue(AppHarness.screenText(main).startsWith("南山区\n"));
        assertTrue(AppHarness.screenText(main).contains("半价小馆(南山店)"));
        // A district choice stores location type 2 in the location preference.
        assertEquals(2, AppContext.getInstance().getAppComponent().getTTwzLocationPreference().getLocationType());
    }

    @Test
    public void theLocatedCityIsRefusedWhereTheServiceIsNotOpen() {
        AppHarness.startBackend();
        AppHarness.signIn("13800000001", "123456");
        // Places the device at the given coordinates; the picker then lists 北京市, which is tapped.
        Screens.deviceAt(39.9175, 116.4188);
        FragmentActivity main = (FragmentActivity) Screens.launch();
        AppHarness.waitUntil(() -> AppHarness.screenText(main).contains("半价小馆(南山店)"));

        CityPickerActivity picker = openPicker(main);
        Screens.tap(picker, "北京市");

        assertEquals("该城市尚未开通！", ShadowToast.getTextOfLatestToast());
        // The picker refuses with a toast and stays open.
        assertFalse(picker.isFinishing());
    }

    /**
     * Clicks the city button, takes the picker the home page started, and waits until it has
     * stopped locating before returning it.
     */
    private static CityPickerActivity openPicker(FragmentActivity main) {
        Screens.click(main.findViewById(R.id.city_container));
        CityPickerActivity picker = Screens.next(main, CityPickerActivity.class);
        AppHarness.waitUntil(() -> !AppHarness.screenText(picker).contains("正在定位"));
        return picker;
    }

    /** The picker closes with its result, which the system hands back to the home page. */
    private static void returnTo(Activity main, Activity picker) {
        assertTrue(picker.isFinishing());
        // Robolectric does not deliver results itself, so the picker's intent, result code and
        // data are passed to the home page by hand.
        shadowOf(main).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppHarness.settle();
    }
}
