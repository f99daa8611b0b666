package com.qualerix.android.libcommon.widget.viewpager;

import android.os.Bundle;

/**
 * One page of a ViewPagerAdapter: the tab title, the tag the adapter caches its fragment under,
 * and the fragment class with its arguments.
 */
public class ViewPageInfo {

    public final String title;
    public final String tag;
    public final Class<?> clss;
    public final Bundle args;

    public ViewPageInfo(String title, String tag, Class<?> clss, Bundle args) {
        this.title = title;
        this.tag = tag;
        this.clss = clss;
        this.args = args;
    }
}
