/*
 * Provides a numeric keypad variant, inflated from keyboard_login_2, that appends digits to the
 * TextView set through setFocusedTextView and reports submit and come-back presses to an
 * OnKeyClickListener. The constructor wires the ten digit buttons, submit and back to this view's
 * onClick, which dispatches by view id. showComeBackBtn makes the back button visible and relabels
 * and resizes submit to sit beside it.
 */
package com.qualerix.android.libcommon.widget.keyboard;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerix.android.libcommon.R;

/**
 * Acts as the listener for its own buttons, so a single onClick dispatches every press by id.
 */
public class KeyboardLoginView2 extends LinearLayout implements View.OnClickListener {

    private Button btnKeyboardNum1;
    private Button btnKeyboardNum2;
    private Button btnKeyboardNum3;
    private Button btnKeyboardNum4;
    private Button btnKeyboardNum5;
    private Button btnKeyboardNum6;
    private Button btnKeyboardNum7;
    private Button btnKeyboardNum8;
    private Button btnKeyboardNum9;
    private Button btnKeyboardNum0;
    private Button btnInputSubmit;
    private Button btnInputBack;

    /**
     * Null until the host sets it; digit keys are ignored while it is null.
     */
    private TextView focusedTextView;

    private OnKeyClickListener onKeyClickListener;

    public KeyboardLoginView2(Context context) {
        this(context, null);
    }

    public KeyboardLoginView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // attachToRoot true places the layout's buttons inside this view so the lookups below can
        // find them.
        LayoutInflater.from(context).inflate(R.layout.keyboard_login_2, this, true);

        btnKeyboardNum1 = findViewById(R.id.btn_keyboard_num_1);
        btnKeyboardNum2 = findViewById(R.id.btn_keyboard_num_2);
        btnKeyboardNum3 = findViewById(R.id.btn_keyboard_num_3);
        btnKeyboardNum4 = findViewById(R.id.btn_keyboard_num_4);
        btnKeyboardNum5 = findViewById(R.id.btn_keyboard_num_5);
        btnKeyboardNum6 = findViewById(R.id.btn_keyboard_num_6);
        btnKeyboardNum7 = findViewById(R.id.btn_keyboard_num_7);
        btnKeyboardNum8 = findViewById(R.id.btn_keyboard_num_8);
        btnKeyboardNum9 = findViewById(R.id.btn_keyboard_num_9);
        btnKeyboardNum0 = findViewById(R.id.btn_keyboard_num_0);
        btnInputSubmit = findViewById(R.id.btn_input_submit);
        btnInputBack = findViewById(R.id.btn_input_come_back);

        // Each button registered here needs a matching branch in onClick, or its presses are
        // silently dropped.
        btnKeyboardNum1.setOnClickListener(this);
        btnKeyboardNum2.setOnClickListener(this);
        btnKeyboardNum3.setOnClickListener(this);
        btnKeyboardNum4.setOnClickListener(this);
        btnKeyboardNum5.setOnClickListener(this);
        btnKeyboardNum6.setOnClickListener(this);
        btnKeyboardNum7.setOnClickListener(this);
        btnKeyboardNum8.setOnClickListener(this);
        btnKeyboardNum9.setOnClickListener(this);
        btnKeyboardNum0.setOnClickListener(this);
        btnInputSubmit.setOnClickListener(this);
        btnInputBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_keyboard_num_1) {
            inputByKeyInternal("1");
        } else if (id == R.id.btn_keyboard_num_2) {
            inputByKeyInternal("2");
        } else if (id == R.id.btn_keyboard_num_3) {
            inputByKeyInternal("3");
        } else if (id == R.id.btn_keyboard_num_4) {
            inputByKeyInternal("4");
        } else if (id == R.id.btn_keyboard_num_5) {
            inputByKeyInternal("5");
        } else if (id == R.id.btn_keyboard_num_6) {
            inputByKeyInternal("6");
        } else if (id == R.id.btn_keyboard_num_7) {
            inputByKeyInternal("7");
        } else if (id == R.id.btn_keyboard_num_8) {
            inputByKeyInternal("8");
        } else if (id == R.id.btn_keyboard_num_9) {
            inputByKeyInternal("9");
        } else if (id == R.id.btn_keyboard_num_0) {
            inputByKeyInternal("0");
        } else if (id == R.id.btn_keyboard_backspace) {
            backspaceByKeyInternal();
        } else if (id == R.id.btn_keyboard_clear) {
            clearByKeyInternal();
        } else if (id == R.id.btn_input_submit) {
            if (onKeyClickListener != null) {
                onKeyClickListener.onSubmit();
            }
        } else if (id == R.id.btn_input_come_back) {
            if (onKeyClickListener != null) {
                onKeyClickListener.onComeBack();
            }
        }
    }

    /**
     * Appends at the end, e.g. "40" with key "7" gives "407"; this method sets no length limit,
     * and the rebuilt String carries no styling spans.
     */
    private void inputByKeyInternal(String key) {
        if (focusedTextView != null) {
            String currentText = focusedTextView.getText().toString();
            CharSequence newText = currentText + key;
            focusedTextView.setText(newText);
        }
    }

    /**
     * Drops the last character, e.g. "407" becomes "40"; empty text fails the length check and is
     * left as it is.
     */
    private void backspaceByKeyInternal() {
        if (focusedTextView != null) {
            CharSequence currentText = focusedTextView.getText();
            int currentLength = currentText.length();
            if (currentLength >= 1) {
                CharSequence newText = currentText.subSequence(0, currentLength - 1);
                focusedTextView.setText(newText);
            }
        }
    }

    private void clearByKeyInternal() {
        if (focusedTextView != null) {
            focusedTextView.setText("");
        }
    }

    /**
     * Later digit input goes to this view; null disables the editing keys.
     */
    public void setFocusedTextView(TextView textView) {
        focusedTextView = textView;
    }

    public void setOnKeyClickListener(OnKeyClickListener onKeyClickListener) {
        this.onKeyClickListener = onKeyClickListener;
    }

    /**
     * Switches to the two-button form. Submit gets the keyboard_confirm2 label and new
     * LinearLayout params of full width, zero height and weight 1, so in a vertical LinearLayout
     * its height comes from its weight share. The new params also replace any margins it had. Then
     * the back button is shown, and calling this again just repeats the same settings.
     */
    public void showComeBackBtn() {
        btnInputSubmit.setText(getResources().getString(R.string.keyboard_confirm2));
        btnInputSubmit.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        btnInputBack.setVisibility(VISIBLE);
    }

    /**
     * Callbacks for the two action keys; onComeBack fires only from the back button.
     */
    public interface OnKeyClickListener {
        void onSubmit();
        void onComeBack();
    }

}
