/*
 * Provides an on-screen numeric keypad for a login screen that types into whichever TextView the
 * host last passed to setFocusedTextView. The constructor inflates the keyboard_login layout into
 * this view and routes the clicks of all sixteen buttons to onClick. onClick edits the focused
 * text directly for the digit, backspace and clear keys. It forwards switch-card-read, exit and
 * submit presses to the registered OnKeyClickListener. Until a TextView is set the editing keys do
 * nothing, and until a listener is set the action keys do nothing; isLoginActivity changes which
 * switch-card-read button is shown and hides exit.
 */
package com.qualerix.android.libcommon.widget.keyboard;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerix.android.libcommon.R;

/**
 * Acts as the click listener for its own buttons, so one onClick tells the keys apart by view id.
 */
public class KeyboardLoginView extends LinearLayout implements View.OnClickListener {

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
    private ImageButton btnKeyboardBackspace;
    private Button btnKeyboardClear;
    private Button btnKeyboardSwitchCardRead;
    private Button btnKeyboardExit;
    private Button btnInputSubmit;
    private Button btnKeyboardSwitchCardReadLogin;

    /**
     * Target of all editing keys, held by reference so the changes land on the host's own view;
     * null while no target has been set.
     */
    private TextView focusedTextView;

    /**
     * Receiver of the action keys; while null, those presses are dropped.
     */
    private OnKeyClickListener onKeyClickListener;

    public KeyboardLoginView(Context context) {
        this(context, null);
    }

    public KeyboardLoginView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Inflating with attachToRoot true makes the layout's views children of this view, which
        // is why the findViewById lookups below can find them.
        LayoutInflater.from(context).inflate(R.layout.keyboard_login, this, true);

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
        btnKeyboardBackspace = findViewById(R.id.btn_keyboard_backspace);
        btnKeyboardClear = findViewById(R.id.btn_keyboard_clear);
        // This button and the login-specific one below both lead to the same onSwitchCardRead
        // callback; isLoginActivity decides which of the two is visible.
        btnKeyboardSwitchCardRead = findViewById(R.id.btn_keyboard_switch_card_read);
        btnKeyboardExit = findViewById(R.id.btn_keyboard_exit);
        btnInputSubmit = findViewById(R.id.btn_input_submit);
        btnKeyboardSwitchCardReadLogin = findViewById(R.id.login_btn_keyboard_switch_card_read);

        // Every button shares this view as its listener, so onClick needs a branch for each id; an
        // id without a branch falls through and nothing happens.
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
        btnKeyboardBackspace.setOnClickListener(this);
        btnKeyboardClear.setOnClickListener(this);
        btnKeyboardSwitchCardRead.setOnClickListener(this);
        btnKeyboardExit.setOnClickListener(this);
        btnInputSubmit.setOnClickListener(this);
        btnKeyboardSwitchCardReadLogin.setOnClickListener(this);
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
        } else if (id == R.id.btn_keyboard_switch_card_read) {
            // Action keys only notify the listener and leave the focused text untouched, so the
            // host reads the entered value itself, for example in onSubmit.
            if (onKeyClickListener != null) {
                onKeyClickListener.onSwitchCardRead();
            }
        } else if (id == R.id.btn_keyboard_exit) {
            if (onKeyClickListener != null) {
                onKeyClickListener.onExit();
            }
        } else if (id == R.id.btn_input_submit) {
            if (onKeyClickListener != null) {
                onKeyClickListener.onSubmit();
            }
        }else if (id == R.id.login_btn_keyboard_switch_card_read) {
            if (onKeyClickListener != null) {
                onKeyClickListener.onSwitchCardRead();
            }
        }
    }

    /**
     * Appends the digit at the end whatever the cursor position, e.g. "12" with key "3" becomes
     * "123"; the text is rebuilt as a plain String, so any styling spans are lost.
     */
    private void inputByKeyInternal(String key) {
        if (focusedTextView != null) {
            String currentText = focusedTextView.getText().toString();
            CharSequence newText = currentText + key;
            focusedTextView.setText(newText);
        }
    }

    /**
     * Removes only the last character, e.g. "123" becomes "12"; on empty text the length check
     * skips setText, so nothing changes.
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
     * Redirects later key input to the given view; passing null turns the digit, backspace and
     * clear keys into no-ops.
     */
    public void setFocusedTextView(TextView textView) {
        focusedTextView = textView;
    }

    public void setOnKeyClickListener(OnKeyClickListener onKeyClickListener) {
        this.onKeyClickListener = onKeyClickListener;
    }

    /**
     * Sets up the login-screen variant: exit and the regular switch-card-read button become GONE,
     * so they take no layout space, and the login-specific switch button is shown instead.
     */
    public void isLoginActivity() {
        if (btnKeyboardExit != null) {
            btnKeyboardExit.setVisibility(GONE);
        }
        if (btnKeyboardSwitchCardReadLogin != null) {
            btnKeyboardSwitchCardReadLogin.setVisibility(VISIBLE);
        }
        if(btnKeyboardSwitchCardRead != null) {
            btnKeyboardSwitchCardRead.setVisibility(GONE);
        }
    }

    /**
     * Callbacks for the keys that leave the focused text alone; both switch-card-read buttons
     * report through onSwitchCardRead.
     */
    public interface OnKeyClickListener {
        void onSwitchCardRead();
        void onExit();
        void onSubmit();
    }

}
