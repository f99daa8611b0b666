/*
 * Three callbacks for a confirm dialog: dismissed, confirmed or cancelled.
 */
package com.qualerix.halfoff.ui.base.dialog;

public interface WarningConfirmDialogCallback {
    void onDismiss();

    void onConfirm();

    void onCancel();
}
