/*
 * Declares a single callback invoked when settling an account succeeds.
 */
package com.qualerix.halfoff.ui.mybrokerage.interf;

public interface OnSettleAccountCallback {
    void onSettleAccountSucceeded();
}
