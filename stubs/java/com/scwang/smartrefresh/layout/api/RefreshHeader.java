// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry here serves: the
// view SmartRefreshLayout shows above its content while it is pulled down or refreshing.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;

public interface RefreshHeader {

    @NonNull
    View getView();

    /** Background colour first, then foreground colour. */
    void setPrimaryColors(@ColorInt int... colors);

    /** The refresh has started. */
    void onStart();

    /** The refresh has ended. */
    void onFinish();
}
