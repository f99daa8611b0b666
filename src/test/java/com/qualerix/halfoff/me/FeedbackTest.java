/*
 * Drives the help and feedback page of a signed-in user through Robolectric: fields are filled
 * with Screens.type, the submit button is tapped, and each test checks the latest toast, whether
 * the page closed and what the backend stub recorded. Each test starts the stub before open(),
 * because open() signs in against it and the submissions land in it.
 */
package com.qualerix.halfoff.me;

import android.app.Activity;

import com.qualerix.backendstub.BackendStub;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.helpandfeedback.activity.HelpAndFeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static com.qualerix.halfoff.me.Screens.tap;
import static com.qualerix.halfoff.me.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void feedbackReachesTheServerAndClosesThePage() {
        BackendStub backend = AppHarness.startBackend();
        HelpAndFeedbackActivity help = open();
        type(help, R.id.et_edit_phone_number, "13800000001");
        type(help, R.id.et_feedback_input, "希望能多些火锅店");
        // tap waits past the double-tap guard and then settles the looper, so the toast and the
        // stub's record are already there when the assertions run.
        tap(help.findViewById(R.id.btn_submit));

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // isFinishing is true only because the page closes itself after a successful submit.
        assertTrue(help.isFinishing());
        // The stub keeps each submission as a map of its form fields; a size of one shows the
        // button sent exactly one request.
        List<Map<String, String>> received = backend.feedback();
        assertEquals(1, received.size());
        assertEquals("u1", received.get(0).get("uid"));
        assertEquals("希望能多些火锅店", received.get(0).get("content"));
        assertEquals("13800000001", received.get(0).get("phone"));
    }

    @Test
    public void feedbackNeedsTextAndTakesOnlyAMobileNumberIfAny() {
        BackendStub backend = AppHarness.startBackend();
        HelpAndFeedbackActivity help = open();
        // With both fields empty, the content check comes first and its toast is the one shown.
        tap(help.findViewById(R.id.btn_submit));
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());

        type(help, R.id.et_feedback_input, "页面打不开");
        // Ten digits fail on length before the number's form is looked at.
        type(help, R.id.et_edit_phone_number, "1380000000");
        tap(help.findViewById(R.id.btn_submit));
        assertEquals("联系电话长度不正确", ShadowToast.getTextOfLatestToast());
        // Eleven digits pass the length check but still fail the mobile-number check, so a
        // separate toast is shown.
        type(help, R.id.et_edit_phone_number, "23800000000");
        tap(help.findViewById(R.id.btn_submit));
        assertEquals("联系电话输入有误", ShadowToast.getTextOfLatestToast());
        assertFalse(help.isFinishing());
        // None of the three refused submits reached the stub, and the page stayed open.
        assertEquals(0, backend.feedback().size());

        // An empty phone is allowed: the submit goes through and the stub stores "" as the phone,
        // which is the only entry, hence get(0).
        type(help, R.id.et_edit_phone_number, "");
        tap(help.findViewById(R.id.btn_submit));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", backend.feedback().get(0).get("phone"));
    }

    /**
     * Reaches the page the way a user does: sign in, switch to the me tab, tap the help entry,
     * then start the activity that tap asked for.
     */
    private static HelpAndFeedbackActivity open() {
        Activity main = Screens.launchSignedIn("13800000001", "123456");
        Screens.openMeTab(main);
        tap(main.findViewById(R.id.ser_help));
        return Screens.follow(main, HelpAndFeedbackActivity.class);
    }
}
