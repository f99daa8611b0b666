/*
 * Checks the shop list page in both of its uses: the collected shops reached from the me tab, and
 * the subscribed shops reached from the message centre. Each test opens the list, opens or selects
 * rows, deletes through the confirm dialog and then asks the API manager for the list directly, so
 * the server's state is checked as well as the screen. The row helper reads the visible children
 * of the list's RecyclerView.
 */
package com.qualerix.halfoff.me;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.qualerix.android.libcommon.widget.commonrefresh.SwipeRefreshRecyclerView;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.mepage.activity.ShopSubscribeNotifyActivity;
import com.qualerix.halfoff.ui.newspage.activity.MsgCenterActivity;
import com.qualerix.halfoff.ui.shop.activity.ShopDtlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.qualerix.halfoff.me.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionsTest {

    @Test
    public void collectedShopsAreListedOpenedAndCancelled() {
        AppHarness.startBackend();
        Activity main = Screens.launchSignedIn("13800000001", "123456");
        Screens.openMeTab(main);
        tap(main.findViewById(R.id.entrance_collection));
        ShopSubscribeNotifyActivity shops = Screens.follow(main, ShopSubscribeNotifyActivity.class);
        Screens.waitForText(shops, "半价小馆(南山店)");
        String screen = AppHarness.screenText(shops);
        assertTrue(screen, screen.contains("我的收藏") && screen.contains("[美食]") && screen.contains("¥68/人"));

        // Outside edit mode, a tap on a row asks for the shop detail page and passes the shop's
        // branchId in the intent.
        tap(row(shops, 0));
        Intent detail = shadowOf(shops).getNextStartedActivity();
        assertEquals(ShopDtlActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("b11", detail.getStringExtra("branchId"));

        // In edit mode a row tap selects the row instead of opening it, and delete asks for
        // confirmation.
        tap(shops.findViewById(R.id.btn_edit));
        tap(row(shops, 0));
        tap(shops.findViewById(R.id.btn_del));
        Screens.confirmDialog(shops);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHarness.screenText(shops).contains("暂无订阅的店铺"));
        // Page 1 with size 10 from the API is empty, so the cancel reached the server, not just
        // the screen.
        assertEquals(0, api().getSubscribeShopList(1, 10).blockingFirst().size());
    }

    @Test
    public void subscribedShopsAreReachedFromTheMessagesAndSeveralCancelledAtOnce() {
        AppHarness.startBackend();
        AppHarness.signIn("13800000001", "123456");
        // Registers shop b12 with the stub before the app starts, so the subscribed list has it to
        // show.
        api().notifymch("b12", 1).blockingFirst();
        Activity main = Screens.launch();
        Screens.openMeTab(main);
        tap(main.findViewById(R.id.msg_container));
        MsgCenterActivity msgs = Screens.follow(main, MsgCenterActivity.class);
        // The same activity reached from the messages shows its subscribed-shops title instead of
        // the collection title.
        tap(msgs.findViewById(R.id.ll_subscribe_shop_list));
        ShopSubscribeNotifyActivity shops = Screens.follow(msgs, ShopSubscribeNotifyActivity.class);
        Screens.waitForText(shops, "半价小馆(福田店)");
        assertTrue(AppHarness.screenText(shops).contains("已订阅店铺"));

        tap(shops.findViewById(R.id.btn_edit));
        // Delete with nothing selected only shows a toast; no dialog is put up.
        tap(shops.findViewById(R.id.btn_del));
        assertEquals("没有选中的店铺", ShadowToast.getTextOfLatestToast());

        // Two selected rows are removed by one confirmation, leaving the list empty on screen and
        // on the server.
        tap(row(shops, 0));
        tap(row(shops, 1));
        tap(shops.findViewById(R.id.btn_del));
        Screens.confirmDialog(shops);
        assertEquals("关闭成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHarness.screenText(shops).contains("暂无通知"));
        assertEquals(0, api().getNotifyShopList(1, 10).blockingFirst().size());
    }

    /**
     * Returns the RecyclerView child at index, that is, a row currently laid out on screen.
     */
    private static android.view.View row(Activity shops, int index) {
        RecyclerView list = ((SwipeRefreshRecyclerView) shops.findViewById(R.id.rcl_swipe_shop)).getScrollView();
        return list.getChildAt(index);
    }

    private static UserTTWZApiManager api() {
        return AppContext.getInstance().getAppComponent().getUserTtwzApiManager();
    }
}
