// Stands in for SwipeToLoadLayout's OnRefreshListener (com.aspsine:swipetoloadlayout, not on Maven Central).
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
