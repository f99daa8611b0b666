/*
 * Single no-argument hook that RclViewFragment calls from initData.
 */
package com.qualerix.halfoff.ui.shop.fragment;

public interface OnFratgmentInitListener {
    void init();
}
