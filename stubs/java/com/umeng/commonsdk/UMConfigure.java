/*
 * Stand-in for the Umeng common SDK (com.umeng), which is not served here and whose service cannot
 * be reached. init does nothing. Only the members this project calls are present.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
