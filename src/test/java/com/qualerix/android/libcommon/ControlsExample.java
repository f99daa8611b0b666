package com.qualerix.android.libcommon;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerix.android.libcommon.dialog.PasswordInputDialog;
import com.qualerix.android.libcommon.dialog.hintalertdialog.HintAlertDialog;
import com.qualerix.android.libcommon.dialog.numinputdialog.NumInputDialog;
import com.qualerix.android.libcommon.util.ByteUtils;
import com.qualerix.android.libcommon.widget.keyboard.KeyboardLoginView;
import com.qualerix.android.libcommon.widget.keyboard.KeyboardLoginView2;
import com.qualerix.android.libcommon.widget.keyboard.KeyboardNumInputView;
import com.qualerix.android.libcommon.widget.keyboard.KeyboardNumInputView2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * The library example (see README): shows each keyboard and dialog that the app itself does not
 * use in an activity, types on it, and prints what the input views and callbacks receive.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ControlsExample {

    /** Presses the keys with the given ids, as a finger would. */
    static void press(View keyboard, int... keys) {
        for (int key : keys) {
            keyboard.findViewById(key).performClick();
        }
    }

    /** Types digits on a text field from a hardware or soft keyboard. */
    static void type(View field, String digits) {
        for (char c : digits.toCharArray()) {
            int code = KeyEvent.KEYCODE_0 + (c - '0');
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(screen);

        // KeyboardLoginView: digits go into the text view it is given; submit goes to the listener.
        final TextView account = new TextView(activity);
        KeyboardLoginView login = new KeyboardLoginView(activity);
        login.setFocusedTextView(account);
        login.setOnKeyClickListener(new KeyboardLoginView.OnKeyClickListener() {
            @Override
            public void onSwitchCardRead() {
            }

            @Override
            public void onExit() {
            }

            @Override
            public void onSubmit() {
                System.out.println("KeyboardLoginView submit: " + account.getText());
            }
        });
        screen.addView(account);
        screen.addView(login);
        press(login, R.id.btn_keyboard_num_1, R.id.btn_keyboard_num_3, R.id.btn_keyboard_num_9, R.id.btn_keyboard_backspace,
                R.id.btn_keyboard_num_8, R.id.btn_input_submit);

        // KeyboardLoginView2: the same digits, with a submit and a come-back key.
        final TextView code = new TextView(activity);
        KeyboardLoginView2 login2 = new KeyboardLoginView2(activity);
        login2.setFocusedTextView(code);
        login2.showComeBackBtn();
        login2.setOnKeyClickListener(new KeyboardLoginView2.OnKeyClickListener() {
            @Override
            public void onSubmit() {
                System.out.println("KeyboardLoginView2 submit: " + code.getText());
            }

            @Override
            public void onComeBack() {
                System.out.println("KeyboardLoginView2 come back");
            }
        });
        screen.addView(code);
        screen.addView(login2);
        press(login2, R.id.btn_keyboard_num_2, R.id.btn_keyboard_num_0, R.id.btn_keyboard_num_5, R.id.btn_input_submit,
                R.id.btn_input_come_back);

        // KeyboardNumInputView2: an amount with two decimals at most and a maximum of 500.
        final TextView amount = new TextView(activity);
        KeyboardNumInputView2 amountKeys = new KeyboardNumInputView2(activity);
        amountKeys.setInputModel(KeyboardNumInputView2.INPUT_MODEL_DECIMAL_VALUE).setScale(2).setMaxInputDecimalValue(500)
                .setFocusedTextView(amount);
        amountKeys.setOnKeyClickListener(new KeyboardNumInputView2.OnKeyClickListener() {
            @Override
            public void onSubmit() {
                System.out.println("KeyboardNumInputView2 submit: " + amount.getText());
            }
        });
        screen.addView(amount);
        screen.addView(amountKeys);
        press(amountKeys, R.id.btn_keyboard_num_0, R.id.btn_keyboard_num_4, R.id.btn_keyboard_num_2, R.id.btn_keyboard_num_dot,
                R.id.btn_keyboard_num_5, R.id.btn_keyboard_num_7, R.id.btn_keyboard_num_1, R.id.btn_input_submit);

        // NumInputDialog: a keypad dialog; confirm hands the typed text to the listener.
        NumInputDialog numInput = new NumInputDialog(activity, "提现金额", "请输入金额", "", "元",
                KeyboardNumInputView.INPUT_MODEL_DECIMAL_VALUE);
        numInput.setNumInputListener(new NumInputDialog.NumInputListener() {
            @Override
            public void onConfirm(NumInputDialog dialog, CharSequence input) {
                System.out.println("NumInputDialog confirm: " + input);
                dialog.dismiss();
            }

            @Override
            public void onCancle(NumInputDialog dialog) {
                dialog.dismiss();
            }
        });
        numInput.show();
        View numKeys = numInput.findViewById(R.id.kb_num_input);
        press(numKeys, R.id.btn_keyboard_num_3, R.id.btn_keyboard_num_0, R.id.btn_keyboard_num_dot, R.id.btn_keyboard_num_5,
                R.id.btn_input_submit);

        // PasswordInputDialog: a row of boxes taking a 4-digit code; extra digits are not taken.
        PasswordInputDialog password = PasswordInputDialog.build(activity, activity.getSupportFragmentManager());
        password.show();
        idle();
        TextView piv = password.getView().findViewById(R.id.piv);
        type(piv, "123456");
        System.out.println("PasswordInputDialog code: " + piv.getText());
        password.dismiss();
        idle();

        // HintAlertDialog: a title, a text and two buttons, each reporting to its listener.
        HintAlertDialog hint = HintAlertDialog.build(activity, activity.getSupportFragmentManager())
                .setTitleText("提示").setContentText("确定要退出吗？").changeAlertType(HintAlertDialog.TYPE_WARNING)
                .setConfirmClickListener(new HintAlertDialog.OnHintAlertListener() {
                    @Override
                    public void onClick(HintAlertDialog dialog) {
                        System.out.println("HintAlertDialog confirm");
                        dialog.dismiss();
                    }
                });
        hint.show();
        idle();
        hint.getView().findViewById(R.id.confirm_button).performClick();
        idle();

        // ByteUtils: hex text and bytes, and numbers as bytes in either order.
        byte[] bytes = ByteUtils.hexStr2Bytes("0A1B2C");
        System.out.println("ByteUtils hex: " + ByteUtils.byte2HexStr(bytes) + " inverted " + ByteUtils.byte2HexStrInverted(bytes)
                + ", 4660 as bytes " + ByteUtils.byte2HexStr(ByteUtils.long2Bytes(2, 4660))
                + " and back " + ByteUtils.htoLbyteArray2Long(ByteUtils.long2Bytes(2, 4660)));
    }
}
