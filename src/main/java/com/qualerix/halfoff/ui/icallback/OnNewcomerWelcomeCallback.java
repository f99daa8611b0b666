package com.qualerix.halfoff.ui.icallback;

/**
 * 新人大礼面板回调接口
 */
public interface OnNewcomerWelcomeCallback {

    ///// 关闭 /////

    void onClose();
}
