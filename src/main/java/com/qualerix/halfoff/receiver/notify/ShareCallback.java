package com.qualerix.halfoff.receiver.notify;

/**
 * 分享结果回调，transaction为发起分享时的请求标识。
 */
public interface ShareCallback {

    void onShareSucceeded(String transaction);

    void onShareCanceled(String transaction);

    void onShareFailed(String transaction, String msg);
}
