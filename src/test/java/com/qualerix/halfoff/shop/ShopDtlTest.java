/*
 * Checks ShopDtlActivity opened from the home page's shop list. It covers the header fields and
 * distance, the coupon tiles, the favourite and notification switches as stored by the server, the
 * share intent, the guest view, and a branch id the server does not know. Each test starts the
 * backend stub, usually signs in, and uses ShopScreens to launch the app and start the activity
 * from the intent it asked for.
 */
package com.qualerix.halfoff.shop;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.qualerix.android.libcommon.widget.SwitchButton;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.share.activity.AppShareActivity;
import com.qualerix.halfoff.ui.shop.activity.ShopDtlActivity;
import com.qualerix.halfoff.ui.usersign.activity.LoginNeededDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.qualerix.halfoff.shop.ShopScreens.NANSHAN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: a shop's page, opened from the home page's shop list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ShopDtlTest {

    @Test
    public void aShopTappedOnTheHomePageShowsItsInfoCouponsAndDistance() {
        AppHarness.startBackend();
        AppHarness.signIn("13800000001", "123456");
        // The location fix is set before launch, and the header below expects the 0.6km distance
        // it yields.
        ShopScreens.standNearNanshan();
        ShopDtlActivity shop = ShopScreens.openShopFromHome(ShopScreens.launch(), NANSHAN);

        String screen = AppHarness.screenText(shop);
        // Screen text holds one view per line, so this checks the header's order: name, 5,
        // category, price per person, hours, then the address with the distance after a space.
        assertTrue(screen, screen.contains("半价小馆(南山店)\n5\n美食\n人均¥68\n10:00-22:00\n南山区科技园南路1号 距您0.6km"));
        assertTrue(screen, screen.contains("午市\n仅剩3个"));
        assertTrue(screen, screen.contains("晚市\n仅剩3个"));
        assertTrue(screen, screen.contains("满¥50可用"));
        // 8 and 折 are separate views, so the discount reads as two lines.
        assertTrue(screen, screen.contains("8\n折"));
        // The signed-in account starts with this shop favoured, the state the unfavour test below
        // begins from.
        assertTrue(((CheckBox) shop.findViewById(R.id.cb_favorite)).isChecked());
    }

    @Test
    public void unfavouringAndSilencingAShopIsKeptByTheServer() {
        AppHarness.startBackend();
        AppHarness.signIn("13800000001", "123456");
        Activity main = ShopScreens.launch();
        ShopDtlActivity shop = ShopScreens.openShopFromHome(main, NANSHAN);

        shop.findViewById(R.id.cb_favorite).performClick();
        // The result of each switch is seen only through its toast, so the test waits for the
        // success text before the next step.
        AppHarness.waitUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        SwitchButton notify = shop.findViewById(R.id.sb_notify);
        assertTrue(notify.isChecked());
        notify.performClick();
        AppHarness.waitUntil(() -> "取消订阅成功".equals(ShadowToast.getTextOfLatestToast()));

        shop.findViewById(R.id.rl_back).performClick();
        assertTrue(shop.isFinishing());
        // Reopening the shop from the same main page loads its state again, so the unchecked boxes
        // show the server kept both changes.
        ShopDtlActivity again = ShopScreens.openShopFromHome(main, NANSHAN);
        assertFalse(((CheckBox) again.findViewById(R.id.cb_favorite)).isChecked());
        assertFalse(((SwitchButton) again.findViewById(R.id.sb_notify)).isChecked());
    }

    @Test
    public void theShareIconOpensTheSharePageForThisShop() {
        AppHarness.startBackend();
        AppHarness.signIn("13800000001", "123456");
        ShopDtlActivity shop = ShopScreens.openShopFromHome(ShopScreens.launch(), NANSHAN);
        shop.findViewById(R.id.iv_shop_share).performClick();
        Intent share = shadowOf(shop).getNextStartedActivity();
        assertEquals(AppShareActivity.class.getName(), share.getComponent().getClassName());
        // The share intent carries the branch id, the merchant id and the shop name as string
        // extras.
        assertEquals("b11", share.getStringExtra("branchId"));
        assertEquals("m1", share.getStringExtra("mchid"));
        assertEquals(NANSHAN, share.getStringExtra("shopName"));
    }

    @Test
    public void aGuestWithoutALocationSeesNoDistanceAndIsAskedToLogInToFavour() {
        AppHarness.startBackend();
        ShopDtlActivity shop = ShopScreens.openShopFromHome(ShopScreens.launchAsGuest(), NANSHAN);
        // Without a location fix, the address line ends with no distance and is followed directly
        // by the next line.
        assertTrue(AppHarness.screenText(shop).contains("10:00-22:00\n南山区科技园南路1号\n"));

        CheckBox favourite = shop.findViewById(R.id.cb_favorite);
        favourite.performClick();
        // The guest's tap leaves the box unchecked, and a LoginNeededDialogActivity must have been
        // started.
        AppHarness.waitUntil(() -> !favourite.isChecked());
        ShopScreens.follow(shop, LoginNeededDialogActivity.class);
    }

    @Test
    public void aShopTheServerNoLongerHasShowsItsMessage() {
        AppHarness.startBackend();
        AppHarness.signIn("13800000001", "123456");
        Activity main = ShopScreens.launch();
        // The stub has no branch b99; it is passed as the branchId extra, the only extra given
        // here.
        Intent stale = new Intent(main, ShopDtlActivity.class).putExtra("branchId", "b99");
        ShopDtlActivity shop = Robolectric.buildActivity(ShopDtlActivity.class, stale).setup().get();
        AppHarness.waitUntil(() -> AppHarness.screenText(shop).contains("门店不存在"));
    }
}
