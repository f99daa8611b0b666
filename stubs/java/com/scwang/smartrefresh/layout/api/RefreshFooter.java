// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry here serves: the
// view SmartRefreshLayout shows below its content while it is pulled up or loading more.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;

public interface RefreshFooter {

    @NonNull
    View getView();

    /** Background colour first, then foreground colour. */
    void setPrimaryColors(@ColorInt int... colors);

    /** The load-more has started. */
    void onStart();

    /** The load-more has ended. */
    void onFinish();
}
