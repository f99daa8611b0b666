/*
 * Tests the newcomer gift list and its detail page. The @Before method starts the backend stub,
 * signs in, opens the list and waits for 全部领取, so each test starts with gifts left to draw. The
 * tests draw one gift and redeem it by its code, draw them all, or draw one from its detail page.
 * giftsHeld reads the gift list back through the app's API manager to check what was drawn.
 */
package com.qualerix.halfoff.coupon;

import android.content.Intent;

import com.qualerix.backendstub.BackendStub;
import com.qualerix.businessmodel.http.ttwz.entity.NewComerGift;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.newcomergift.activity.NewComerGiftDtlActivity;
import com.qualerix.halfoff.ui.newcomergift.activity.NewcomerGiftActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewcomerGiftTest {

    private BackendStub backend;
    private NewcomerGiftActivity gifts;

    @Before
    public void openTheGiftsOfANewcomer() {
        backend = AppHarness.startBackend();
        AppHarness.signIn("13800000002", "654321");
        gifts = Ui.start(new Intent(Ui.app(), NewcomerGiftActivity.class));
        // Waiting for 全部领取 makes sure the list has loaded before any tap.
        AppHarness.waitUntil(() -> AppHarness.screenText(gifts).contains("全部领取"));
    }

    /**
     * Blocks for the first list the API emits, so the check sees the backend's state at that
     * moment.
     */
    private static List<NewComerGift> giftsHeld() {
        return AppContext.getInstance().getAppComponent().getUserTtwzApiManager().getGiftList().blockingFirst();
    }

    @Test
    public void aNewcomerDrawsOneGiftAndRedeemsItWithItsQrCode() {
        Ui.tap(gifts, "免费领取");
        // The toast is checked right after the tap; the row's 已领取 label is waited for.
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        AppHarness.waitUntil(() -> AppHarness.screenText(gifts).contains("已领取"));

        Ui.tap(gifts, "详情");
        NewComerGiftDtlActivity detail = Ui.start(shadowOf(gifts).getNextStartedActivity());
        assertTrue(AppHarness.screenText(detail).contains("适用门店(2个)"));
        Ui.tap(detail, "适用门店");
        Ui.waitForDialog("全部适用门店(2个)");
        Ui.tapInDialog("取消");

        detail.findViewById(R.id.qr).performClick();
        Ui.waitForDialog("优惠码：");
        String code = backend.lastCouponCode();
        // The dialog shows the stub's code in two groups of four joined by a dash: a code 12345678
        // appears as 1234-5678.
        assertTrue(Ui.dialogText().contains(code.substring(0, 4) + "-" + code.substring(4, 8)));
        // Once the stub marks the code used, the open detail page comes to show 已使用 without any
        // tap.
        backend.markUsed(code);
        AppHarness.waitUntil(() -> AppHarness.screenText(detail).contains("已使用"));
    }

    @Test
    public void drawAllTakesEveryGiftLeft() {
        Ui.tap(gifts, "全部领取");
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // Once every gift is drawn the 全部领取 button goes, and no row offers 免费领取.
        AppHarness.waitUntil(() -> !AppHarness.screenText(gifts).contains("全部领取"));
        assertFalse(AppHarness.screenText(gifts).contains("免费领取"));
        for (NewComerGift gift : giftsHeld()) {
            // Every gift the API lists has status "1" after drawing them all.
            assertEquals("1", gift.getGetStatus());
        }
    }

    @Test
    public void theDetailPageDrawsItsGift() {
        // Index 1 picks the second 详情, which is why the check below reads the gift at list
        // position 1.
        Ui.tap(gifts, "详情", 1);
        NewComerGiftDtlActivity detail = Ui.start(shadowOf(gifts).getNextStartedActivity());
        Ui.tap(detail, "立即领取");
        assertTrue(AppHarness.screenText(detail).contains("已领取"));
        // Drawing on the detail page shows 已领取 and the qr view straight away, without reopening
        // the page.
        assertTrue(detail.findViewById(R.id.qr).isShown());
        assertEquals("1", giftsHeld().get(1).getGetStatus());
    }
}
