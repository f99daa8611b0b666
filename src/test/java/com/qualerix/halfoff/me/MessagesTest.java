/*
 * Follows unread messages from the service that counts them, through the home and me marks, into
 * the message list where they are read, cleared and their notices switched off; a second test
 * checks the switch when the server is down. Because the paused choreographer stops frames from
 * drawing on their own, every wait moves the clock on through Screens.framesUntil or settle.
 * Server-side counts are read back through the API manager and compared with the screen.
 */
package com.qualerix.halfoff.me;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.qualerix.android.libcommon.widget.SwitchButton;
import com.qualerix.android.libcommon.widget.commonrefresh.SwipeRefreshRecyclerView;
import com.qualerix.backendstub.BackendStub;
import com.qualerix.businessmodel.http.ttwz.entity.UserInfo;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.service.TtwzMsgService;
import com.qualerix.halfoff.ui.mainpage.activity.MainActivity;
import com.qualerix.halfoff.ui.newspage.activity.MsgCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import static com.qualerix.halfoff.me.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void messagesAreListedReadClearedAndTheirNoticesSwitchedOff() {
        AppHarness.startBackend();
        MainActivity main = (MainActivity) Screens.launchSignedIn("13800000001", "123456");
        // The home mark is hidden until the unread-count service has run.
        assertFalse(homeUnreadTagShown(main));
        // The home page's mark pulses without end (under Robolectric even once it is cancelled,
        // as the pulse is a set of repeating animations). From here on frames are drawn only as
        // the test moves the clock on, or idling the main looper would never finish.
        ShadowChoreographer.setPaused(true);
        // The home page only asks for the service; Robolectric does not run it, so the test runs
        // it here.
        runMsgService();
        Screens.framesUntil(() -> homeUnreadTagShown(main));
        ((ViewGroup) main.findViewById(R.id.ll_main_tab_bar)).getChildAt(3).performClick();
        Screens.framesUntil(() -> Screens.shown(main, R.id.iv_unread_tag_static));

        tap(main.findViewById(R.id.msg_container));
        MsgCenterActivity msgs = Screens.follow(main, MsgCenterActivity.class);
        // The list loads asynchronously, so the test waits for the first row's tag text before
        // reading the screen.
        Screens.waitForText(msgs, "[优惠通知]");
        String screen = AppHarness.screenText(msgs);
        assertTrue(screen, screen.contains("[优惠通知]") && screen.contains("您关注的半价小馆(南山店)上新了5折名额"));
        assertTrue(screen.contains("[分享通知]") && screen.contains("欢迎使用半价券，新人礼包已发放"));
        assertTrue("shown as unread", Screens.shown(msgs, R.id.tv_news_unread));

        // Listing them leaves them unread; a tapped one is read, and once both are, the me page's
        // mark is gone when it is shown again.
        assertEquals(2, userInfo().getMsgunreaded());
        // getScrollView gives the inner RecyclerView; its children are the rows on screen, in list
        // order.
        RecyclerView rows = ((SwipeRefreshRecyclerView) msgs.findViewById(R.id.rv_msg)).getScrollView();
        // Tapping a row marks only that message read: row 1 keeps its tag and the server count
        // drops from 2 to 1.
        tap(rows.getChildAt(0));
        Screens.framesUntil(() -> !rows.getChildAt(0).findViewById(R.id.tv_news_unread).isShown());
        assertTrue(rows.getChildAt(1).findViewById(R.id.tv_news_unread).isShown());
        assertEquals(1, userInfo().getMsgunreaded());
        tap(rows.getChildAt(1));
        Screens.framesUntil(() -> !rows.getChildAt(1).findViewById(R.id.tv_news_unread).isShown());
        // Going to home and back reloads the me page, whose mark must now be gone.
        Screens.openHomeTab(main);
        Screens.openMeTab(main);
        Screens.waitForText(main, "小半");
        assertFalse(Screens.shown(main, R.id.iv_unread_tag_static));

        // Lets delayed posts run and time pass before the switch is tapped.
        Screens.passTime(500);
        // Turning the switch off is confirmed by a toast and stored on the server as notify 0.
        tap(msgs.findViewById(R.id.sb_notify));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, userInfo().getNotify());

        // Clearing shows the empty text, disables the clear button and brings the unread count to
        // 0.
        tap(msgs.findViewById(R.id.btn_clear_msg));
        assertEquals("请求清空成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHarness.screenText(msgs).contains("您还没有新的消息哦！"));
        assertFalse(msgs.findViewById(R.id.btn_clear_msg).isEnabled());
        assertEquals(0, userInfo().getMsgunreaded());
    }

    @Test
    public void theNoticeSwitchGoesBackWhenTheServerCannotBeReached() {
        BackendStub backend = AppHarness.startBackend();
        Activity main = Screens.launchSignedIn("13800000001", "123456");
        Screens.openMeTab(main);
        tap(main.findViewById(R.id.msg_container));
        MsgCenterActivity msgs = Screens.follow(main, MsgCenterActivity.class);
        final SwitchButton notify = msgs.findViewById(R.id.sb_notify);
        assertTrue(notify.isChecked());

        // With the stub stopped the switch request fails, so the switch turns back on and the
        // stored notify stays 1.
        backend.stop();
        Screens.passTime(500);
        tap(notify);
        Screens.framesUntil(notify::isChecked);
        assertEquals(1, AppContext.getInstance().getAppComponent().getTtwzUserPreference().getNotify());
    }

    /** Runs the unread-count service the home page asked for, as Android would. */
    private static void runMsgService() {
        // Drains every started-service request and keeps the last one, the most recent thing the
        // home page asked for.
        Intent asked = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            asked = i;
        }
        assertNotNull("the home page asked for the unread count", asked);
        assertEquals(TtwzMsgService.ACTION_UPDATE_NOT_READ_MSG_COUNT, asked.getAction());
        // Creates the service with that intent and delivers it with flags 0 and start id 1, as the
        // system would.
        Robolectric.buildService(TtwzMsgService.class, asked).create().startCommand(0, 1);
    }

    private static boolean homeUnreadTagShown(MainActivity main) {
        // The home fragment is found by its tag "home", and its own copy of the unread mark is the
        // one checked.
        View home = main.getSupportFragmentManager().findFragmentByTag("home").getView();
        return home.findViewById(R.id.iv_unread_tag_static).getVisibility() == View.VISIBLE;
    }

    private static UserInfo userInfo() {
        // blockingFirst waits for the first user info the API manager emits, so the counts come
        // from the server.
        return AppContext.getInstance().getAppComponent().getUserTtwzApiManager().getUserInfo().blockingFirst();
    }
}
