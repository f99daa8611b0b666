/*
 * Exercises a merchant's branches from two places: the branch dialog opened by the home banner's
 * first ad, and BranchShopListActivity built directly with the extras it reads. The banner tests
 * launch the main page, get the dialog's window from tapFirstBanner and then act on one branch
 * row. Picking a branch must start ShopDtlActivity for that branch id, and a row's phone text must
 * start a dial intent. The list tests build the page with Robolectric, wait for its load, and
 * check either its rows or its empty text.
 */
package com.qualerix.halfoff.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.shop.activity.BranchShopListActivity;
import com.qualerix.halfoff.ui.shop.activity.ShopDtlActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.qualerix.halfoff.shop.ShopScreens.FUTIAN;
import static com.qualerix.halfoff.shop.ShopScreens.NANSHAN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: a merchant's branches, in the home banner's branch dialog and in the branch list page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class BranchListTest {

    @Test
    public void theBannerOfAMerchantWithTwoBranchesOffersBothAndOpensThePickedOne() {
        AppHarness.startBackend();
        AppHarness.signIn("13800000001", "123456");
        // The launched activity is cast to FragmentActivity because tapFirstBanner needs its
        // support fragment manager to find the dialog.
        FragmentActivity main = (FragmentActivity) ShopScreens.launch();

        View branches = tapFirstBanner(main);
        String dialog = ShopScreens.textOf(branches);
        assertTrue(dialog, dialog.contains("适用门店（2个）"));
        assertTrue(dialog, dialog.contains(NANSHAN));
        ShopScreens.tap(branches, FUTIAN);

        ShopDtlActivity shop = ShopScreens.follow(main, ShopDtlActivity.class);
        // The picked branch is checked by the id its intent carried, b12, and then the page waits
        // for that branch's address to load.
        assertEquals("b12", shop.getExtraBranchId());
        AppHarness.waitUntil(() -> AppHarness.screenText(shop).contains("福田区福华路8号"));
    }

    @Test
    public void theBranchDialogDialsThePickedBranch() {
        AppHarness.startBackend();
        FragmentActivity main = (FragmentActivity) ShopScreens.launchAsGuest();

        // rowOf narrows the search to the 福田 row, so the tap hits that row's own 电话 text rather
        // than the first phone text in the dialog.
        ShopScreens.tap(rowOf(tapFirstBanner(main), FUTIAN), "电话");
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialed number is the 福田 branch's, which shows that the tapped row decides the call.
        assertEquals("tel:0755-83000002", dial.getDataString());
    }

    @Test
    public void theBranchListPageListsAMerchantsBranchesAndOpensOne() {
        AppHarness.startBackend();
        Activity main = ShopScreens.launch();
        // The home page builds this page's intent (intentBranchShopListPage) but no control of
        // the app calls it, so the test starts it as that method does.
        Bundle extras = new Bundle();
        // mchName picks the merchant whose branches are listed; lat 22.54 and lng 113.93 are the
        // same point that standNearNanshan reports.
        extras.putString("mchName", "半价小馆");
        extras.putDouble("lng", 113.93);
        extras.putDouble("lat", 22.54);
        Activity list = Robolectric.buildActivity(BranchShopListActivity.class,
                new Intent(main, BranchShopListActivity.class).putExtras(extras)).setup().get();
        AppHarness.waitUntil(() -> AppHarness.screenText(list).contains(FUTIAN));
        assertTrue(AppHarness.screenText(list).contains("分店列表"));
        assertTrue(AppHarness.screenText(list).contains(NANSHAN));

        ShopScreens.tap(list, NANSHAN);
        // Tapping the 南山 row must start ShopDtlActivity for the other branch id, b11.
        assertEquals("b11", ShopScreens.follow(list, ShopDtlActivity.class).getExtraBranchId());
    }

    @Test
    public void aBranchListWithNoMatchShowsItsEmptyView() {
        AppHarness.startBackend();
        Activity main = ShopScreens.launch();
        // Only mchName is passed here, with no coordinates, and a merchant name the stub lacks
        // must end in the page's empty text.
        Activity list = Robolectric.buildActivity(BranchShopListActivity.class,
                new Intent(main, BranchShopListActivity.class).putExtra("mchName", "无此商户")).setup().get();
        AppHarness.waitUntil(() -> AppHarness.screenText(list).contains("没有找到相关店铺"));
    }

    /** Swipes the home banner back to its first ad (半价小馆's, which names no single branch) and taps it. */
    private static View tapFirstBanner(FragmentActivity main) {
        Banner banner = main.findViewById(R.id.banner);
        // The Banner's first child is its ViewPager; jumping to item 0 without smooth scrolling
        // puts the first ad in place whatever page was showing.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        pager.setCurrentItem(0, false);
        AppHarness.settle();
        // The pager holds several child pages, so the one clicked is the child whose left edge
        // equals the pager's scroll offset, that is, the page in view.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                page.performClick();
            }
        }
        AppHarness.settle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("BranchListDialog");
        // A missing dialog fails here with a message, not with a NullPointerException on the line
        // below.
        assertNotNull("no branch dialog", dialog);
        return dialog.getDialog().getWindow().getDecorView();
    }

    /**
     * Searches only the rows of the dialog's rcl_shops list that are currently laid out, returns
     * the first row that has a visible text exactly equal to branchName, and fails the test when
     * none matches.
     */
    private static View rowOf(View window, String branchName) {
        RecyclerView rows = window.findViewById(R.id.rcl_shops);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (ShopScreens.viewWithText(rows.getChildAt(i), branchName) != null) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row of " + branchName);
    }
}
