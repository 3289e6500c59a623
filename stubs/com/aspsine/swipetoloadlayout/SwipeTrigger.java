// Stands in for SwipeToLoadLayout's SwipeTrigger (com.aspsine:swipetoloadlayout, not on Maven Central).
package com.aspsine.swipetoloadlayout;

/** What a header is told while it is pulled out and put back. y is how far it is pulled out. */
public interface SwipeTrigger {
    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
