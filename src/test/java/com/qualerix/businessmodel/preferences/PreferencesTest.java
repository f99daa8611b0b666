/*
 * Checks the preference singletons that the app keeps in SharedPreferences: the account's validity
 * rule, and the newest-first search and city histories. Each history is cleared at the start of
 * its test, because the singletons can keep entries from an earlier test. The histories are read
 * back as one comma-joined string, newest first.
 */
package com.qualerix.businessmodel.preferences;

import com.qualerix.businessmodel.Model;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    @Before
    public void setUp() {
        // Gives Model the Robolectric Application before any preference singleton is fetched in a
        // test.
        Model.setApplication(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theAccountIsValidOnlyWithTokenAndAFutureExpiry() {
        TtwzAccountPreference account = TtwzAccountPreference.getInstance();
        account.setuId("u1");
        account.setTtwzToken("t1");
        account.setExpireDate("2999-01-01 00:00:00");
        account.save();
        // save writes to the SharedPreferences file named after the class, under the key
        // ttwzToken.
        assertEquals("t1", RuntimeEnvironment.getApplication()
                .getSharedPreferences(TtwzAccountPreference.class.getName(), 0).getString("ttwzToken", null));
        assertTrue(account.checkLonInfoValidate());

        // The past expiry is not saved, yet validity flips, so the check reads the in-memory
        // fields.
        account.setExpireDate("2000-01-01 00:00:00");
        assertFalse(account.checkLonInfoValidate());

        account.clear();
        // After clear, the token and expiry are gone, and an account without them is invalid.
        assertFalse(account.checkLonInfoValidate());
    }

    @Test
    public void searchHistoryPutsTheNewestFirstOnce() {
        TtwzSearchHisPreference history = TtwzSearchHisPreference.getInstance();
        history.clear();
        history.addKeyWords("火锅");
        history.addKeyWords("奶茶");
        // A repeated keyword moves to the front instead of being stored twice: 火锅, 奶茶, 火锅 reads as
        // 奶茶,火锅.
        history.addKeyWords("火锅");
        assertEquals("奶茶,火锅", history.getSearchKeyWords());
    }

    @Test
    public void cityHistoryMovesARepeatToTheFrontAndKeepsFive() {
        TtwzCitySearchPreference cities = TtwzCitySearchPreference.getInstance();
        cities.clear();
        for (String id : new String[]{"1", "2", "3", "4", "5"}) {
            cities.addCity(id);
        }
        assertEquals("5,4,3,2,1", cities.getCityName());
        cities.addCity("3");
        // Re-adding 3 moves it to the front and keeps the order of the rest: 5,4,3,2,1 becomes
        // 3,5,4,2,1.
        assertEquals("3,5,4,2,1", cities.getCityName());
        cities.addCity("6");
        // Adding a sixth id drops the oldest one, 1, so the list holds at most five.
        assertEquals("6,3,5,4,2", cities.getCityName());
    }
}
