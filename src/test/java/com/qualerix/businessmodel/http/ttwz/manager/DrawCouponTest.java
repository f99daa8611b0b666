/*
 * Drives the coupon draw flow through DrawCouponApiManager against a freshly started BackendStub
 * with a signed-in user. A draw returns an order id inside its JSON data text. Polling
 * getDrawCouponResult with the coupon and order ids reports 0 on the first poll and then 1 once
 * the draw has settled, or -1 after a cancel. The owned-coupon list from the user manager shows
 * the result. Each test starts its own backend, so the order of the tests does not matter.
 */
package com.qualerix.businessmodel.http.ttwz.manager;

import com.google.gson.JsonParser;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.entity.UserCouponInfo;
import com.qualerix.businessmodel.http.ttwz.entity.WZCoupon;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A draw is queued, its result is asked for until it settles, and what was won is owned. */
@RunWith(RobolectricTestRunner.class)
public class DrawCouponTest {

    /**
     * Draw responses carry their data as JSON text, so the order id is read by parsing that text
     * and taking its orderid field.
     */
    private static String orderId(TTWZResponse drawn) {
        return new JsonParser().parse(drawn.getData()).getAsJsonObject().get("orderid").getAsString();
    }

    /**
     * Reads the user's coupon list once and keeps only the ids, so membership checks do not depend
     * on the other coupon fields.
     */
    private static List<String> owned(AppComponent app) {
        List<String> ids = new ArrayList<>();
        for (UserCouponInfo coupon : app.getUserTtwzApiManager().getUserCouponList().blockingFirst()) {
            ids.add(coupon.getId());
        }
        return ids;
    }

    @Test
    public void aDrawnCouponAndADrawnPlaceShowInTheOwnedList() {
        AppHarness.startBackend();
        AppHarness.signIn("13800000002", "654321");
        AppComponent app = AppContext.getInstance().getAppComponent();
        DrawCouponApiManager draws = app.getDrawCouponApiManager();
        // The signed-in account starts with no coupons, so whatever is found later came from these
        // draws.
        assertEquals("[]", owned(app).toString());

        String order = orderId(draws.drawCoupon("c103", 1, "b12").blockingFirst());
        // The first poll reports 0, still pending, and the second reports 1, so the backend
        // settles a draw after one poll; reordering or dropping a poll changes the expected
        // statuses.
        assertEquals(0, draws.getDrawCouponResult("c103", order).blockingFirst().getStatus());
        assertEquals(1, draws.getDrawCouponResult("c103", order).blockingFirst().getStatus());

        // The place to draw is the first entry of the wz list that the shop manager returns for
        // merchant m1 and branch b11.
        WZCoupon place = app.getShopApiManager().getShopCoupon("m1", "b11", "wz").blockingFirst().getWz().get(0);
        order = orderId(draws.drawWZCoupon(place.getId(), 1, "b11", place.getValidDate()).blockingFirst());
        // The first poll's pending status is discarded; only the second one is checked.
        draws.getDrawCouponResult(place.getId(), order).blockingFirst();
        assertEquals(1, draws.getDrawCouponResult(place.getId(), order).blockingFirst().getStatus());

        assertTrue(owned(app).contains("c103"));
        assertTrue(owned(app).contains(place.getId()));
        // The place took the user's only 5折券.
        assertEquals(0, app.getUserTtwzApiManager().getHalfCouponList().blockingFirst().size());
    }

    @Test
    public void aCancelledDrawWinsNothing() {
        AppHarness.startBackend();
        AppHarness.signIn("13800000002", "654321");
        AppComponent app = AppContext.getInstance().getAppComponent();
        DrawCouponApiManager draws = app.getDrawCouponApiManager();

        String order = orderId(draws.drawCoupon("c101", 1, "b11").blockingFirst());
        draws.cancelDrawCoupon("c101", order).blockingFirst();
        // After a cancel, both polls report -1, so the order never reaches the settled state and
        // nothing is added.
        assertEquals(-1, draws.getDrawCouponResult("c101", order).blockingFirst().getStatus());
        assertEquals(-1, draws.getDrawCouponResult("c101", order).blockingFirst().getStatus());
        assertFalse(owned(app).contains("c101"));
    }
}
