// Stands in for SwipeToLoadLayout's SwipeRefreshTrigger (com.aspsine:swipetoloadlayout, not on Maven Central).
package com.aspsine.swipetoloadlayout;

/** A header that is told when the refresh starts. */
public interface SwipeRefreshTrigger {
    void onRefresh();
}
