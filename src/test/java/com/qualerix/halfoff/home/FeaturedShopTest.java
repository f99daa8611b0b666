/*
 * Follows the home page's 全部活动 entry to FeaturedShopActivity and checks that it lists the city's
 * activities as shop name and title joined by a hyphen. It then publishes a new activity on the
 * backend and checks that a pull to refresh fetches it.
 */
package com.qualerix.halfoff.home;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.qualerix.android.libcommon.widget.commonrefresh.SwipeRefreshRecyclerView;
import com.qualerix.backendstub.BackendStub;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.featuredshop.activity.FeaturedShopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeaturedShopTest {

    @Test
    public void allActivitiesListTheCitysFeaturedShopsAndAPullFetchesThemAgain() {
        BackendStub backend = AppHarness.startBackend();
        FragmentActivity main = Screens.homeInNanshan();
        Screens.tap(main, "全部活动");
        FeaturedShopActivity featured = Screens.next(main, FeaturedShopActivity.class);
        AppHarness.waitUntil(() -> AppHarness.screenText(featured).contains("茶语时光-茶语时光新店开业"));
        // The anniversary activity has not been published yet, so it must be absent before the
        // refresh.
        assertFalse(AppHarness.screenText(featured).contains("周年庆"));

        backend.publishActivity("m1", "深圳市", "半价小馆周年庆");
        Screens.pullToRefresh(featured.findViewById(R.id.swipeRefresh));
        RecyclerView list = ((SwipeRefreshRecyclerView) featured.findViewById(R.id.swipeRefresh)).getScrollView();
        AppHarness.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // A RecyclerView binds only the rows near its visible area, so the third row is scrolled
        // to before its text is read.
        list.scrollToPosition(2);
        AppHarness.settle();
        assertTrue(AppHarness.screenText(featured).contains("半价小馆-半价小馆周年庆"));
    }
}
