/*
 * Covers the parts around a shop's page: the introduction tab of ShopDtlActivity1,
 * ShopHalfRuleActivity shown with a rule extra, the map picker behind the location icon, and the
 * tip shown when a user with no 5折券 taps 抢券. Two pages are built directly with Robolectric from
 * intents that carry the extras they read; the rest are reached through ShopScreens. The map test
 * changes the installed packages between two taps. The tip test refunds the account's coupons
 * through the API manager before it opens the shop.
 */
package com.qualerix.halfoff.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.qualerix.businessmodel.http.ttwz.entity.HalfCoupon;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.couponpage.GetHalfCouponActivity;
import com.qualerix.halfoff.ui.share.activity.AppShareActivity;
import com.qualerix.halfoff.ui.shop.NoCoupontipDialog;
import com.qualerix.halfoff.ui.shop.activity.ShopDtlActivity;
import com.qualerix.halfoff.ui.shop.activity.ShopDtlActivity1;
import com.qualerix.halfoff.ui.shop.activity.ShopHalfRuleActivity;
import com.qualerix.halfoff.ui.shop.dialog.NavigateMapPickDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.qualerix.halfoff.shop.ShopScreens.NANSHAN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: a shop's introduction, the 5折券 rule page, navigating to a shop, the no-5折券 tip. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ShopIntroTest {

    @Test
    public void theIntroductionTabShowsTheShopAndDialsIt() {
        AppHarness.startBackend();
        ShopScreens.standNearNanshan();
        Activity main = ShopScreens.launch();
        // ShopDtlActivity1 is the older shop page that holds this tab; the app now opens
        // ShopDtlActivity, so the test starts the older page as its callers did.
        Activity shop = Robolectric.buildActivity(ShopDtlActivity1.class,
                new Intent(main, ShopDtlActivity1.class).putExtra("branchId", "b11")).setup().get();
        // The tab title appears only once the branch has loaded, so waiting for it keeps the tap
        // below from missing.
        AppHarness.waitUntil(() -> ShopScreens.viewWithText(shop.getWindow().getDecorView(), "商家信息") != null);

        ShopScreens.tap(shop, "商家信息");
        ViewPager tabs = shop.findViewById(R.id.vp_container);
        // 商家信息 is the second tab, so the pager is expected at index 1, and child 1 of the pager is
        // read as its page.
        assertEquals(1, tabs.getCurrentItem());
        String intro = ShopScreens.textOf(tabs.getChildAt(1));
        // The 0.6km distance and the 南山区 area follow from the fix set by standNearNanshan.
        assertTrue(intro, intro.contains("人均：¥68\n当前距离：0.6km 南山区\n营业时间：10:00-22:00\n0755-26000001\n"));
        assertTrue(intro, intro.contains("地址：深圳市南山区科技园南路1号\n"));

        ShopScreens.tap(tabs.getChildAt(1), "拨打电话");
        Intent dial = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only fills in the dialer, so it needs no call permission; its tel: number
        // must match the one shown in the tab.
        assertEquals("tel:0755-26000001", dial.getDataString());
    }

    @Test
    public void theRulePageShowsTheRuleItIsGivenAndGoesBack() {
        AppHarness.startBackend();
        Activity main = ShopScreens.launch();
        // No screen of the app opens this page any more (the rule row of the older shop page has
        // an empty click handler), so the test opens it with the rule text it takes.
        Activity rule = Robolectric.buildActivity(ShopHalfRuleActivity.class,
                new Intent(main, ShopHalfRuleActivity.class).putExtra("rule", "购买5折券后，可在合作门店抢当天的5折名额；每张券可抢一个名额。")).setup().get();
        String shown = AppHarness.screenText(rule);
        assertTrue(shown, shown.contains("购买5折券后，可在合作门店抢当天的5折名额；每张券可抢一个名额。"));
        // The page shows a fixed title above the rule text, and 返回 finishes the activity.
        assertTrue(shown, shown.contains("5折券使用规则"));
        ShopScreens.tap(rule, "返回");
        assertTrue(rule.isFinishing());
    }

    @Test
    public void theShopsLocationIconOffersTheInstalledMapAppsToNavigateWith() {
        AppHarness.startBackend();
        AppHarness.signIn("13800000001", "123456");
        ShopDtlActivity shop = ShopScreens.openShopFromHome(ShopScreens.launch(), NANSHAN);
        shop.findViewById(R.id.iv_shop_location).performClick();
        // With none of the three map apps installed, a toast is shown and no picker fragment is
        // added.
        assertEquals("未找到百度、腾讯、高德地图", ShadowToast.getTextOfLatestToast());
        assertNull(shop.getSupportFragmentManager().findFragmentByTag(NavigateMapPickDialog.TAG));

        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registering one package with the shadow package manager means the next tap finds one map
        // app installed.
        shadowOf(shop.getPackageManager()).installPackage(amap);
        shop.findViewById(R.id.iv_shop_location).performClick();
        AppHarness.settle();
        DialogFragment picker = (DialogFragment) shop.getSupportFragmentManager().findFragmentByTag(NavigateMapPickDialog.TAG);
        String offered = AppHarness.viewText(picker.getDialog().getWindow().getDecorView());
        // The picker offers the installed app only: 高德 appears and 百度 does not.
        assertTrue(offered, offered.contains("高德") && !offered.contains("百度"));
    }

    @Test
    public void grabbingAPlaceWithNo5折券OffersToBuyOneOrToShareForOne() {
        AppHarness.startBackend();
        AppHarness.signIn("13800000002", "654321");
        // The user gets back the only 5折券 they bought, as the not-bound coupon page does.
        UserTTWZApiManager coupons = AppContext.getInstance().getAppComponent().getUserTtwzApiManager();
        // Each bought coupon is refunded, and blockingFirst waits for each refund, so the account
        // holds none before the shop opens.
        for (HalfCoupon bought : coupons.getHalfCouponList().blockingFirst()) {
            coupons.refundcoupon(bought.getId()).blockingFirst();
        }
        ShopDtlActivity shop = ShopScreens.openShopFromHome(ShopScreens.launch(), NANSHAN);

        ShopScreens.tap(shop, "抢券");
        // The tip is a plain Dialog, not a fragment, so it is found as ShadowDialog's latest
        // dialog.
        AppHarness.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof NoCoupontipDialog);
        Dialog tip = ShadowDialog.getLatestDialog();
        View window = tip.getWindow().getDecorView();
        assertNotNull(ShopScreens.viewWithText(window, "9.9元购买"));
        ShopScreens.tap(window, "分享得券");
        // 分享得券 starts AppShareActivity for a result with businessType 1 and closes the tip.
        Intent share = shadowOf(shop).getNextStartedActivityForResult().intent;
        assertEquals(AppShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(1, share.getIntExtra("businessType", 0));
        assertTrue(!tip.isShowing());

        // Half a second of looper time passes before the second 抢券 tap, which gets it past the
        // screens' fast-click guard.
        ShopScreens.wait(500);
        ShopScreens.tap(shop, "抢券");
        // A new tip must be showing, not the dismissed one, before 9.9元购买 is tapped; that tap
        // starts GetHalfCouponActivity for a result.
        AppHarness.waitUntil(() -> ShadowDialog.getLatestDialog() != tip && ShadowDialog.getLatestDialog().isShowing());
        ShopScreens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "9.9元购买");
        assertEquals(GetHalfCouponActivity.class.getName(),
                shadowOf(shop).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
