/*
 * A dialog fragment that inflates a password-entry layout, cannot be closed by the back key or an
 * outside touch, and is added or removed through a fragment manager supplied at construction.
 * Callers get an instance from build, which stores the manager and context and applies the dialog
 * style, then call show. onViewCreated runs later, once the fragment is attached, and binds the
 * tip label, password view and two buttons. show and dismiss both commit allowing state loss, so
 * they do not throw after the host has saved its state.
 */
package com.qualerix.android.libcommon.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualerix.android.libcommon.R;
import com.qualerix.android.libcommon.widget.PasswordInputView;

public class PasswordInputDialog extends DialogFragment {

    /**
     * Serves both as the transaction tag when adding and as the key show uses to look up an
     * existing instance in the manager.
     */
    private final String TAG = PasswordInputDialog.class.getSimpleName();
    private Context context;
    private View mDialogView;
    private TextView tvInputTip;
    private PasswordInputView piv;
    private TextView btnCancel;
    private TextView btnSubmit;
    private String mTipText;
    private FragmentManager fragmentManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.password_input_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stops the back key from cancelling; the next line separately stops taps outside the
        // window from closing it.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // Keeps the window's content root rather than the inflated layout passed in as view.
        mDialogView = getDialog().getWindow().getDecorView().findViewById(android.R.id.content);
        tvInputTip = (TextView) view.findViewById(R.id.tv_input_tip);
        piv = (PasswordInputView) view.findViewById(R.id.piv);
        btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        btnSubmit = (TextView) view.findViewById(R.id.btn_submit);
        // Must follow the lookups above, because setTipText writes straight into tvInputTip.
        setTipText(mTipText);
    }

    public static PasswordInputDialog build(Context context, FragmentManager fragmentManager) {
        PasswordInputDialog passwordInputDialog = new PasswordInputDialog();
        passwordInputDialog.setFragmentManager(fragmentManager);
        // The style has to be set before the fragment creates its dialog, so it is applied here
        // rather than in a lifecycle callback.
        passwordInputDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.password_input_dialog);
        passwordInputDialog.setContext(context);
        return passwordInputDialog;
    }

    private void setContext(Context context) {
        this.context = context;
    }

    private void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    private void setTipText(String tipText) {
        tvInputTip.setText(tipText);
    }

    public void show() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // If a fragment with this tag already exists in the manager, that fragment is shown
        // instead of adding this instance a second time.
        Fragment tag = fragmentManager.findFragmentByTag(TAG);
        if (tag == null) {
            fragmentTransaction.add(this, TAG).commitAllowingStateLoss();
        } else {
            fragmentTransaction.show(tag).commitAllowingStateLoss();
        }
    }

    @Override
    public void dismiss() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Removes only when attached; otherwise an empty transaction is still committed.
        if (isAdded()) {
            fragmentTransaction.remove(this);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    public boolean isShowing() {
        // getDialog is null until the fragment has created its dialog, so that is checked first.
        return getDialog() != null && getDialog().isShowing();
    }

}
