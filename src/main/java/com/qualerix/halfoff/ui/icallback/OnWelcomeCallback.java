/*
 * Single callback telling the listener that the guide panel was closed.
 */
package com.qualerix.halfoff.ui.icallback;

/**
 * 新手引导面板回调接口
 */
public interface OnWelcomeCallback {
    void onClose();
}
