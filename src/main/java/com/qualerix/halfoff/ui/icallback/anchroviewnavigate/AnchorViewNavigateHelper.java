/*
 * Holds a private current anchor index, with no accessors or methods.
 */
package com.qualerix.halfoff.ui.icallback.anchroviewnavigate;

public class AnchorViewNavigateHelper {

    // 当前锚点
    private int currentIndex;
}
