/* Stand-in for SwipeToLoadLayout's SwipeTrigger (com.aspsine.swipetoloadlayout, not served on
 * Maven Central): the swipe callbacks a header/footer view implements. Interface only; nothing in
 * the app hosts these views in a SwipeToLoadLayout. */
package com.aspsine.swipetoloadlayout;

public interface SwipeTrigger {

    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
