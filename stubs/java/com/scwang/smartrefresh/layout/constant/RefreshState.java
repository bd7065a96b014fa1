/* Stand-in for SmartRefreshLayout 1.x's RefreshState (library not served on Maven Central):
 * the states the stand-in SmartRefreshLayout moves through and reports to headers, footers and
 * OnMultiPurposeListener.onStateChanged. */
package com.scwang.smartrefresh.layout.constant;

/**
 * Lacks library states such as PullDownCanceled and RefreshReleased.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish,
    PullUpToLoad,
    ReleaseToLoad,
    Loading,
    LoadFinish,
    ReleaseToTwoLevel,
    TwoLevelReleased,
    TwoLevel,
    TwoLevelFinish
}
