/*
 * Drives each keyboard view and dialog from a caller's side under Robolectric, pressing keys by id
 * or sending key events with the helpers shared from ControlsExample, then checks what landed in a
 * TextView and which callbacks fired. Listener calls are recorded as short strings in heard and
 * compared through its toString, so both their order and their content are asserted. setUp gives
 * every test a fresh activity and input field. The fragment dialogs need idle() after show and
 * dismiss so the main looper runs the pending fragment transaction before their view or state is
 * read.
 */
package com.qualerix.android.libcommon;

import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.qualerix.android.libcommon.dialog.PasswordInputDialog;
import com.qualerix.android.libcommon.dialog.hintalertdialog.HintAlertDialog;
import com.qualerix.android.libcommon.dialog.numinputdialog.NumInputDialog;
import com.qualerix.android.libcommon.widget.keyboard.KeyboardLoginView;
import com.qualerix.android.libcommon.widget.keyboard.KeyboardLoginView2;
import com.qualerix.android.libcommon.widget.keyboard.KeyboardNumInputView;
import com.qualerix.android.libcommon.widget.keyboard.KeyboardNumInputView2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.qualerix.android.libcommon.ControlsExample.idle;
import static com.qualerix.android.libcommon.ControlsExample.press;
import static com.qualerix.android.libcommon.ControlsExample.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** libcommon's keyboards and dialogs, driven as a caller's screen would drive them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ControlsTest {

    private FragmentActivity activity;
    private TextView input;
    /**
     * Collects listener calls in the order they fire; JUnit makes a new instance for each test, so
     * it starts empty every time.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() brings the activity to the resumed state, which the fragment dialogs need so
        // that their show can be committed.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        input = new TextView(activity);
    }

    @Test
    public void keyboardLoginViewTypesIntoItsInputAndReportsSubmit() {
        KeyboardLoginView keys = new KeyboardLoginView(activity);
        keys.setFocusedTextView(input);
        keys.setOnKeyClickListener(new KeyboardLoginView.OnKeyClickListener() {
            @Override
            public void onSwitchCardRead() {
                heard.add("card");
            }

            @Override
            public void onExit() {
                heard.add("exit");
            }

            @Override
            public void onSubmit() {
                heard.add("submit " + input.getText());
            }
        });
        activity.setContentView(keys);

        // Trace: 7 then clear empties the field, 1 2 3 gives "123", backspace drops the 3, and 0
        // makes "120". Submit then reads that text and exit is reported; onSwitchCardRead is never
        // triggered, so "card" must not appear.
        press(keys, R.id.btn_keyboard_num_7, R.id.btn_keyboard_clear, R.id.btn_keyboard_num_1, R.id.btn_keyboard_num_2,
                R.id.btn_keyboard_num_3, R.id.btn_keyboard_backspace, R.id.btn_keyboard_num_0, R.id.btn_input_submit,
                R.id.btn_keyboard_exit);
        assertEquals("[submit 120, exit]", heard.toString());
    }

    @Test
    public void keyboardLoginView2TypesIntoItsInputAndComesBack() {
        KeyboardLoginView2 keys = new KeyboardLoginView2(activity);
        keys.setFocusedTextView(input);
        keys.setOnKeyClickListener(new KeyboardLoginView2.OnKeyClickListener() {
            @Override
            public void onSubmit() {
                heard.add("submit " + input.getText());
            }

            @Override
            public void onComeBack() {
                heard.add("back");
            }
        });
        activity.setContentView(keys);
        // Called after the view is attached; the assertion below confirms the come-back key is
        // made visible.
        keys.showComeBackBtn();

        assertEquals(View.VISIBLE, keys.findViewById(R.id.btn_input_come_back).getVisibility());
        press(keys, R.id.btn_keyboard_num_4, R.id.btn_keyboard_num_0, R.id.btn_keyboard_num_9, R.id.btn_input_submit,
                R.id.btn_input_come_back);
        assertEquals("[submit 409, back]", heard.toString());
    }

    @Test
    public void keyboardNumInputView2KeepsAnAmountWithinScaleAndMaximum() {
        KeyboardNumInputView2 keys = new KeyboardNumInputView2(activity);
        keys.setScale(2).setMaxInputDecimalValue(100).setFocusedTextView(input);
        activity.setContentView(keys);

        // Trace: the leading 0 is replaced by 9, the second dot is ignored, and the third 5 is
        // refused because the scale is 2, leaving "9.55". No setInputModel call precedes this, so
        // the default model already takes a decimal point.
        press(keys, R.id.btn_keyboard_num_0, R.id.btn_keyboard_num_9, R.id.btn_keyboard_num_dot, R.id.btn_keyboard_num_dot,
                R.id.btn_keyboard_num_5, R.id.btn_keyboard_num_5, R.id.btn_keyboard_num_5);
        assertEquals("9.55", input.getText().toString());

        // Text is set directly to sit next to the maximum: a further 9 would make 999, above 100,
        // so the key is refused.
        input.setText("99");
        press(keys, R.id.btn_keyboard_num_9);
        assertEquals("99", input.getText().toString());

        input.setText("");
        // In the whole-number model the dot key has no effect, so 3, dot, 2 gives "32".
        keys.setInputModel(KeyboardNumInputView2.INPUT_MODEL_NUM_VALUE);
        press(keys, R.id.btn_keyboard_num_3, R.id.btn_keyboard_num_dot, R.id.btn_keyboard_num_2);
        assertEquals("32", input.getText().toString());
    }

    @Test
    public void numInputDialogHandsWhatWasTypedToItsListener() {
        NumInputDialog dialog = new NumInputDialog(activity, "提现金额", "请输入金额", "", "元",
                KeyboardNumInputView.INPUT_MODEL_DECIMAL_VALUE);
        dialog.setNumInputListener(new NumInputDialog.NumInputListener() {
            @Override
            public void onConfirm(NumInputDialog d, CharSequence typed) {
                heard.add("confirm " + typed);
            }

            @Override
            public void onCancle(NumInputDialog d) {
                heard.add("cancel");
                d.dismiss();
            }
        });
        dialog.show();
        // The keypad is looked up through the dialog only after show, once its content view
        // exists.
        View keys = dialog.findViewById(R.id.kb_num_input);

        assertEquals("提现金额", ((TextView) dialog.findViewById(R.id.tv_action)).getText().toString());
        // 1, 2, dot, 5 builds "12.5", which submit hands to onConfirm; the exit key maps to
        // onCancle. Only the cancel path dismisses, so the closed dialog checked below comes from
        // that path.
        press(keys, R.id.btn_keyboard_num_1, R.id.btn_keyboard_num_2, R.id.btn_keyboard_num_dot, R.id.btn_keyboard_num_5,
                R.id.btn_input_submit, R.id.btn_keyboard_exit);
        assertEquals("[confirm 12.5, cancel]", heard.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void passwordInputDialogTakesAFourDigitCodeAndNoMore() {
        PasswordInputDialog dialog = PasswordInputDialog.build(activity, activity.getSupportFragmentManager());
        dialog.show();
        // Without running the looper the fragment is not yet added and getView would return null.
        idle();
        assertTrue(dialog.isShowing());

        TextView code = dialog.getView().findViewById(R.id.piv);
        // Sends a key down and key up for each digit; once four digits are in, the next one is
        // refused, as the two assertions show.
        type(code, "2468");
        assertEquals("2468", code.getText().toString());
        type(code, "1");
        assertEquals("2468", code.getText().toString());

        dialog.dismiss();
        idle();
        // After dismiss and idle the fragment is removed from the manager.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void hintAlertDialogReportsConfirmAndClosesOnCancel() {
        HintAlertDialog dialog = HintAlertDialog.build(activity, activity.getSupportFragmentManager())
                .setTitleText("提示").setContentText("确定要退出吗？").changeAlertType(HintAlertDialog.TYPE_WARNING)
                .setConfirmClickListener(new HintAlertDialog.OnHintAlertListener() {
                    @Override
                    public void onClick(HintAlertDialog d) {
                        heard.add("confirm");
                    }
                });
        dialog.show();
        idle();
        View view = dialog.getView();

        assertEquals("确定要退出吗？", ((TextView) view.findViewById(R.id.content_text)).getText().toString());
        // The confirm listener does not dismiss, so the dialog must still be showing afterwards.
        view.findViewById(R.id.confirm_button).performClick();
        assertEquals("[confirm]", heard.toString());
        assertTrue(dialog.isShowing());

        view.findViewById(R.id.cancel_button).performClick();
        // The looper is advanced by one second before checking, so any delayed close posted by the
        // cancel button has time to run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
    }
}
