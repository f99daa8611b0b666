/*
 * Callbacks for an input dialog: shown, confirmed with the entered string, cancelled, dismissed.
 */
package com.qualerix.halfoff.ui.base.dialog;

public interface InputCallbackListener {
    void onShow();

    void onConfirm(String pwd);

    void onCancle();

    void onDismiss();
}
