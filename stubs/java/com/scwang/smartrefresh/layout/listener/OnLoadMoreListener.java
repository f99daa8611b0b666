// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry here serves: told
// when a load-more starts (content pulled up or scrolled to its end); it ends it with
// finishLoadMore.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
