/*
 * Tests of the invalid-coupon screen, opened from the owned coupon list, with its "used" and
 * "expire" tabs and the detail page of an expired coupon. open signs in and follows the owned
 * list's link to the screen. tab and list then locate each tab's fragment and the RecyclerView
 * inside its SwipeRefreshRecyclerView. The second test uses another account to check the message
 * of an empty expired tab.
 */
package com.qualerix.halfoff.mycoupons;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.qualerix.android.libcommon.widget.commonrefresh.SwipeRefreshRecyclerView;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.couponloseefficacy.activity.CouponLoseEfficacyActivity;
import com.qualerix.halfoff.ui.couponloseefficacy.activity.InvalidCouponDtlActivity;
import com.qualerix.halfoff.ui.couponloseefficacy.fragment.InvalidCouponFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InvalidCouponTest {

    private static CouponLoseEfficacyActivity open(String phone, String pwd) {
        FragmentActivity main = Screens.mainTab(phone, pwd, 1);
        RecyclerView owned = Screens.ownedList(main);
        // The row holding "查看失效券" is waited for first, so open returns only after the owned list
        // has loaded.
        Screens.tap(Screens.row(owned, "查看失效券"), R.id.btn_check_lose_efficacy);
        return Screens.next(main, CouponLoseEfficacyActivity.class);
    }

    /** The tab's page: "used" or "expire". */
    private static View tab(CouponLoseEfficacyActivity activity, String type) {
        // Tabs are told apart by InvalidCouponFragment.getType, not by position, so the order of
        // the tabs does not matter; an unknown type fails with AssertionError.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof InvalidCouponFragment && type.equals(((InvalidCouponFragment) f).getType())) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + type);
    }

    private static RecyclerView list(View tab) {
        // The RecyclerView sits inside the library's refresh widget and is reached through
        // getScrollView.
        return ((SwipeRefreshRecyclerView) tab.findViewById(R.id.swipeRefresh)).getScrollView();
    }

    @Test
    public void usedAndExpiredCouponsHaveTheirTabsAndAnExpiredOneShowsItsDetail() {
        AppHarness.startBackend();
        CouponLoseEfficacyActivity invalid = open("13800000001", "123456");
        Screens.row(list(tab(invalid, "used")), "茶语时光(海岸城店)");

        // Tapping the label that shows exactly "已过期" switches to the expired tab before its list
        // is searched.
        Screens.tapText(invalid.getWindow().getDecorView(), "已过期");
        Screens.tap(Screens.row(list(tab(invalid, "expire")), "无门槛"), R.id.ll_left);
        InvalidCouponDtlActivity detail = Screens.next(invalid, InvalidCouponDtlActivity.class);
        View screen = detail.getWindow().getDecorView();
        // The detail loads its branches after it opens, so the test waits for the branch count
        // before tapping.
        AppHarness.waitUntil(() -> Screens.text(screen).contains("适用门店(2个)"));
        // The text is read only after ll_see_more is tapped; the assertion below expects the rule
        // text "无门槛立减5元" among it.
        Screens.tap(screen, R.id.ll_see_more);
        String shown = Screens.text(screen);
        assertTrue(shown, shown.contains("¥5") && shown.contains("-无门槛") && shown.contains("无门槛立减5元"));
    }

    @Test
    public void aUserWithNothingExpiredIsToldSo() {
        AppHarness.startBackend();
        CouponLoseEfficacyActivity invalid = open("13800000002", "654321");
        Screens.tapText(invalid.getWindow().getDecorView(), "已过期");
        View expired = tab(invalid, "expire");
        // The empty tab gives no row to wait for, so the test polls the tab's text for the message
        // instead.
        AppHarness.waitUntil(() -> Screens.text(expired).contains("没有过期的券，可以尝试使用券"));
    }
}
