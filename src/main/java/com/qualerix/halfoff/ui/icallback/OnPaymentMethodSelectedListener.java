/*
 * Reports the chosen payment method as an int, or a cancellation.
 */
package com.qualerix.halfoff.ui.icallback;

public interface OnPaymentMethodSelectedListener {
    void onPaymentSelected(int method);
    void onCanceled();
}
