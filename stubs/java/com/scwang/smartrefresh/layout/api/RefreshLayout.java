// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry here serves: what
// the refresh and load-more listeners and the header/footer creators may do with the layout.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorRes;

public interface RefreshLayout {

    /** Colour resources of the header and footer: background first, then foreground. */
    void setPrimaryColorsId(@ColorRes int... primaryColorId);

    /** Ends the refresh after the delay in milliseconds. */
    void finishRefresh(int delayed);

    /** Ends the load-more after the delay in milliseconds. */
    void finishLoadMore(int delayed);
}
