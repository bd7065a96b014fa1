/*
 * TextView used as a SwipeToLoadLayout trigger for both refresh and load more; it reacts only by
 * changing its own text. It shows a loading message while moving, refreshing or loading, and a
 * success message on completion. onPrepare, onRelease and onReset do nothing, so the last text
 * stays until the next callback.
 */
package com.ralrotix.base.widge.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreTrigger;
import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;

/**
 * Description:   用于上拉加载显示
 */
public class CustomRefreshFooterView extends TextView implements SwipeRefreshTrigger, SwipeLoadMoreTrigger, SwipeTrigger {

    public CustomRefreshFooterView(Context context) {
        super(context);
    }

    public CustomRefreshFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRefreshFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onRefresh() {
        setText("正在拼命加载数据...");
    }

    @Override
    public void onLoadMore() {
        setText("正在拼命加载数据...");
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // Runs on every reported move, so the text is reset each time; here it lacks the trailing
        // dots used once loading starts.
        setText("正在拼命加载数据");
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onComplete() {
        setText("加载成功");
    }

    @Override
    public void onReset() {
    }


}
