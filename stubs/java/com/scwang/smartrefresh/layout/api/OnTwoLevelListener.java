/* Stand-in for SmartRefreshLayout 1.x's OnTwoLevelListener (library not served on Maven Central):
 * asked by the stand-in TwoLevelHeader when the second floor opens; true lets it open. */
package com.scwang.smartrefresh.layout.api;

public interface OnTwoLevelListener {

    boolean onTwoLevel(RefreshLayout refreshLayout);
}
