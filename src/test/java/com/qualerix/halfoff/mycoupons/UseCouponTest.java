/*
 * Tests of the detail page of the cash coupon "满50元可用", which openCashCoupon opens from the owned
 * list of the coupon tab. They cover showing the coupon's code and the bill after the shop uses
 * it, and the dialog of applicable branches with its call button. A third test checks that a
 * coupon used in the meantime gets no new code.
 */
package com.qualerix.halfoff.mycoupons;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.qualerix.backendstub.BackendStub;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.couponpage.UserCouponDtlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UseCouponTest {

    private static UserCouponDtlActivity openCashCoupon() {
        FragmentActivity main = Screens.mainTab("13800000001", "123456", 1);
        RecyclerView owned = Screens.ownedList(main);
        // Tapping rl_left of the row opens the detail page, while rl_qr, as in CouponPageTest,
        // shows the code dialog instead.
        Screens.tap(Screens.row(owned, "满50元可用"), R.id.rl_left);
        return Screens.next(main, UserCouponDtlActivity.class);
    }

    @Test
    public void theCouponsCodeIsShownAndTheShopsUseEndsInTheBill() {
        BackendStub backend = AppHarness.startBackend();
        UserCouponDtlActivity detail = openCashCoupon();
        String shown = Screens.text(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("半价小馆") && shown.contains("-满¥50可用") && shown.contains("适用门店(2个)"));

        Screens.tap(detail.getWindow().getDecorView(), R.id.qr);
        String code = backend.lastCouponCode();
        // Only the first four characters of the code and the hyphen are matched, so the check
        // needs a code of at least four characters.
        Screens.dialogWith("优惠码：" + code.substring(0, 4) + "-");
        // A bill of 120 with 20 excluded shows ¥120, the ¥20 excluded, -¥10 and ¥110 paid, since
        // 120 − 10 = 110.
        backend.markUsed(code, 120, 20);

        String bill = Screens.dialogFragmentText(detail, "VerifyCouponSuccessDialog");
        assertTrue(bill, bill.contains("¥120") && bill.contains("其中¥20不可参与优惠") && bill.contains("-¥10") && bill.contains("¥110"));
        Screens.tap(Screens.dialogFragmentView(detail, "VerifyCouponSuccessDialog"), R.id.tv_confirm);
        // Confirming the success dialog is expected to finish the detail page itself.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theApplicableShopsDialogListsTheBranchesAndDialsOne() {
        AppHarness.startBackend();
        UserCouponDtlActivity detail = openCashCoupon();

        Screens.tap(detail.getWindow().getDecorView(), R.id.ll_applyStore);
        Dialog shops = Screens.dialogWith("全部适用门店(2个)");
        RecyclerView list = Screens.list(shops.getWindow().getDecorView(), R.id.rcl_shops);
        View first = Screens.row(list, "半价小馆(福田店)");
        // The 福田 row was laid out by Screens.row at a width of 1080, and its height must stay
        // within the x113 dimension converted to pixels.
        assertTrue(first.getHeight() <= detail.getResources().getDimensionPixelSize(R.dimen.x113));
        Screens.tap(Screens.row(list, "半价小馆(南山店)"), R.id.btn_call);

        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0755-26000001", dial.getDataString());
        // Tapping call both starts the dialer and closes the branch dialog.
        assertFalse(shops.isShowing());
    }

    @Test
    public void aCouponUsedMeanwhileGetsNoNewCode() {
        BackendStub backend = AppHarness.startBackend();
        UserCouponDtlActivity detail = openCashCoupon();
        Screens.tap(detail.getWindow().getDecorView(), R.id.qr);
        // The code dialog is dismissed before the coupon is marked used, so the second tap on qr
        // reaches the page and not the dialog.
        Screens.dialogWith("优惠码").dismiss();
        backend.markUsed(backend.lastCouponCode());

        Screens.tap(detail.getWindow().getDecorView(), R.id.qr);
        // String.valueOf turns a null toast text into "null", so the wait keeps polling instead of
        // failing with a NullPointerException before the toast appears.
        AppHarness.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("优惠券已使用"));
    }
}
