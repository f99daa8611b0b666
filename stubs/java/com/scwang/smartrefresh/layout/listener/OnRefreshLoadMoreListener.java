// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry here serves: both
// the refresh and the load-more callbacks in one type.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
