package com.qualerix.halfoff.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.qualerix.halfoff.func.pay.PayManager;

/**
 * WeChat hands the outcome of a payment to this activity (the open SDK's fixed name for it); the
 * outcome goes on to PayManager, which reports it to the page that started the payment.
 */
public class WXPayEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            PayManager.getInstance().weChatPayCallback(intent.getExtras());
        }
        finish();
    }
}
