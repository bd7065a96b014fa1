/* Stand-in for SmartRefreshLayout 1.x's RefreshKernel (library not served on Maven Central):
 * the handle a header/footer receives in onInitialized to drive the stand-in SmartRefreshLayout. */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Lacks animSpinner and most other calls of the library's kernel.
 */
public interface RefreshKernel {

    RefreshLayout getRefreshLayout();

    /** Switches the layout's state and notifies header, footer and listeners. */
    RefreshKernel setState(RefreshState state);

    /** Moves the content by spinner px (positive: pulled down, negative: pulled up). */
    RefreshKernel moveSpinner(int spinner, boolean isDragging);
}
