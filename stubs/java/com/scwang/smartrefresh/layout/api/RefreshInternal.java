/* Stand-in for SmartRefreshLayout 1.x's RefreshInternal (library not served on Maven Central):
 * the callbacks the stand-in SmartRefreshLayout sends to its header and footer. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshInternal {

    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /** Called when the layout adopts this header/footer and whenever its height changes. */
    void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

    /** Called on every spinner move; offset is in px, percent = offset / height. */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight);

    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** Returns how many ms the layout waits before it closes the header/footer. */
    int onFinish(RefreshLayout refreshLayout, boolean success);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    boolean isSupportHorizontalDrag();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
