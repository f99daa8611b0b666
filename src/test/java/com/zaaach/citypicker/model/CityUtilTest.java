/*
 * Checks the city list that CityUtil builds from a set of open cities on a Robolectric context.
 */
package com.zaaach.citypicker.model;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class CityUtilTest {

    private static List<String> names(List<MyCity> cities) {
        List<String> names = new ArrayList<>();
        for (MyCity city : cities) {
            names.add(city.getName());
        }
        return names;
    }

    @Test
    public void listsOpenCitiesByFirstLetterAndTheirDistricts() {
        Context context = RuntimeEnvironment.getApplication();
        CityUtil util = CityUtil.getInstance();
        util.setOpenCityList(Arrays.asList("深圳市", "北京市", "杭州市"));

        // Given in the order 深圳, 北京, 杭州, the list comes back sorted by first pinyin letter: b, h,
        // s.
        assertEquals(Arrays.asList("北京市", "杭州市", "深圳市"), names(util.getCityList(context)));
        // The query hz matches 杭州市 by the initials of its pinyin, Hang Zhou.
        assertEquals(Arrays.asList("杭州市"), names(util.searchCity("hz")));
        assertEquals("440300", util.getCityByName(context, "深圳市").getId());
        // A province name finds no city.
        assertNull(util.getCityByName(context, "广东省"));

        List<String> districts = names(util.getDistrict(context, "深圳市"));
        // The district list starts with the city itself, followed by its districts.
        assertEquals("深圳市", districts.get(0));
        assertEquals(true, districts.contains("南山区"));
    }
}
