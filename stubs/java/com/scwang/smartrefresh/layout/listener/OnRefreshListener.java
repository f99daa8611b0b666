// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry here serves: told
// when a refresh starts (pulled down or autoRefresh); it ends it with finishRefresh.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
