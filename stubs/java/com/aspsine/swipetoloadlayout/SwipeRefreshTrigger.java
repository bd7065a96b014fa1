/* Stand-in for SwipeToLoadLayout's SwipeRefreshTrigger (com.aspsine.swipetoloadlayout, not served
 * on Maven Central): the callback a refresh view implements when a refresh starts. */
package com.aspsine.swipetoloadlayout;

public interface SwipeRefreshTrigger {

    void onRefresh();
}
