/*
 * Receives each result callback from the WeChat SDK as an intent, from onCreate or onNewIntent. It
 * rebuilds a SendAuth.Resp from the extras and sorts the result by errCode into success, user
 * cancel or failure. Within each case a non-empty state selects the login path, and only the exact
 * state "wechat_login" broadcasts. Otherwise a non-empty transaction selects the share path. The
 * result goes out as one of six package-restricted broadcasts, and every branch then finishes the
 * activity.
 */
package com.qualerix.halfoff.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.qualerix.halfoff.R;

public class WXEntryActivity extends Activity {


    /**
     * Broadcast actions for the app's receivers: share actions carry "transaction", login success
     * carries "code", and both failure actions carry "msg".
     */
    public static final String ACTION_WX_SHARE_SUCCEEDED = "com.qualerix.halfoff.wxapi.WXEntryActivity.SHARE_SUCCEEDED";
    public static final String ACTION_WX_SHARE_CANCELED = "com.qualerix.halfoff.wxapi.WXEntryActivity.SHARE_CANCELED";
    public static final String ACTION_WX_SHARE_FAILED = "com.qualerix.halfoff.wxapi.WXEntryActivity.SHARE_FAILED";
    public static final String ACTION_WX_LOGIN_SUCCEEDED = "com.qualerix.halfoff.wxapi.WXEntryActivity.LOGIN_SUCCEEDED";
    public static final String ACTION_WX_LOGIN_CANCELED = "com.qualerix.halfoff.wxapi.WXEntryActivity.LOGIN_CANCELED";
    public static final String ACTION_WX_LOGIN_FAILED = "com.qualerix.halfoff.wxapi.WXEntryActivity.LOGIN_FAILED";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weixin_entry);
        // Also handled in onNewIntent, so a response that reaches an already-running instance is
        // still processed.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (intent == null) return;

        // One constructor is used for login and share responses alike; only errCode, state and
        // transaction decide the branch.
        SendAuth.Resp resp = new SendAuth.Resp(intent.getExtras());
        String code = resp.code;
        String state = resp.state;
        String transaction = resp.transaction;

        // 0 成功，-2 用户取消，其余返回码均视为失败
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:

                // State is checked before transaction, so a response with both set is treated as a
                // login. A non-empty state other than "wechat_login" finishes without
                // broadcasting.
                if (!TextUtils.isEmpty(state)) {
                    //登陆
                    if ("wechat_login".equals(state)) {
                        onWeChatLoginOauthSucceeded(code);
                        finish();
                    } else {
                        finish();
                    }
                } else if (!TextUtils.isEmpty(transaction)) {
                    //分享
                    onWechatShareSucceeded(transaction);
                    finish();
                } else {
                    finish();
                }

                break;
            // The cancel case mirrors success except that login cancel sends no code.
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (!TextUtils.isEmpty(state)) {
                    //登陆
                    if ("wechat_login".equals(state)) {
                        onWeChatLoginOauthCanceled();
                        finish();
                    } else {
                        finish();
                    }
                } else if (!TextUtils.isEmpty(transaction)) {
                    //分享
                    onWechatShareCanceled(transaction);
                    finish();
                } else {
                    finish();
                }

                break;
            // Every errCode except ERR_OK and ERR_USER_CANCEL lands here and is forwarded in the
            // broadcast message.
            default:
                if (!TextUtils.isEmpty(state)) {
                    //登陆
                    if ("wechat_login".equals(state)) {
                        onWeChatLoginOauthFailed(resp.errCode);
                        finish();
                    } else {
                        finish();
                    }
                } else if (!TextUtils.isEmpty(transaction)) {
                    //分享
                    onWechatShareFailed(transaction, resp.errCode);
                    finish();
                } else {
                    finish();
                }

                break;
        }

    }



    private void onWechatShareSucceeded(String transaction) {
        Intent intent = new Intent(ACTION_WX_SHARE_SUCCEEDED);
        // setPackage limits delivery to receivers in this app.
        intent.setPackage(getPackageName());
        intent.putExtra("transaction", transaction);
        getApplicationContext().sendBroadcast(intent);
    }


    private void onWechatShareCanceled(String transaction) {
        Intent intent = new Intent(ACTION_WX_SHARE_CANCELED);
        intent.setPackage(getPackageName());
        intent.putExtra("transaction", transaction);
        getApplicationContext().sendBroadcast(intent);
    }

    private void onWechatShareFailed(String transaction, int errCode) {
        Intent intent = new Intent(ACTION_WX_SHARE_FAILED);
        intent.setPackage(getPackageName());
        intent.putExtra("transaction", transaction);
        // Share failures use the same message text as login failures; an errCode of -3 is appended
        // as ", -3".
        intent.putExtra("msg", String.format("微信授权失败, %d", errCode));
        getApplicationContext().sendBroadcast(intent);
    }


    private void onWeChatLoginOauthSucceeded(String authCode) {
        Intent intent = new Intent(ACTION_WX_LOGIN_SUCCEEDED);
        intent.setPackage(getPackageName());
        intent.putExtra("code", authCode);
        getApplicationContext().sendBroadcast(intent);
    }

    private void onWeChatLoginOauthCanceled() {
        Intent intent = new Intent(ACTION_WX_LOGIN_CANCELED);
        intent.setPackage(getPackageName());
        getApplicationContext().sendBroadcast(intent);
    }

    private void onWeChatLoginOauthFailed(int errCode) {
        Intent intent = new Intent(ACTION_WX_LOGIN_FAILED);
        intent.setPackage(getPackageName());
        intent.putExtra("msg", String.format("微信授权失败, %d", errCode));
        getApplicationContext().sendBroadcast(intent);
    }

    /**
     * Back closes the screen without sending any broadcast.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
