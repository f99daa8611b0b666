package com.qualerix.halfoff.receiver.notify;

/**
 * 登录状态变化回调，由TtwzNotify在收到登录、退出和登录失效广播时分发。
 */
public interface LoginStatusChangedCallback {

    void onLoginStateChangeToLogined();

    void onLoginStateChangeToLogout();

    void onLoginStateChangeBsAccessInfoInvalid();
}
