package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for SwipeToLoadLayout's refresh listener (not served by any reachable registry).
 */
public interface OnRefreshListener {
    void onRefresh();
}
