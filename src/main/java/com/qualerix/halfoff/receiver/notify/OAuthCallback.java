package com.qualerix.halfoff.receiver.notify;

import java.util.Map;

/**
 * 第三方授权结果回调，platform为授权平台（微信为1）。
 */
public interface OAuthCallback {

    void onOauthSucceeded(int platform, Map<String, String> authData);

    void onOauthCanceled(int platform);

    void onOAuthFailed(int platform, String msg);
}
