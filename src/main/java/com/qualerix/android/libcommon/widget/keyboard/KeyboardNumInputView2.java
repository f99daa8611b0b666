/*
 * Implements an on-screen numeric keypad that writes into whichever TextView was passed to
 * setFocusedTextView; until one is set, key presses do nothing. Each button click goes from
 * onClick to inputByKeyInternal. That method builds a candidate string from the field's trimmed
 * text and the key, following the current input mode. It then passes the candidate to
 * checkNewTextWhenInpuNewChar, which strips leading zeros, limits fraction digits to scale and
 * rejects values above the mode's maximum before the result is written back. The mode, scale and
 * maxima are shared state read on each key press, so changing them affects the next key and does
 * not reformat text already shown; the submit button only notifies the OnKeyClickListener.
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
 * Keypad view that listens to its own buttons and holds the mode and limit settings changed
 * through its chainable setters.
 */
public class KeyboardNumInputView2 extends LinearLayout implements View.OnClickListener {

    //小数模式（decimal value）
    public static final int INPUT_MODEL_DECIMAL_VALUE = 0;
    //数值模式（N value）
    public static final int INPUT_MODEL_NUM_VALUE = 1;
    //字符模式（N char）
    public static final int INPUT_MODEL_NUM_CHAR = 2;

    /**
     * 输入模式
     */
    @IntDef(value = {
            INPUT_MODEL_DECIMAL_VALUE,
            INPUT_MODEL_NUM_VALUE,
            INPUT_MODEL_NUM_CHAR
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface InputModel {
    }

    /**
     * A character's position in this string is its key value: '0' to '9' map to 0 to 9 and '.'
     * maps to 10, which inputCharToInt relies on.
     */
    private static final String KEYBOARD_INPUT_CHAR = "0123456789.";


    /**
     * Formatters configured in the constructor; setScale keeps decimalFormat's fraction-digit
     * limit in step with scale.
     */
    NumberFormat decimalFormat = NumberFormat.getNumberInstance();
    NumberFormat numValueFormat = NumberFormat.getNumberInstance();


    //当前接收键盘输入的输入框
    private TextView focusedTextView;

    //输入框提交按钮按钮
    private ImageButton btnInputSubmit;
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

    /**
     * Receives only the submit event; while null, submit clicks are ignored.
     */
    private OnKeyClickListener onKeyClickListener;

    /**
     * Read on every key press and by canInputDot; the default is decimal entry, where the dot key
     * is shown.
     */
    private int inputModel = INPUT_MODEL_DECIMAL_VALUE;
    /**
     * Maximum digits after the dot in decimal mode; setScale keeps it at 1 or more.
     */
    private int scale = 2;
    /**
     * Upper bound in INPUT_MODEL_NUM_VALUE; a typed digit that would push the value above it is
     * dropped.
     */
    private long maxInputNumValue = Long.MAX_VALUE;
    /**
     * Upper bound in INPUT_MODEL_DECIMAL_VALUE, compared against the text parsed as a double.
     */
    private double maxInputDecimalValue = Double.MAX_VALUE;

    private static final long MAX_INPUT_LONG = Long.MAX_VALUE;
    private static final double MAX_INPUT_DECIMAL = Double.MAX_VALUE;

    public KeyboardNumInputView2(Context context) {
        this(context, null);
    }

    public KeyboardNumInputView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view makes the keypad buttons its children, which lets the
        // findViewById calls below find them; the layout must contain every id looked up here.
        LayoutInflater.from(context).inflate(R.layout.keyboard_num_input_2, this, true);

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
        btnInputSubmit = (ImageButton) findViewById(R.id.btn_input_submit);

        //注册监听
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
        btnInputSubmit.setOnClickListener(this);

        //小数输入时格式化为 无分组，指定小数位
        decimalFormat.setGroupingUsed(false);
        decimalFormat.setMaximumFractionDigits(scale);
        // With UNNECESSARY, formatting a value that needs more fraction digits than allowed throws
        // ArithmeticException and does not round.
        decimalFormat.setRoundingMode(RoundingMode.UNNECESSARY);

        //数值模式下不需要小数
        numValueFormat.setGroupingUsed(false);
        numValueFormat.setMaximumFractionDigits(0);
    }

    @Override
    public void onClick(View v) {
        // Maps each button id to the character it types; ids not listed here are ignored.
        int viewId = v.getId();
        if (viewId == R.id.btn_keyboard_num_1) {
            inputByKeyInternal("1");

        } else if (viewId == R.id.btn_keyboard_num_2) {
            inputByKeyInternal("2");

        } else if (viewId == R.id.btn_keyboard_num_3) {
            inputByKeyInternal("3");

        } else if (viewId == R.id.btn_keyboard_num_4) {
            inputByKeyInternal("4");

        } else if (viewId == R.id.btn_keyboard_num_5) {
            inputByKeyInternal("5");

        } else if (viewId == R.id.btn_keyboard_num_6) {
            inputByKeyInternal("6");

        } else if (viewId == R.id.btn_keyboard_num_7) {
            inputByKeyInternal("7");

        } else if (viewId == R.id.btn_keyboard_num_8) {
            inputByKeyInternal("8");

        } else if (viewId == R.id.btn_keyboard_num_9) {
            inputByKeyInternal("9");

        } else if (viewId == R.id.btn_keyboard_num_0) {
            inputByKeyInternal("0");

        } else if (viewId == R.id.btn_keyboard_num_dot) {
            // The dot is typed only in decimal mode, on top of setInputModel hiding the button in
            // the other modes.
            if (inputModel == INPUT_MODEL_DECIMAL_VALUE) {
                inputByKeyInternal(".");
            }

        } else if (viewId == R.id.btn_input_submit) {
            // Submit neither reads nor validates the field; the listener decides what to do with
            // its text.
            if (onKeyClickListener != null) {
                onKeyClickListener.onSubmit();
            }

        }

    }

    /**
     * 设置输入模式
     *
     * @param inputModel 见{@link InputModel}
     * @return
     */
    public KeyboardNumInputView2 setInputModel(@InputModel int inputModel) {
        // Only the dot button is updated here; text already in the field is not rechecked until
        // the next key press.
        this.inputModel = inputModel;

        if (inputModel == INPUT_MODEL_DECIMAL_VALUE) {
            btnKeyboardNumDot.setVisibility(View.VISIBLE);
            btnKeyboardNumDot.setClickable(true);
            btnKeyboardNumDot.setEnabled(true);
        } else if (inputModel == INPUT_MODEL_NUM_VALUE) {
            // INVISIBLE keeps the button's space, unlike GONE, so the other keys stay where they
            // are.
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
     * 设置小数位
     */
    public KeyboardNumInputView2 setScale(int scale) {
        // Zero or negative values become 1, so setScale(0) still allows one digit after the dot.
        this.scale = scale > 0 ? scale : 1;
        decimalFormat.setMaximumFractionDigits(this.scale);
        return this;
    }

    public KeyboardNumInputView2 setMaxInputNumValue(long maxInputNumValue) {
        // Not checked against the current text; the limit applies from the next key press.
        this.maxInputNumValue = maxInputNumValue;
        return this;
    }

    public KeyboardNumInputView2 setMaxInputDecimalValue(double maxInputDecimalValue) {
        this.maxInputDecimalValue = maxInputDecimalValue;
        return this;
    }

    //提交输入数据按钮是否可用(可点击)
    public void setBtnInputSubmitEnabled(boolean enabled) {
        if (btnInputSubmit != null) {
            btnInputSubmit.setEnabled(enabled);
        }
    }

    /**
     * 软键盘通过键入按钮是输入数字/字符的校验
     * 输入数字/字符时对新串的校验
     *
     * @param key
     */
    private void inputByKeyInternal(String key) {
        // Without a target field, key presses are dropped silently.
        if (focusedTextView == null) {
            return;
        }

        // Leading and trailing spaces are trimmed before the candidate is built, so they are lost
        // once a key is typed.
        String oldText = focusedTextView.getText().toString().trim();
        String newText = oldText;


        if (".".equals(key)) {

            // Empty text is tested first because canInputDot refuses text that does not parse as a
            // long. If the dot is refused, newText stays equal to oldText and the field is
            // rewritten unchanged.
            boolean canInputDot = TextUtils.isEmpty(oldText) || canInputDot(oldText);

            if (canInputDot) {
                if (TextUtils.isEmpty(oldText)) {
                    // An empty field typed with a dot becomes "0.".
                    oldText = "0";
                }

                newText = oldText + key;
            }

        } else if ("0".equals(key)) {

            // Decimal-mode zero key: an empty field gives "0". Longer text gets the zero appended
            // ("0." becomes "0.0"). A lone "." becomes "0.0" and a lone 1 to 9 gets the zero
            // appended. A lone "0" stays "0", so no second leading zero appears.
            if (inputModel == INPUT_MODEL_DECIMAL_VALUE) {

                if (TextUtils.isEmpty(oldText)) {
                    newText = key;

                } else {
                    if (oldText.length() != 1) {
                        newText = oldText.toString() + key;

                    } else {
                        if (".".equals(oldText)) {
                            newText = 0 + "." + key;

                        } else if ("1".equals(oldText) ||
                                "2".equals(oldText) ||
                                "3".equals(oldText) ||
                                "4".equals(oldText) ||
                                "5".equals(oldText) ||
                                "6".equals(oldText) ||
                                "7".equals(oldText) ||
                                "8".equals(oldText) ||
                                "9".equals(oldText)

                                ) {
                            newText = oldText + key;

                        } else {
                            newText = key;
                        }
                    }
                }

            } else if (inputModel == INPUT_MODEL_NUM_VALUE) {

                // Same as the decimal case without the dot rule: a lone "0" stays "0", and "5"
                // becomes "50".
                if (TextUtils.isEmpty(oldText)) {
                    newText = key;

                } else {
                    if (oldText.length() != 1) {
                        newText = oldText + key;

                    } else {
                        if ("1".equals(oldText) ||
                                "2".equals(oldText) ||
                                "3".equals(oldText) ||
                                "4".equals(oldText) ||
                                "5".equals(oldText) ||
                                "6".equals(oldText) ||
                                "7".equals(oldText) ||
                                "8".equals(oldText) ||
                                "9".equals(oldText)

                                ) {
                            newText = oldText + key;

                        } else {

                            newText = key;
                        }
                    }
                }


            } else if (inputModel == INPUT_MODEL_NUM_CHAR) {
                // Character mode keeps every zero, so "00" and "007" are allowed.
                newText = oldText + key;

            }


        } else if ("1".equals(key) ||
                "2".equals(key) ||
                "3".equals(key) ||
                "4".equals(key) ||
                "5".equals(key) ||
                "6".equals(key) ||
                "7".equals(key) ||
                "8".equals(key) ||
                "9".equals(key)
                ) {

            // A nonzero digit replaces a lone "0" ("0" plus 5 gives "5") and turns a lone "." into
            // "0." plus the digit. In every other non-empty case it is appended.
            if (inputModel == INPUT_MODEL_DECIMAL_VALUE) {

                if (TextUtils.isEmpty(oldText)) {
                    newText = key;

                } else {
                    if (oldText.length() != 1) {
                        newText = oldText + key;

                    } else {
                        if (".".equals(oldText)) {
                            newText = 0 + "." + key;

                        } else if ("1".equals(oldText) ||
                                "2".equals(oldText) ||
                                "3".equals(oldText) ||
                                "4".equals(oldText) ||
                                "5".equals(oldText) ||
                                "6".equals(oldText) ||
                                "7".equals(oldText) ||
                                "8".equals(oldText) ||
                                "9".equals(oldText)

                                ) {
                            newText = oldText.toString() + key;

                        } else {

                            newText = key;
                        }
                    }
                }

            } else if (inputModel == INPUT_MODEL_NUM_VALUE) {
                if (TextUtils.isEmpty(oldText)) {
                    newText = key;

                } else {
                    if (oldText.length() != 1) {
                        newText = oldText + key;

                    } else {
                        if ("1".equals(oldText) ||
                                "2".equals(oldText) ||
                                "3".equals(oldText) ||
                                "4".equals(oldText) ||
                                "5".equals(oldText) ||
                                "6".equals(oldText) ||
                                "7".equals(oldText) ||
                                "8".equals(oldText) ||
                                "9".equals(oldText)

                                ) {
                            newText = oldText + key;

                        } else {

                            newText = key;
                        }
                    }
                }

            } else if (inputModel == INPUT_MODEL_NUM_CHAR) {
                // Character mode appends without any check here; the validator below only resets
                // text that holds a dot or a character outside the keypad set.
                newText = oldText + key;

            }

        }

        //输入完成后对newText做有效性校验
        newText = checkNewTextWhenInpuNewChar(focusedTextView.getText().toString().trim(), newText, key);

        // The validator receives the field's trimmed text as read, not the local oldText, which
        // may have been set to "0". Its result, which can be the old text, a reset to the key
        // alone or the maximum, always replaces the field's text.
        focusedTextView.setText(newText);
    }


    /**
     * 输入新字符时对字符串的校验
     *
     * @param oldText     之前的串
     * @param newText     新串
     * @param inputNewKey 新输入的字符(应该是 newText 最后一个字符，更近一步的话应该是 newText 前面的字符都等于 oldText)
     * @return
     */
    private String checkNewTextWhenInpuNewChar(String oldText, String newText, String inputNewKey) {

        // Decimal mode normalizes and checks the old text first, then compares the candidate with
        // maxInputDecimalValue.
        if (inputModel == INPUT_MODEL_DECIMAL_VALUE) {

            if (!TextUtils.isEmpty(oldText)) {


                //出去最前面多余的 0 （0 test-> test; 0.test -> 0.test; 00.test -> 0.test ）
                int removeHeadZeroLen = 0;
                // The same number of characters is cut from newText so both strings stay aligned;
                // for example, old "0.5" and new "0.53" become ".5" and ".53".
                for (int i = 0; i < oldText.length(); i++) {
                    if (inputCharToInt(oldText.charAt(i)) == 0) {
                        removeHeadZeroLen = removeHeadZeroLen + 1;
                    } else {
                        break;
                    }
                }
                if (removeHeadZeroLen != 0) {
                    oldText = oldText.substring(removeHeadZeroLen);
                    newText = newText.substring(removeHeadZeroLen);
                    //出去了 0 后(0 -> ; 0.0 -> 0.; 00.00 -> 00.00 )为空解决(公用)（新串等于老串，只是最后一个字符变为了 . 字符便返回 0.）
                    if (TextUtils.isEmpty(oldText)) {
                        // For example, old "0" with key 5 has newText "5"; after stripping, old is
                        // empty and "5" is returned at once.
                        if (".".equals(inputNewKey)) {
                            return 0 + ".";
                        } else {
                            return inputNewKey;
                        }
                    }
                }

                //然后就开始逐个分析光标前面的每个字符

                //不是数字的字符(小数点除外)
                boolean isBadChar = false;
                //小数点最多只能有一个
                int dotCount = 0;
                // Scans the old text for characters outside the keypad set and counts its dots.
                for (char tmpChar : oldText.toCharArray()) {
                    int tmpInt = inputCharToInt(tmpChar);
                    if (tmpInt == -1) {
                        isBadChar = true;
                        break;
                    } else if (tmpInt == 10) {
                        dotCount = dotCount + 1;
                    }
                }

                //如果存在无效字符(理论上不存在的,只要初始为""，随后以后都是它的串联)
                if (isBadChar || dotCount > 1) {
                    // Unexpected old text is discarded and the field restarts from the new key,
                    // with a dot starting as "0.".
                    if (".".equals(inputNewKey)) {
                        return 0 + ".";
                    } else {
                        return inputNewKey;
                    }

                }

                //最前面一个字符是 . 则变成 0. (公用)(理论上不会存在的)
                if (oldText.startsWith(".")) {
                    // Restores the zero stripped before a dot, so ".5" and ".53" from the example
                    // above go back to "0.5" and "0.53".
                    oldText = "0" + oldText;
                    newText = "0" + newText;
                }

                //校验小数点后的位数(公用)
                if (oldText.contains(".")) {

                    // Once the old text has scale or more fraction digits, the candidate is cut to
                    // scale digits, which drops the new key. With scale 2, old "0.53" and key 7
                    // give "0.537", which is cut back to "0.53"; old text with too many digits is
                    // cut as well.
                    if (oldText.length() - 1 - oldText.indexOf(".") >= scale) {
                        //一旦小数位
                        if (oldText.length() - 1 - oldText.indexOf(".") > scale) {
                            oldText = oldText.substring(0, oldText.indexOf(".") + scale + 1);
                        }

                        newText = newText.substring(0, newText.indexOf(".") + scale + 1);
                    }

                }


                //老文本的数值是否超过最大值？（公用）
                boolean oldTextValueOverMax = false;
                boolean oldTextInvalid = false;
                try {

                    // Double.parseDouble accepts a trailing dot, so "12." parses as 12.0 and
                    // passes.
                    if (Double.parseDouble(oldText) > maxInputDecimalValue) {
                        oldTextValueOverMax = true;
                    }
                } catch (NumberFormatException e) {
                    oldTextInvalid = true;
                }

                //旧串无法解析时只保留新键入的字符
                if (oldTextInvalid) {
                    return inputNewKey;
                }

                //旧串已经的很接近上限，不容新串
                if (oldTextValueOverMax) {
                    // Old text already above the limit is replaced by the limit as written by
                    // String.valueOf; a limit of 100 shows as "100.0".
                    return String.valueOf(maxInputDecimalValue);
                }
            }

            //新文本数值是否超过最大值？（公用）
            boolean newTextValueOverMax = false;
            // Also reached when the old text is empty, which skips every check above.
            try {
                if (Double.parseDouble(newText) > maxInputDecimalValue) {
                    newTextValueOverMax = true;
                }
            } catch (NumberFormatException e) {
                newTextValueOverMax = true;
            }

            //应该不会为 NumberFormatException
            if (newTextValueOverMax) {
                // A candidate above the limit keeps the normalized old text, so the key is
                // dropped; with an empty field and a limit of 5, typing 9 leaves the field empty.
                return oldText;
            } else {
                return newText;
            }


        } else if (inputModel == INPUT_MODEL_NUM_VALUE) {

            // Integer mode follows the same steps as decimal mode, without dot or scale handling
            // and with long values.
            if (!TextUtils.isEmpty(oldText)) {

                //出去最前面多余的 0（公用） （0 test-> test; 0 -> ）
                int removeHeadZeroLen = 0;
                for (int i = 0; i < oldText.length(); i++) {
                    if (inputCharToInt(oldText.charAt(i)) == 0) {
                        removeHeadZeroLen = removeHeadZeroLen + 1;
                    } else {
                        break;
                    }
                }
                if (removeHeadZeroLen != 0) {
                    oldText = oldText.substring(removeHeadZeroLen);
                    newText = newText.substring(removeHeadZeroLen);
                    //出去了 0 后为空，若新字符为 . 便返回 0
                    if (TextUtils.isEmpty(oldText)) {
                        // For example, old "0" with key 7 has newText "7"; after stripping, old is
                        // empty and "7" is returned.
                        if (".".equals(inputNewKey)) {
                            return 0 + "";
                        } else {
                            return inputNewKey;
                        }

                    }

                }

                //然后就开始逐个分析光标前面的每个字符

                //不是数字的字符(小数点除外)
                boolean isBadChar = false;
                //数值模式下不允许有小数点
                int dotCount = 0;
                for (char tmpChar : oldText.toCharArray()) {
                    int tmpInt = inputCharToInt(tmpChar);
                    if (tmpInt == -1) {
                        isBadChar = true;
                        break;
                    } else if (tmpInt == 10) {
                        dotCount = dotCount + 1;
                    }
                }

                //如果存在无效字符(理论上不存在的,只要初始为""，随后以后都是它的串联)
                if (isBadChar || dotCount > 0) {
                    // Any dot makes the old text invalid in this mode, so the field restarts from
                    // the key, or from "0" for a dot.
                    if (".".equals(inputNewKey)) {
                        return 0 + "";
                    } else {
                        return inputNewKey;
                    }

                }

                boolean oldTextValueOverMax = false;
                boolean oldTextInvalid = false;
                try {
                    // Long.parseLong throws for text beyond the long range, which counts as
                    // invalid old text.
                    if (Long.parseLong(oldText) > maxInputNumValue) {
                        oldTextValueOverMax = true;
                    }
                } catch (NumberFormatException e) {
                    oldTextInvalid = true;
                }

                //旧串无法解析时只保留新键入的字符
                if (oldTextInvalid) {
                    return inputNewKey;
                }

                //旧串已经的很接近上限，不容新串
                if (oldTextValueOverMax) {
                    // Old text above the limit is replaced by the limit itself.
                    return String.valueOf(maxInputNumValue);
                }

            }


            boolean newTextValueOverMax = false;
            try {
                // Long.parseLong throws for values above Long.MAX_VALUE, so such input is handled
                // like exceeding the maximum and the key is dropped.
                if (Long.parseLong(newText) > maxInputNumValue) {
                    newTextValueOverMax = true;
                }
            } catch (NumberFormatException e) {
                newTextValueOverMax = true;
            }

            //应该不会为 NumberFormatException
            if (newTextValueOverMax) {
                // The key is dropped and the old text kept: with a limit of 999, old "999" and key
                // 1 give "9991", so "999" remains.
                return oldText;
            } else {
                return newText;
            }

        } else if (inputModel == INPUT_MODEL_NUM_CHAR) {
            // Character mode has no value or length limit; only old text holding a dot or a
            // character outside the keypad set is replaced by the key alone.
            if (!TextUtils.isEmpty(oldText)) {
                //是否存在不可输入的字符
                boolean isBadChar = false;
                //是否存在 . 字符
                int dotCount = 0;

                for (char tmpChar : oldText.toCharArray()) {
                    int tmpInt = inputCharToInt(tmpChar);
                    if (tmpInt == -1) {
                        isBadChar = true;
                        break;
                    } else if (tmpInt == 10) {
                        dotCount = dotCount + 1;
                    }
                }
                //如果存在无效字符(理论上不存在的,只要初始为""，随后以后都是它的串联)或者含有 . 字符
                if (isBadChar || dotCount > 0) {
                    return inputNewKey;

                }
            }
            return newText;

        } else {
            // An unknown mode returns the candidate as is; inputByKeyInternal builds no new text
            // for such a mode, so the field keeps its text.
            return newText;

        }


    }


    //是否可以输入点 "."
    private boolean canInputDot(String inputStr) {
        //只有INPUT_MODEL_DECIMAL_VALUE模式，键入 . 字符才有效
        if (inputModel != INPUT_MODEL_DECIMAL_VALUE) {
            // A dot is accepted only in decimal mode.
            return false;
        }

        // 如果之前输入框里不是整数，则不允许输入点
        try {
            // Only text that parses as a long may take a dot. An empty field never gets here,
            // because the caller allows the dot and prepends "0".
            Long.parseLong(inputStr);

        } catch (NumberFormatException e) {
            // Text that is not a whole number in long range is refused, for example "0.5", which
            // already holds a dot, or an integer part too long for a long.
            return false;
        }

        //如果之前输入框里已经有点了，则不允许再输入点
        if (inputStr.contains(".")) {
            return false;
        }

        return true;
    }

    //退格清除字符
    private void backspaceByKeyInternal() {
        // Removes the last character of the field's raw, untrimmed text without running the
        // validator; an empty field is left as is.
        if (focusedTextView != null) {
            CharSequence text = focusedTextView.getText();
            int len = text.length();
            if (len >= 1) {
                CharSequence newText = text.subSequence(0, len - 1);
                focusedTextView.setText(newText);
            }
        }
    }

    //清空所有字符
    private void clearByKeyInternal() {
        if (focusedTextView != null) {
            // After clearing, the next key starts from the empty-text rules.
            focusedTextView.setText("");
        }
    }

    //数字返回其值，小数点返回 10，其他字符返回 -1
    private int inputCharToInt(char c) {
        return KEYBOARD_INPUT_CHAR.indexOf(c);
    }


    /**
     * 软键盘的按钮点击回调接口
     */
    public interface OnKeyClickListener {
        //提交输入按钮监听，上层根据EditText获取数据等操作
        void onSubmit();
    }


    /**
     * Replaces any earlier listener; passing null stops submit notifications.
     */
    public void setOnKeyClickListener(OnKeyClickListener listener) {
        this.onKeyClickListener = listener;
    }


    /**
     * Only the reference is kept: the keypad edits that field's text directly and does not clear
     * it when the target changes.
     */
    public KeyboardNumInputView2 setFocusedTextView(TextView focusedTextView) {
        this.focusedTextView = focusedTextView;
        return this;
    }

}
