/*
 * Reads paged lists the way the list screens load more, until a page comes back empty. Each test
 * starts a fresh BackendStub. The shop list is read with a page size of 2, and the message list of
 * a signed-in user with a page size of 1. The expected page sizes show exactly where the data runs
 * out.
 */
package com.qualerix.businessmodel.http.ttwz.manager;

import com.qualerix.businessmodel.http.ttwz.entity.NotifyMsgListEntity;
import com.qualerix.businessmodel.http.ttwz.entity.ShopInfo;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.di.component.AppComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Paged lists, read page after page as the list screens load more, run out. */
@RunWith(RobolectricTestRunner.class)
public class PagingTest {

    @Test
    public void theShopListOfACityEndsAfterItsShops() {
        AppHarness.startBackend();
        ShopApiManager shops = AppContext.getInstance().getAppComponent().getShopApiManager();

        // As the list screens call it: tag, province, city, district, lat, lng, page, limit, search.
        List<String> seen = new ArrayList<>();
        List<Integer> sizes = new ArrayList<>();
        // Three shops and a limit of 2 give pages of 2, 1 and 0, so page 3 is the first empty page
        // and stops a load-more loop.
        for (int page = 1; page <= 3; page++) {
            // Only the province and city are filled in. The tag, district, coordinates and search
            // are passed as empty strings.
            List<ShopInfo> list = shops.getMCHList("", "广东省", "深圳市", "", "", "", page, 2, "").blockingFirst();
            sizes.add(list.size());
            for (ShopInfo shop : list) {
                seen.add(shop.getBranchID());
            }
        }
        assertEquals("[2, 1, 0]", sizes.toString());
        assertEquals(new HashSet<>(Arrays.asList("b11", "b12", "b21")), new HashSet<>(seen));
        // The set check shows which branches appear, and this count of 3 shows that none of them
        // was returned twice across pages.
        assertEquals(3, seen.size());
    }

    @Test
    public void theMessageListEndsAfterTheUsersMessages() {
        AppHarness.startBackend();
        AppHarness.signIn("13800000001", "123456");
        AppComponent app = AppContext.getInstance().getAppComponent();

        // With a limit of 1, the two messages fill pages 1 and 2 one each, and page 3 is empty.
        NotifyMsgListEntity first = app.getUserTtwzApiManager().getMsgList(1, 1).blockingFirst();
        NotifyMsgListEntity second = app.getUserTtwzApiManager().getMsgList(2, 1).blockingFirst();
        NotifyMsgListEntity third = app.getUserTtwzApiManager().getMsgList(3, 1).blockingFirst();
        // The total counts all of the user's messages, not only those on the page that was
        // returned.
        assertEquals(2, first.getTotal());
        assertEquals(1, first.getList().size());
        assertEquals(1, second.getList().size());
        assertEquals(0, third.getList().size());
    }
}
