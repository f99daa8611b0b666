/*
 * Follows a shop's photos as a guest. The logo on ShopDtlActivity opens ShopImgActivity, whose
 * tabs group photos by kind with counts, and a photo there opens ShopImgVpActivity, which shows it
 * large with a position counter. currentPage reads a page's view through the pager's adapter, so
 * the checks do not depend on which child views the pager has laid out.
 */
package com.qualerix.halfoff.shop;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.qualerix.android.libcommon.widget.viewpager.ViewPagerAdapter;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.shop.activity.ShopDtlActivity;
import com.qualerix.halfoff.ui.shop.activity.ShopImgActivity;
import com.qualerix.halfoff.ui.shop.activity.ShopImgVpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.qualerix.halfoff.shop.ShopScreens.NANSHAN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 4: a shop's photos, from the logo on its page to one photo shown large. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ShopImgTest {

    @Test
    public void theLogoOpensTheShopsPhotosByKindAndAPhotoOpensLarge() {
        AppHarness.startBackend();
        ShopDtlActivity shop = ShopScreens.openShopFromHome(ShopScreens.launchAsGuest(), NANSHAN);

        shop.findViewById(R.id.iv_branch_logo).performClick();
        ShopImgActivity photos = ShopScreens.follow(shop, ShopImgActivity.class);
        String tabs = AppHarness.screenText(photos);
        assertTrue(tabs, tabs.contains("全部(5)\n环境(2)\n商品(2)\n") && tabs.contains("店铺照片"));

        ShopScreens.tap(photos, "商品(2)");
        ViewPager kinds = photos.findViewById(R.id.vp_img);
        // 商品(2) is the third tab, so the pager is expected at index 2 after the tap.
        assertEquals(2, kinds.getCurrentItem());
        ShopScreens.tap(currentPage(kinds), "烧鹅");

        ShopImgVpActivity large = ShopScreens.follow(photos, ShopImgVpActivity.class);
        String shown = AppHarness.screenText(large);
        // Tapping 烧鹅 opens the large view at that photo's position, shown as 2/2 to match the two
        // photos of this kind.
        assertTrue(shown, shown.contains("返回\n2/2\n"));
        assertEquals("烧鹅", ShopScreens.textOf(currentPage(large.findViewById(R.id.vp_img))).trim());
        ViewPager pages = large.findViewById(R.id.vp_img);
        // Moving the pager to index 0 changes the counter to 1/2 and shows 白切鸡.
        pages.setCurrentItem(0);
        AppHarness.settle();
        shown = AppHarness.screenText(large);
        assertTrue(shown, shown.contains("返回\n1/2\n"));
        assertEquals("白切鸡", ShopScreens.textOf(currentPage(pages)).trim());
    }

    /** The view of the pager's current page (Robolectric draws no frames, so a page's scroll does not animate). */
    private static View currentPage(ViewPager pager) {
        return ((ViewPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }
}
