/*
 * Checks the shop search opened from the home page's search box. Typing a word lists matching
 * shops, and opening a result keeps the word as a history tag shown while the box is empty. A tag
 * searches its word again, 清除 removes the tags, and results load a page of 20 at a time until the
 * backend has no more.
 */
package com.qualerix.halfoff.home;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.qualerix.backendstub.BackendStub;
import com.qualerix.android.libcommon.widget.commonrefresh.SwipeRefreshRecyclerView;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.shop.activity.ShopSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopSearchTest {

    @Test
    public void aSearchFindsShopsAndTheWordOfAnOpenedResultIsKeptAsATag() {
        AppHarness.startBackend();
        FragmentActivity main = Screens.homeInNanshan();
        Screens.click(main.findViewById(R.id.search_layout));
        ShopSearchActivity search = Screens.next(main, ShopSearchActivity.class);
        EditText box = (EditText) search.findViewById(R.id.edt_search);

        box.setText("小馆");
        // Both 小馆 branches appear and the tea shop does not.
        AppHarness.waitUntil(() -> AppHarness.screenText(search).contains("半价小馆(福田店)"));
        String shown = AppHarness.screenText(search);
        assertTrue(shown.contains("半价小馆(南山店)"));
        assertFalse(shown.contains("茶语时光"));
        Screens.tap(search, "半价小馆(南山店)");
        // Opening the result starts an activity carrying the branch's id; the test reads the
        // intent without starting that activity.
        assertEquals("b11", shadowOf(search).getNextStartedActivity().getStringExtra("branchId"));

        box.setText("");
        AppHarness.settle();
        // With an empty box the history shows instead of results: the header, the clear button,
        // then the kept word.
        assertTrue(AppHarness.screenText(search).contains("历史搜索\n清除\n小馆"));
    }

    @Test
    public void aTagSearchesItsWordAgainAndClearingRemovesTheTags() {
        AppHarness.startBackend();
        FragmentActivity main = Screens.homeInNanshan();
        Screens.click(main.findViewById(R.id.search_layout));
        ShopSearchActivity search = Screens.next(main, ShopSearchActivity.class);
        EditText box = (EditText) search.findViewById(R.id.edt_search);
        box.setText("鲜果");
        AppHarness.waitUntil(() -> AppHarness.screenText(search).contains("茶语时光(海岸城店)"));
        Screens.tap(search, "茶语时光(海岸城店)");
        box.setText("");
        AppHarness.settle();

        // The tag is looked up inside the history layout, so the tap cannot land on the same word
        // elsewhere on the screen.
        Screens.tap(search.findViewById(R.id.tfl_his_search), "鲜果");
        assertEquals("鲜果", box.getText().toString());
        AppHarness.waitUntil(() -> AppHarness.screenText(search).contains("茶语时光(海岸城店)"));

        box.setText("");
        AppHarness.settle();
        Screens.click(search.findViewById(R.id.ll_clear));
        assertFalse(AppHarness.screenText(search).contains("鲜果"));
        // Clearing leaves the tag layout with no children at all, rather than hidden ones.
        assertEquals(0, ((ViewGroup) search.findViewById(R.id.tfl_his_search)).getChildCount());
    }

    @Test
    public void resultsLoadTheNextPageAtTheirEndUntilNoneAreLeft() {
        BackendStub backend = AppHarness.startBackend();
        backend.openBranches("m1", 25);
        FragmentActivity main = Screens.homeInNanshan();
        Screens.click(main.findViewById(R.id.search_layout));
        ShopSearchActivity search = Screens.next(main, ShopSearchActivity.class);
        ((EditText) search.findViewById(R.id.edt_search)).setText("小馆");
        RecyclerView results = ((SwipeRefreshRecyclerView) search.findViewById(R.id.rcl_swipe_shop)).getScrollView();
        AppHarness.waitUntil(() -> results.getAdapter().getItemCount() == 20);

        // Scrolling far past the end reaches the last row and brings the next page; 27 matches
        // mean a page of 20 followed by 7.
        results.scrollBy(0, 100000);
        AppHarness.waitUntil(() -> results.getAdapter().getItemCount() == 27);
        results.scrollBy(0, 100000);
        // A second scroll to the end finds nothing more: a toast says so and the count stays at
        // 27.
        AppHarness.waitUntil(() -> "没有更多了！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(27, results.getAdapter().getItemCount());
    }
}
