/* Stand-in for SmartRefreshLayout 1.x's RefreshFooter (library not served on Maven Central):
 * a view the stand-in SmartRefreshLayout uses as its load-more footer. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {

    /** Shows or clears the "no more data" look; returns true if the footer supports it. */
    boolean setNoMoreData(boolean noMoreData);
}
