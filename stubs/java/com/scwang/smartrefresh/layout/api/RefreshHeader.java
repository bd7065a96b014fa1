/* Stand-in for SmartRefreshLayout 1.x's RefreshHeader (library not served on Maven Central):
 * marker for a view the stand-in SmartRefreshLayout uses as its pull-down header. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
