/*
 * Implements an on-screen numeric keypad that writes into whichever TextView was passed to
 * setFocusedTextView. Each button click lands in onClick, which sends digits and the dot to
 * inputByKeyInternal, backspace and clear to their own helpers, and exit and submit to the
 * OnKeyClickListener. inputByKeyInternal builds a candidate string from the trimmed current text
 * and the key, following the input model. checkNewTextWhenInpuNewChar then compares current text
 * and candidate, strips leading zeros, applies the fraction scale and the maximum value, and
 * returns the text that is actually set. The input model, scale and maxima are shared state, set
 * through chained setters and read on every key press.
 */
package com.qualerix.android.libcommon.widget.keyboard;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerix.android.libcommon.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.RoundingMode;
import java.text.NumberFormat;

/**
 * Listens to its own buttons; every setter that touches a button relies on the constructor having
 * inflated the layout first.
 */
public class KeyboardNumInputView extends LinearLayout implements View.OnClickListener {

    /**
     * A character's index in this string is its digit value, so inputCharToInt gives 0 to 9 for
     * digits, 10 for the dot and -1 for anything else; the validators rely on those three
     * outcomes.
     */
    private static final String KEYBOARD_INPUT_CHAR = "0123456789.";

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
    private Button btnKeyboardNumDot;
    private ImageButton btnKeyboardBackspace;
    private Button btnKeyboardClear;
    private Button btnKeyboardExit;
    private Button btnInputSubmit;

    /**
     * DECIMAL_VALUE allows one dot and a capped double, NUM_VALUE a capped long with no dot, and
     * NUM_CHAR any run of digits with leading zeros kept and no cap.
     */
    public static final int INPUT_MODEL_DECIMAL_VALUE = 0;
    public static final int INPUT_MODEL_NUM_VALUE = 1;
    public static final int INPUT_MODEL_NUM_CHAR = 2;

    private static final long MAX_INPUT_LONG = Long.MAX_VALUE;
    private static final double MAX_INPUT_DECIMAL = Double.MAX_VALUE;

    NumberFormat decimalFormat = NumberFormat.getNumberInstance();
    NumberFormat numValueFormat = NumberFormat.getNumberInstance();

    /**
     * Target of every edit; while it is null, digit, dot, backspace and clear keys do nothing, but
     * exit and submit still reach the listener.
     */
    private TextView focusedTextView;

    private int inputModel = INPUT_MODEL_DECIMAL_VALUE;

    /**
     * Maximum fraction digits kept in decimal mode; setScale keeps it at 1 or more.
     */
    private int scale = 2;

    private long maxInputNumValue = MAX_INPUT_LONG;
    private double maxInputDecimalValue = MAX_INPUT_DECIMAL;

    private OnKeyClickListener onKeyClickListener;

    /**
     * Limits setInputModel arguments to the three model constants at compile time; SOURCE
     * retention means the annotation is gone at runtime.
     */
    @IntDef({INPUT_MODEL_DECIMAL_VALUE, INPUT_MODEL_NUM_VALUE, INPUT_MODEL_NUM_CHAR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface InputModel {

    }


    /**
     * Each weight is written into the button's existing LayoutParams in place, and the cast needs
     * each button's parent in the inflated layout to be a LinearLayout.
     */
    public void setFuctionBtnWeight(int backspace, int clear, int submit, int exit) {
        LayoutParams lpBackspace = (LayoutParams) btnKeyboardBackspace.getLayoutParams();
        lpBackspace.weight = backspace;

        LayoutParams lpClear = (LayoutParams) btnKeyboardClear.getLayoutParams();
        lpClear.weight = clear;

        LayoutParams lpSubmit = (LayoutParams) btnInputSubmit.getLayoutParams();
        lpSubmit.weight = submit;

        LayoutParams lpExit = (LayoutParams) btnKeyboardExit.getLayoutParams();
        lpExit.weight = exit;
    }

    public void setSubmitBackgroudRes(int res) {
        btnInputSubmit.setBackgroundResource(res);
    }

    public void setSubmitBackgroudText(String text) {
        btnInputSubmit.setText(text);
    }

    /**
     * Callbacks for the two keys that don't edit text; onClick checks for a null listener, so
     * leaving it unset is allowed.
     */
    public interface OnKeyClickListener {
        void onExit();

        void onSubmit();
    }

    public KeyboardNumInputView(Context context) {
        this(context, null);
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this view, so the
     * findViewById calls must come after it and every id must exist in keyboard_num_input.
     */
    public KeyboardNumInputView(final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.keyboard_num_input, this, true);
        btnKeyboardNum1 = (Button) findViewById(R.id.btn_keyboard_num_1);
        btnKeyboardNum2 = (Button) findViewById(R.id.btn_keyboard_num_2);
        btnKeyboardNum3 = (Button) findViewById(R.id.btn_keyboard_num_3);
        btnKeyboardNum4 = (Button) findViewById(R.id.btn_keyboard_num_4);
        btnKeyboardNum5 = (Button) findViewById(R.id.btn_keyboard_num_5);
        btnKeyboardNum6 = (Button) findViewById(R.id.btn_keyboard_num_6);
        btnKeyboardNum7 = (Button) findViewById(R.id.btn_keyboard_num_7);
        btnKeyboardNum8 = (Button) findViewById(R.id.btn_keyboard_num_8);
        btnKeyboardNum9 = (Button) findViewById(R.id.btn_keyboard_num_9);
        btnKeyboardNum0 = (Button) findViewById(R.id.btn_keyboard_num_0);
        btnKeyboardNumDot = (Button) findViewById(R.id.btn_keyboard_num_dot);
        btnKeyboardBackspace = (ImageButton) findViewById(R.id.btn_keyboard_backspace);
        btnKeyboardClear = (Button) findViewById(R.id.btn_keyboard_clear);
        btnKeyboardExit = (Button) findViewById(R.id.btn_keyboard_exit);
        btnInputSubmit = (Button) findViewById(R.id.btn_input_submit);

        // All keys share this view as listener; onClick tells them apart by view id.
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
        btnKeyboardNumDot.setOnClickListener(this);
        btnKeyboardBackspace.setOnClickListener(this);
        btnKeyboardClear.setOnClickListener(this);
        btnKeyboardExit.setOnClickListener(this);
        btnInputSubmit.setOnClickListener(this);

        // Grouping is off and fraction digits are capped at scale; with RoundingMode.UNNECESSARY,
        // formatting a value that needs more digits throws ArithmeticException instead of
        // rounding. setScale updates the cap.
        decimalFormat.setGroupingUsed(false);
        decimalFormat.setMaximumFractionDigits(scale);
        decimalFormat.setRoundingMode(RoundingMode.UNNECESSARY);

        numValueFormat.setGroupingUsed(false);
        numValueFormat.setMaximumFractionDigits(0);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_keyboard_num_1) {
            inputByKeyInternal("1");

        } else if (i == R.id.btn_keyboard_num_2) {
            inputByKeyInternal("2");

        } else if (i == R.id.btn_keyboard_num_3) {
            inputByKeyInternal("3");

        } else if (i == R.id.btn_keyboard_num_4) {
            inputByKeyInternal("4");

        } else if (i == R.id.btn_keyboard_num_5) {
            inputByKeyInternal("5");

        } else if (i == R.id.btn_keyboard_num_6) {
            inputByKeyInternal("6");

        } else if (i == R.id.btn_keyboard_num_7) {
            inputByKeyInternal("7");

        } else if (i == R.id.btn_keyboard_num_8) {
            inputByKeyInternal("8");

        } else if (i == R.id.btn_keyboard_num_9) {
            inputByKeyInternal("9");

        } else if (i == R.id.btn_keyboard_num_0) {
            inputByKeyInternal("0");

        } else if (i == R.id.btn_keyboard_num_dot) {
            // The dot is ignored outside decimal mode even if its button can still be clicked,
            // backing up the hiding done in setInputModel.
            if (inputModel == INPUT_MODEL_DECIMAL_VALUE) {
                inputByKeyInternal(".");
            }

        } else if (i == R.id.btn_keyboard_backspace) {
            backspaceByKeyInternal();

        } else if (i == R.id.btn_keyboard_clear) {
            clearByKeyInternal();

        } else if (i == R.id.btn_keyboard_exit) {
            if (onKeyClickListener != null) {
                onKeyClickListener.onExit();
            }

        } else if (i == R.id.btn_input_submit) {
            if (onKeyClickListener != null) {
                onKeyClickListener.onSubmit();
            }

        }
    }

    /**
     * The hidden dot uses INVISIBLE rather than GONE, so the key keeps its slot and the grid does
     * not shift; disabling it as well stops it taking clicks.
     */
    public KeyboardNumInputView setInputModel(@InputModel int inputModel) {
        this.inputModel = inputModel;
        if (inputModel == INPUT_MODEL_DECIMAL_VALUE) {
            btnKeyboardNumDot.setVisibility(VISIBLE);
            btnKeyboardNumDot.setClickable(true);
            btnKeyboardNumDot.setEnabled(true);


        } else if (inputModel == INPUT_MODEL_NUM_VALUE) {
            btnKeyboardNumDot.setVisibility(View.INVISIBLE);
            btnKeyboardNumDot.setClickable(false);
            btnKeyboardNumDot.setEnabled(false);


        } else if (inputModel == INPUT_MODEL_NUM_CHAR) {
            btnKeyboardNumDot.setVisibility(View.INVISIBLE);
            btnKeyboardNumDot.setClickable(false);
            btnKeyboardNumDot.setEnabled(false);

        }

        return this;
    }

    /**
     * Values of 0 or less become 1, so setScale(0) still allows one fraction digit; the format's
     * fraction cap follows the new scale.
     */
    public KeyboardNumInputView setScale(int scale) {
        if (scale <= 0) {
            scale = 1;
        }
        this.scale = scale;
        decimalFormat.setMaximumFractionDigits(scale);
        return this;
    }

    /**
     * Text already shown is left alone; on the next key press a current value above the cap is
     * replaced by the cap itself, e.g. with cap 50 a shown "80" plus key 1 becomes "50".
     */
    public KeyboardNumInputView setMaxInputNumValue(long maxInputNumValue) {
        this.maxInputNumValue = maxInputNumValue;
        return this;
    }

    /**
     * The same replacement happens in decimal mode, but through String.valueOf(double), so a cap
     * of 50 shows as "50.0".
     */
    public KeyboardNumInputView setMaxInputDecimalValue(double maxInputDecimalValue) {
        this.maxInputDecimalValue = maxInputDecimalValue;
        return this;
    }

    /**
     * The candidate is built in oldText, reusing the name; the untouched current text is read
     * again from the view when the checker is called below.
     */
    private void inputByKeyInternal(String key) {
        if (focusedTextView != null) {
            String oldText = focusedTextView.getText().toString().trim();
            boolean valid = false;
            // A dot is appended only to empty text, which becomes "0.", or to text that
            // canInputDot accepts; otherwise the candidate equals the current text and the key has
            // no effect.
            if (".".equals(key)) {
                valid = TextUtils.isEmpty(oldText) || canInputDot(oldText);
                if (valid) {
                    if (TextUtils.isEmpty(oldText)) {
                        oldText = "0";
                    }
                    oldText = oldText + key;
                }

            } else if ("0".equals(key)) {
                // A zero after a lone "0" collapses to "0", so no run of leading zeros forms;
                // after a lone dot it gives "0.0", and after a lone 1 to 9 it is appended.
                if (inputModel == INPUT_MODEL_DECIMAL_VALUE) {
                    if (!TextUtils.isEmpty(oldText)) {
                        if (oldText.length() == 1) {
                            if (".".equals(oldText)) {
                                oldText = "0." + key;

                            } else if ("1".equals(oldText) || "2".equals(oldText) || "3".equals(oldText) || "4".equals(oldText) || "5".equals(oldText) ||
                                    "6".equals(oldText) || "7".equals(oldText) || "8".equals(oldText) || "9".equals(oldText)) {
                                oldText = oldText.toString() + key;

                            } else {
                                oldText = "0";
                            }

                        } else {
                            oldText = oldText.toString() + key;

                        }
                    } else {
                        oldText = key;
                    }
                } else if (inputModel == INPUT_MODEL_NUM_VALUE) {
                    if (!TextUtils.isEmpty(oldText)) {
                        if (oldText.length() == 1) {
                            if ("1".equals(oldText) || "2".equals(oldText) || "3".equals(oldText) || "4".equals(oldText) || "5".equals(oldText) ||
                                    "6".equals(oldText) || "7".equals(oldText) || "8".equals(oldText) || "9".equals(oldText)) {
                                oldText = oldText.toString() + key;

                            } else {
                                oldText = "0";
                            }

                        } else {
                            oldText = oldText.toString() + key;

                        }
                    } else {
                        oldText = key;
                    }
                } else if (inputModel == INPUT_MODEL_NUM_CHAR) {
                    // NUM_CHAR keeps leading zeros, so "0" then "0" gives "00".
                    oldText = oldText.toString() + key;

                }

            } else if ("1".equals(key) || "2".equals(key) || "3".equals(key) || "4".equals(key) || "5".equals(key) ||
                    "6".equals(key) || "7".equals(key) || "8".equals(key) || "9".equals(key)) {
                // A digit replaces a lone "0" instead of following it, e.g. "0" then "7" gives
                // "7"; after a lone dot it gives "0.7".
                if (inputModel == INPUT_MODEL_DECIMAL_VALUE) {
                    if (!TextUtils.isEmpty(oldText)) {
                        if (oldText.length() == 1) {
                            if (".".equals(oldText)) {
                                oldText = "0." + key;

                            } else if ("1".equals(oldText) || "2".equals(oldText) || "3".equals(oldText) || "4".equals(oldText) || "5".equals(oldText) ||
                                    "6".equals(oldText) || "7".equals(oldText) || "8".equals(oldText) || "9".equals(oldText)) {
                                oldText = oldText.toString() + key;

                            } else {
                                oldText = key;
                            }

                        } else {
                            oldText = oldText + key;

                        }
                    } else {
                        oldText = key;
                    }

                } else if (inputModel == INPUT_MODEL_NUM_VALUE) {
                    if (!TextUtils.isEmpty(oldText)) {
                        if (oldText.length() == 1) {
                            if ("1".equals(oldText) || "2".equals(oldText) || "3".equals(oldText) || "4".equals(oldText) || "5".equals(oldText) ||
                                    "6".equals(oldText) || "7".equals(oldText) || "8".equals(oldText) || "9".equals(oldText)) {
                                oldText = oldText.toString() + key;

                            } else {
                                oldText = key;
                            }

                        } else {
                            oldText = oldText + key;

                        }
                    } else {
                        oldText = key;
                    }

                } else if (inputModel == INPUT_MODEL_NUM_CHAR) {
                    oldText = oldText.toString() + key;

                }

            }

            // The checker gets the trimmed current text and the candidate; whatever it returns
            // replaces the view's text, so a refused key just writes the old text back.
            String newText = checkNewTextWhenInpuNewChar(focusedTextView.getText().toString().trim(), oldText.toString(), key);
            focusedTextView.setText(newText);
        }

    }


    /**
     * Returns the text to show, given current text oldText, candidate newText and the key pressed.
     * In the numeric models, current text holding illegal chars or too many dots is dropped in
     * favour of the key alone, or "0." / "0" for the dot key. A candidate over the cap or failing
     * to parse is refused by returning the zero-stripped current text.
     */
    private String checkNewTextWhenInpuNewChar(String oldText, String newText, String key) {
        if (inputModel == INPUT_MODEL_DECIMAL_VALUE) {
            boolean hasIllegalChar = false;
            if (!TextUtils.isEmpty(oldText)) {
                // skip leading zeros
                int index = 0;
                for (int i = 0; i < oldText.length(); i++) {
                    int num = inputCharToInt(oldText.charAt(i));
                    if (num == 0) {
                        ++index;
                        continue;
                    }
                    break;
                }
                // Both strings lose the number of '0' chars counted in the current text. If the
                // text was all zeros, e.g. "00" with key 5 (candidate "005"), the current text is
                // now empty and the result is just "5".
                oldText = oldText.substring(index);
                newText = newText.substring(index);

                if (TextUtils.isEmpty(oldText)) {
                    if (".".equals(key)) {
                        return "0.";
                    } else {
                        return key;
                    }
                }

                boolean hasTwoDotsInput = false;
                int dotNum = 0;
                char[] chars = oldText.toCharArray();
                for (char aChar : chars) {
                    int num = inputCharToInt(aChar);
                    if (num == -1) {
                        hasIllegalChar = true;
                        break;
                    } else if (num == 10) {
                        ++dotNum;
                    }
                }
                // Decimal text may hold one dot; two or more, or any char outside digits and dot
                // such as "1a", makes the shown text unusable, so only the key is kept.
                if (dotNum > 1) {
                    hasTwoDotsInput = true;
                }
                if (hasIllegalChar || hasTwoDotsInput) {
                    if (".".equals(key)) {
                        return "0.";
                    } else {
                        return key;
                    }
                }


                // Zero stripping turns "0.5" into ".5". The zero is put back on both strings,
                // unless the candidate already has it, so the dot index below and the returned
                // text keep it.
                if (oldText.startsWith(".")) {
                    oldText = "0" + oldText;
                    newText = newText.startsWith(".") ? "0" + newText : newText;

                }
                // limit the fraction part to scale digits
                if (oldText.contains(".")) {
                    // Once the fraction already has scale digits, the candidate is cut to scale
                    // digits: with scale 2, "1.25" and key 3 gives candidate "1.253", cut back to
                    // "1.25". Current text with more digits, e.g. after setScale lowered the
                    // scale, is cut as well.
                    if ((oldText.length() - 1 - oldText.indexOf(".")) >= scale) {
                        if ((oldText.length() - 1 - oldText.indexOf(".")) > scale) {
                            oldText = oldText.substring(0, oldText.indexOf(".") + scale + 1);
                        }
                        newText = newText.substring(0, newText.indexOf(".") + scale + 1);
                    }
                }

                try {
                    // The current value is checked against the cap first; if it is already over,
                    // the cap itself is returned and the key is lost.
                    double num = Double.parseDouble(oldText);
                    if (num > maxInputDecimalValue) {
                        return String.valueOf(maxInputDecimalValue);
                    }
                } catch (NumberFormatException e1) {
                    hasIllegalChar = true;
                }

            }

            // Empty current text skips all the checks above, so the candidate goes straight to the
            // final parse, and a refused candidate leaves the view empty.
            if (hasIllegalChar) {
                return key;
            }

            // The candidate is kept only if it parses and stays within the cap, e.g. with cap 100,
            // "10" and key 5 gives "105", which is refused so "10" is returned. Double.parseDouble
            // accepts a trailing dot, so "12." passes.
            try {
                double num = Double.parseDouble(newText);
                if (num > maxInputDecimalValue) {
                    return oldText;
                }
                return newText;
            } catch (NumberFormatException e2) {
                return oldText;
            }

        } else if (inputModel == INPUT_MODEL_NUM_VALUE) {
            // Same steps as decimal mode but with long values: any dot counts as bad text, and the
            // dot key on all-zero text yields "0".
            boolean hasIllegalChar = false;
            if (!TextUtils.isEmpty(oldText)) {
                // skip leading zeros
                int index = 0;
                for (int i = 0; i < oldText.length(); i++) {
                    int num = inputCharToInt(oldText.charAt(i));
                    if (num == 0) {
                        ++index;
                        continue;
                    }
                    break;
                }
                oldText = oldText.substring(index);
                newText = newText.substring(index);

                if (TextUtils.isEmpty(oldText)) {
                    if (".".equals(key)) {
                        return "0";
                    } else {
                        return key;
                    }
                }

                boolean hasTwoDotsInput = false;
                int dotNum = 0;
                char[] chars = oldText.toCharArray();
                for (char aChar : chars) {
                    int num = inputCharToInt(aChar);
                    if (num == -1) {
                        hasIllegalChar = true;
                        break;
                    } else if (num == 10) {
                        ++dotNum;
                    }
                }
                if (dotNum > 0) {
                    hasTwoDotsInput = true;
                }
                if (hasIllegalChar || hasTwoDotsInput) {
                    if (".".equals(key)) {
                        return "0";
                    } else {
                        return key;
                    }
                }

                try {
                    long num = Long.parseLong(oldText);
                    if (num > maxInputNumValue) {
                        return String.valueOf(maxInputNumValue);
                    }
                } catch (NumberFormatException e1) {
                    hasIllegalChar = true;
                }

            }

            if (hasIllegalChar) {
                return key;
            }

            // Long.parseLong throws on values past Long.MAX_VALUE, so at the default cap
            // "9223372036854775807" plus key 1 fails to parse and the current text is returned.
            try {
                long num = Long.parseLong(newText);
                if (num > maxInputNumValue) {
                    return oldText;
                }
                return newText;
            } catch (NumberFormatException e2) {
                return oldText;
            }

        } else if (inputModel == INPUT_MODEL_NUM_CHAR) {
            // Leading zeros are kept and there is no cap; the candidate is accepted unless the
            // current text holds a dot or a non-digit, in which case only the key is kept.
            if (!TextUtils.isEmpty(oldText)) {
                boolean hasIllegalChar = false;
                boolean hasTwoDotsInput = false;
                int dotNum = 0;
                char[] chars = oldText.toCharArray();
                for (char aChar : chars) {
                    int num = inputCharToInt(aChar);
                    if (num == -1) {
                        hasIllegalChar = true;
                        break;
                    } else if (num == 10) {
                        ++dotNum;
                    }
                }
                if (dotNum > 0) {
                    hasTwoDotsInput = true;
                }
                if (hasIllegalChar || hasTwoDotsInput) {
                    return key;
                }
            }

            return newText;

        }

        // A model value outside the three constants falls through here and returns the candidate
        // unchanged.
        return newText;
    }

    /**
     * A dot is allowed only after text that parses as a long and has no dot. Long.parseLong
     * accepts a leading sign, so "-5" can take a dot.
     */
    private boolean canInputDot(String text) {
        if (inputModel == INPUT_MODEL_DECIMAL_VALUE) {
            try {
                long num = Long.parseLong(text);
            } catch (NumberFormatException e) {
                return false;
            }
            return !text.contains(".");

        } else {
            return false;
        }

    }

    /**
     * Drops the last char of the raw, untrimmed text with no model check, so a trailing space or
     * the dot goes like any digit; an empty view is left as it is.
     */
    private void backspaceByKeyInternal() {
        if (focusedTextView != null) {
            CharSequence text = focusedTextView.getText();
            int length = text.length();
            if (length < 1) {
                return;
            }
            CharSequence newText = text.subSequence(0, length - 1);
            focusedTextView.setText(newText);
        }
    }

    /**
     * After clearing, the next key takes the empty-text paths, e.g. the dot key gives "0.".
     */
    private void clearByKeyInternal() {
        if (focusedTextView != null) {
            focusedTextView.setText("");
        }
    }

    private int inputCharToInt(char ch) {
        return KEYBOARD_INPUT_CHAR.indexOf(ch);
    }

    /**
     * Switching the target only redirects later keys; the new view's existing text is checked on
     * its next key press.
     */
    public KeyboardNumInputView setFocusedTextView(TextView focusedTextView) {
        this.focusedTextView = focusedTextView;
        return this;
    }

    /**
     * Replaces any earlier listener; passing null turns exit and submit into no-ops.
     */
    public void setOnKeyClickListener(OnKeyClickListener onKeyClickListener) {
        this.onKeyClickListener = onKeyClickListener;
    }
}
