/*
 * Stand-in for the Sketch image library (me.panpf.sketch), which is not served here. An app-side
 * hook that adjusts the Configuration once, when Sketch is first used; Sketch finds it through
 * the application's meta-data "SKETCH_INITIALIZER" (the class name). Only the members this
 * project calls are present.
 */
package me.panpf.sketch;

import android.content.Context;

public interface Initializer {

    void onInitialize(Context context, Configuration configuration);
}
