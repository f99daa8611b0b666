/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served here. There is no map
 * engine to start, so initialize does nothing. Only the members this project calls are present.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
