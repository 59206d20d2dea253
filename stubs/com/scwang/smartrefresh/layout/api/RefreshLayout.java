// Replacement of SmartRefreshLayout 1.x's RefreshLayout interface: only what the app calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The refresh layout as its listeners see it.
 */
public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /**
     * Starts a refresh at once: the refresh listener is called.
     */
    boolean autoRefresh();

    /**
     * Starts a load-more as reaching the end of the list does: the load-more listener is called
     * unless a refresh or a load-more is still running or no more data is left.
     */
    boolean autoLoadMore();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    /**
     * Ends the load-more and stops further ones until {@link #resetNoMoreData()}.
     */
    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout resetNoMoreData();
}
