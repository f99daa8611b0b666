/*
 * Drives the home page after a signed-in start in Nanshan. It covers what the located city offers,
 * the banner and featured links that open WebViewActivity, the shop list's paging, and the
 * unread-message tag that TtwzMsgService turns on.
 */
package com.qualerix.halfoff.home;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.qualerix.backendstub.BackendStub;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.service.TtwzMsgService;
import com.qualerix.halfoff.ui.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Test
    public void theHomePageShowsWhatTheLocatedCityOffersAndABannerOpensItsActivity() {
        AppHarness.startBackend();
        FragmentActivity main = Screens.homeInNanshan();
        String screen = AppHarness.screenText(main);
        assertTrue(screen.startsWith("深圳市\n"));
        assertTrue(screen.contains("美食\n饮品\n火锅\n更多分类"));
        assertTrue(screen.contains("本区已抢6个名额，还有12张券"));
        assertTrue(screen.contains("小半"));
        assertTrue(screen.contains("茶语时光新店开业"));
        assertTrue(screen.contains("半价小馆(南山店)"));

        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        ((ViewPager) pager).setCurrentItem(1, false);
        pager.getChildAt(1).performClick();
        WebViewActivity web = Screens.next(main, WebViewActivity.class);
        assertTrue(web.getIntent().getStringExtra("content").contains("茶语时光新店开业"));
    }

    @Test
    public void aFeaturedActivityThatIsALinkOpensItsPage() {
        AppHarness.startBackend();
        FragmentActivity main = Screens.homeInNanshan();
        Screens.tap(main.findViewById(R.id.rcl_featured_shop), "商家入驻");
        WebViewActivity web = Screens.next(main, WebViewActivity.class);
        // The WebView is the first child of the x5_webview container, and its shadow records the
        // URL it was last asked to load, which is the one the featured link gave.
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.x5_webview)).getChildAt(0);
        assertEquals("http://127.0.0.1/none", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theShopListLoadsTheNextPageAtItsEndAndStartsOverOnAPull() {
        BackendStub backend = AppHarness.startBackend();
        // With 20 extra branches the city has 23 shops: a first page of 20, then 3 more when a
        // pull up at the list's end loads the next page.
        backend.openBranches("m1", 20);
        FragmentActivity main = Screens.homeInNanshan();
        RecyclerView shops = (RecyclerView) main.findViewById(R.id.rcl_shops);
        assertEquals(20, shops.getAdapter().getItemCount());

        NestedScrollView scroll = (NestedScrollView) main.findViewById(R.id.home_scroll_view);
        // The list asks for more only once it is scrolled to its end, so the scroll view first
        // goes to the height of its content.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        AppHarness.settle();
        Screens.pull(main.findViewById(R.id.smart_refresh), false);
        AppHarness.waitUntil(() -> shops.getAdapter().getItemCount() == 23);

        backend.openBranches("m2", 1);
        scroll.scrollTo(0, 0);
        AppHarness.settle();
        Screens.pull(main.findViewById(R.id.smart_refresh), true);
        // A pull down at the top starts over. The count drops back to one page of 20 even though
        // the backend now holds 24, and the newly opened branch is among them.
        AppHarness.waitUntil(() -> shops.getAdapter().getItemCount() == 20);
        assertTrue(AppHarness.screenText(main).contains("茶语时光(2号店)"));
    }

    @Test
    public void unreadMessagesShowTheTagOnTheHomePage() {
        AppHarness.startBackend();
        FragmentActivity main = Screens.homeInNanshan();
        View tag = main.findViewById(R.id.iv_unread_tag_static);
        assertEquals(View.GONE, tag.getVisibility());

        Intent count;
        // Starts of other services are skipped until the intent for TtwzMsgService turns up. That
        // intent is then used to run the service by hand, since Robolectric only records service
        // starts.
        do {
            count = shadowOf(main.getApplication()).getNextStartedService();
        } while (!TtwzMsgService.class.getName().equals(count.getComponent().getClassName()));
        // The tag's animation repeats forever; with frames run on every idle the looper would never
        // come to rest, so frames now wait for the clock.
        ShadowChoreographer.setPaused(true);
        Robolectric.buildService(TtwzMsgService.class, count).create().startCommand(0, 1);
        AppHarness.waitUntil(() -> tag.getVisibility() == View.VISIBLE);
    }
}
