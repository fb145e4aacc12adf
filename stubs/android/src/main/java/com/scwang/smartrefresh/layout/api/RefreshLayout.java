// Stand-in for SmartRefreshLayout 1.x's RefreshLayout (com.scwang.smartrefresh.layout.api):
// the handle the refresh and load-more callbacks receive.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Starts a refresh now (through onRefresh); false if a refresh or load is already running. */
    boolean autoRefresh();

    /** Ends the running refresh. */
    RefreshLayout finishRefresh();

    /** Ends the running load-more. */
    RefreshLayout finishLoadMore();

    /** Ends the running load-more and stops further loads until resetNoMoreData. */
    RefreshLayout finishLoadMoreWithNoMoreData();

    /** Lets the end of the list load more again. */
    RefreshLayout resetNoMoreData();
}
