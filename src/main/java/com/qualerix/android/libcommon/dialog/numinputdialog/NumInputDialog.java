/*
 * Shows a dialog with a numeric soft keyboard: a prompt, a text field the keyboard types into, and
 * an optional suffix after the field. The constructor only stores the texts and the input mode.
 * onCreate binds the views, applies the stored values and hands the input field and mode to the
 * keyboard view. The keyboard calls back onExit and onSubmit, which pass the event on to the
 * NumInputListener along with the field's current text; the dialog does not close itself on either
 * key.
 */
package com.qualerix.android.libcommon.dialog.numinputdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.qualerix.android.libcommon.R;
import com.qualerix.android.libcommon.widget.keyboard.KeyboardNumInputView;

/**
 * Function: 数字输入(0~9 . del) 软键盘Dialog
 */
public class NumInputDialog extends Dialog implements KeyboardNumInputView.OnKeyClickListener {
    private KeyboardNumInputView kbNumInput;
    private TextView tvAction;
    private TextView tvInput;
    private TextView tvInputSuffix;

    // 输入提示信息
    private CharSequence mAction;
    // 输入提示信息是否显示
    private boolean mShowAction;
    // 输入框的hint信息
    private CharSequence mInputHint;
    // 输入内容信息
    private CharSequence mInput;
    // 输入后缀
    private CharSequence mInputSuffix;
    // 输入后缀是否显示
    private boolean mShowInputSuffix;
    // 输入模式
    private int mInputModel;

    private View mDialogView;
    private NumInputListener numInputListener;

    public NumInputDialog(@NonNull Context context) {
        // All texts start as null and the input mode as 0, so the prompt and suffix stay hidden
        // until they are set.
        this(context, null, null, null, null, 0);

    }

    public NumInputDialog(@NonNull Context context, CharSequence action, CharSequence inputHint,
                          CharSequence input, CharSequence inputSuffix, int inPutModel) {
        super(context, R.style.num_input_dialog);
        // The back key closes the dialog, but a touch outside it does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        mAction = action;
        mInputHint = inputHint;
        mInput = input;
        mInputSuffix = inputSuffix;
        mInputModel = inPutModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_num_input);
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);

        tvAction = findViewById(R.id.tv_action);
        tvInput = findViewById(R.id.tv_input);
        tvInputSuffix = findViewById(R.id.tv_input_suffix);

        kbNumInput = findViewById(R.id.kb_num_input);

        // Applies values stored before creation. setAction and setInputSuffix also hide their
        // views when the value is empty.
        setAction(mAction);
        setInput(mInput);
        setInputHint(mInputHint);
        setInputSuffix(mInputSuffix);
        // The keyboard writes its keys into tvInput, so tvInput's text is what onSubmit reports.
        kbNumInput.setFocusedTextView(tvInput);
        kbNumInput.setInputModel(mInputModel);
        kbNumInput.setOnKeyClickListener(this);
    }

    /**
     * Stores the mode and passes it on at once. kbNumInput is bound only in onCreate, so call this
     * after the dialog has been created, for example after show.
     */
    public NumInputDialog setInputModel(int mInputModel) {
        this.mInputModel = mInputModel;
        kbNumInput.setInputModel(this.mInputModel);
        return this;
    }

    /**
     * Passed straight to the keyboard view and not kept here, so, as with setInputModel, the
     * dialog must already be created.
     */
    public NumInputDialog setScale(int scale) {
        kbNumInput.setScale(scale);
        return this;
    }

    /**
     * The upper limits also go straight to the keyboard view; this dialog does no range check of
     * its own.
     */
    public NumInputDialog setMaxInputNumValue(long max) {
        kbNumInput.setMaxInputNumValue(max);
        return this;
    }

    public NumInputDialog setMaxInputDecimalValue(double max) {
        kbNumInput.setMaxInputDecimalValue(max);
        return this;
    }

    public NumInputDialog setAction(CharSequence action) {
        this.mAction = action;

        if (tvAction != null) {
            tvAction.setText(mAction);
            // A null or empty prompt hides tvAction instead of showing a blank line.
            showActionView(!TextUtils.isEmpty(mAction));
        }

        return this;
    }

    public NumInputDialog setAction(@StringRes int textRes) {
        // getText keeps any styled spans in the resource, since the value stays a CharSequence.
        setAction(getContext().getResources().getText(textRes));
        return this;
    }

    public NumInputDialog setInput(CharSequence input) {
        this.mInput = input;
        // Uses tvInput without a null check, so setInput and setInputHint need onCreate to have
        // run.
        tvInput.setText(mInput);
        return this;
    }

    public NumInputDialog setInput(@StringRes int textRes) {
        setInput(getContext().getResources().getText(textRes));
        return this;
    }

    public NumInputDialog setInputHint(CharSequence hint) {
        this.mInputHint = hint;
        tvInput.setHint(mInputHint);
        return this;
    }

    public NumInputDialog setInputHint(@StringRes int textRes) {
        setInputHint(getContext().getResources().getText(textRes));
        return this;
    }

    public NumInputDialog setInputSuffix(CharSequence suffix) {
        this.mInputSuffix = suffix;

        if (tvInputSuffix != null) {
            tvInputSuffix.setText(mInputSuffix);
            // Hidden when empty. onCreate calls this with the suffix given to the constructor.
            showInputSuffixView(!TextUtils.isEmpty(mInputSuffix));
        }


        return this;
    }

    public NumInputDialog setInputSuffix(@StringRes int textRes) {
        setInputSuffix(getContext().getResources().getText(textRes));
        return this;
    }

    public NumInputDialog showActionView(boolean show) {
        mShowAction = show;
        if (tvAction != null) {
            // The flag is stored even before the views exist, but onCreate sets the visibility
            // again through setAction, so a call made earlier is overridden.
            tvAction.setVisibility(mShowAction ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public NumInputDialog showInputSuffixView(boolean show) {
        mShowInputSuffix = show;
        if (tvInputSuffix != null) {
            tvInputSuffix.setVisibility(mShowInputSuffix ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public NumInputDialog setNumInputListener(NumInputListener listener) {
        numInputListener = listener;
        return this;
    }

    @Override
    public void onExit() {
        // The dialog is not dismissed here; the listener decides. With no listener, the exit key
        // does nothing.
        if (numInputListener != null)
            numInputListener.onCancle(this);
    }

    @Override
    public void onSubmit() {
        if (numInputListener != null) {
            // Read when the key is pressed, so it reflects everything the keyboard has typed into
            // tvInput.
            CharSequence inputText = tvInput.getText();
            numInputListener.onConfirm(this, inputText);
        }
    }

    /**
     * The callbacks receive the dialog so that the handler can close it, for example with dismiss,
     * after checking the input.
     */
    public interface NumInputListener{
        void onConfirm(NumInputDialog dialog, CharSequence input);
        void onCancle(NumInputDialog dialog);
    }
}
