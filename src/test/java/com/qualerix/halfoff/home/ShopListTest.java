/*
 * Opens ShopListActivity through the home page's 饮品 category and checks what it lists: the
 * category tabs, with a drinks shop shown and the food brand absent. It also checks paging at the
 * list's end, the empty message for a type with no shops here, and that a late answer for a type
 * the user has left does not replace the current figures.
 */
package com.qualerix.halfoff.home;

import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;

import com.qualerix.backendstub.BackendStub;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.shop.activity.ShopListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShopListTest {

    private static ShopListActivity openDrinksFromTheHomePage() {
        FragmentActivity main = Screens.homeInNanshan();
        Screens.tap(main, "饮品");
        return Screens.next(main, ShopListActivity.class);
    }

    @Test
    public void aShopTypeOnTheHomePageListsItsShopsWithTheDistrictsPlaces() {
        AppHarness.startBackend();
        ShopListActivity list = openDrinksFromTheHomePage();
        AppHarness.waitUntil(() -> AppHarness.screenText(list).contains("已抢4个名额，剩余6个"));
        String shown = AppHarness.screenText(list);
        assertTrue(shown.contains("美食\n饮品\n火锅"));
        assertTrue(shown.contains("茶语时光(海岸城店)"));
        assertFalse(shown.contains("半价小馆"));

        // The full type list stays hidden until 展开 is tapped, which also shows the arrow for
        // folding it again.
        assertFalse(list.findViewById(R.id.rcl_shop_type).isShown());
        Screens.tap(list, "展开");
        assertTrue(list.findViewById(R.id.btn_arrow_up).isShown());
    }

    @Test
    public void theListLoadsTheNextPageAtItsEnd() {
        BackendStub backend = AppHarness.startBackend();
        backend.openBranches("m2", 25);
        ShopListActivity list = openDrinksFromTheHomePage();
        RecyclerView shops = (RecyclerView) list.findViewById(R.id.rv_list);
        // With 25 extra drinks branches the first page still holds 20; the next page brings the
        // total to 26.
        AppHarness.waitUntil(() -> shops.getAdapter().getItemCount() == 20);

        NestedScrollView scroll = (NestedScrollView) list.findViewById(R.id.nsv_scroll);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        AppHarness.settle();
        Screens.pull(list.findViewById(R.id.srl_container), false);
        AppHarness.waitUntil(() -> shops.getAdapter().getItemCount() == 26);
    }

    @Test
    public void aTypeWithoutShopsHereSaysSo() {
        AppHarness.startBackend();
        ShopListActivity list = openDrinksFromTheHomePage();
        AppHarness.waitUntil(() -> AppHarness.screenText(list).contains("茶语时光(海岸城店)"));

        // Only the tab strip is searched, so the text matched is the tab and not some other view
        // showing the same word.
        Screens.tap(list.findViewById(R.id.magic_indicator), "火锅");
        AppHarness.waitUntil(() -> AppHarness.screenText(list).contains("没有店铺哦，看看别的分类吧"));
        assertFalse(AppHarness.screenText(list).contains("茶语时光(海岸城店)"));
    }

    @Test
    public void aLateAnswerForAnEarlierTypeDoesNotOverwriteTheFigures() {
        AppHarness.startBackend();
        ShopListActivity list = openDrinksFromTheHomePage();
        AppHarness.waitUntil(() -> AppHarness.screenText(list).contains("已抢4个名额，剩余6个"));

        // 火锅's requests wait until the user has moved on to 美食.
        List<Runnable> held = new ArrayList<>();
        // Every io-scheduler task created while 火锅 is tapped goes into held instead of running, so
        // its requests stay pending until they are run by hand.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(held::add));
        Screens.tap(list.findViewById(R.id.magic_indicator), "火锅");
        // A null handler restores the usual io scheduler, so 美食's requests run at once.
        RxJavaPlugins.setIoSchedulerHandler(null);
        Screens.tap(list.findViewById(R.id.magic_indicator), "美食");
        AppHarness.waitUntil(() -> AppHarness.screenText(list).contains("已抢2个名额，剩余6个"));
        // The held 火锅 requests now complete after 美食's figures are shown, and the figures must
        // still read 2 taken.
        held.forEach(Runnable::run);
        AppHarness.settle();
        assertTrue(AppHarness.screenText(list).contains("已抢2个名额，剩余6个"));
    }
}
