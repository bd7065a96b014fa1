/*
 * Reports RecyclerView items to a listener as they become at least half visible.
 * recordViewShowCount hooks scroll and global-layout callbacks that both run checkVisibleItems,
 * which compares the positions exposed now with those from the previous check and notifies only
 * for new ones. mVisiblePositions is the state carried between checks, and an adapter observer
 * shifts or clears it when data changes so recorded positions keep matching the same items.
 */
package com.ralrotix.base.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ralrotix.base.base.OnItemExposeListener;

import java.util.HashSet;
import java.util.Set;

/**
 * @Name HomePageExposeUtil
 * @Description 列表曝光统计
 * An item counts as exposed once at least half of its height is on screen. The listener hears
 * each position when it becomes exposed; a position is reported again only after it has left the
 * screen and come back, or after the adapter put a different item there (insert/remove/reset).
 */
public class HomePageExposeUtil {

    /**
     * 可见高度占比达到该值才算曝光
     */
    private static final float EXPOSE_PERCENT = 0.5f;

    /**
     * Optional; with no listener the visible set is still tracked, so a listener set later hears
     * only items that become exposed after that.
     */
    private OnItemExposeListener mExposeListener;
    /**
     * 上一次检查时处于曝光状态的位置
     */
    private Set<Integer> mVisiblePositions = new HashSet<>();
    /**
     * Reused by every isExposed call so no Rect is allocated per item on each check.
     */
    private final Rect mRect = new Rect();
    /**
     * 已注册数据监听的adapter
     */
    private RecyclerView.Adapter mObservedAdapter;

    public HomePageExposeUtil() {
    }

    public void setOnItemExposeListener(OnItemExposeListener listener) {
        this.mExposeListener = listener;
    }

    /**
     * 开始记录列表的曝光
     * Checked after every scroll and every layout pass, so newly loaded data is counted without
     * scrolling.
     */
    public void recordViewShowCount(final RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        // Calling this twice on one list adds a second pair of listeners; the extra check then
        // finds the same set and reports nothing new.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                checkVisibleItems(rv);
            }
        });
        // This listener is never removed and catches data loads, size changes and visibility
        // changes that happen without any scroll.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                checkVisibleItems(recyclerView);
            }
        });
    }

    private void checkVisibleItems(RecyclerView recyclerView) {
        // The adapter is picked up here on each check, because it may be set after
        // recordViewShowCount; a different adapter clears the recorded positions.
        observeAdapter(recyclerView.getAdapter());
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // isShown is false when the list or an ancestor is hidden; returning early keeps the
        // previous set, so items exposed before hiding are not reported again when it is shown if
        // they are still in place.
        if (manager == null || !recyclerView.isShown()) {
            return;
        }
        int first;
        int last;
        if (manager instanceof LinearLayoutManager) {
            first = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
            last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            // A staggered grid gives one position per span; passing null lets it allocate the
            // arrays.
            int[] firsts = ((StaggeredGridLayoutManager) manager).findFirstVisibleItemPositions(null);
            int[] lasts = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            // Spans with nothing visible report -1: spans [-1, 4, 3] give first 3 and last 4.
            first = min(firsts);
            last = max(lasts);
        } else {
            // Any other layout manager is not tracked, and the recorded set stays as it was.
            return;
        }
        Set<Integer> visible = new HashSet<>();
        // first is -1 for an empty list, leaving visible empty, so every item counts as gone and
        // will fire again when it reappears.
        if (first >= 0 && last >= first) {
            for (int position = first; position <= last; position++) {
                // A position in range may have no attached view; isExposed treats a null view as
                // not exposed.
                View view = manager.findViewByPosition(position);
                if (isExposed(view)) {
                    visible.add(position);
                    // Only positions missing from the previous check fire: previous {3,4,5} and
                    // now {4,5,6} reports only 6.
                    if (!mVisiblePositions.contains(position) && mExposeListener != null) {
                        mExposeListener.onItemViewVisible(position);
                    }
                }
            }
        }
        // The set is replaced as a whole, so an item that dropped below half its height is
        // forgotten and fires again the next time it crosses the threshold.
        mVisiblePositions = visible;
    }

    /**
     * Keeps the recorded positions pointing at the same items when the adapter inserts or removes
     * rows; a full reset forgets them all.
     */
    private void observeAdapter(RecyclerView.Adapter adapter) {
        if (adapter == null || adapter == mObservedAdapter) {
            return;
        }
        mObservedAdapter = adapter;
        mVisiblePositions = new HashSet<>();
        // Item-range-changed notifications keep the default no-op, so an item updated in place is
        // not reported again.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // A full data reset may change every row, so all visible items report again on the
                // next check.
                mVisiblePositions = new HashSet<>();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Inserting 2 rows at 3 turns recorded {2,3,5} into {2,5,7}: positions at or after
                // the start move up by the count.
                shift(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                // Removed positions are dropped before shifting so they cannot be mapped onto
                // surviving items.
                for (int i = 0; i < itemCount; i++) {
                    mVisiblePositions.remove(positionStart + i);
                }
                // Removing 2 rows at 3 from {2,3,5,7}: 3 is dropped, then 5 and 7 move down by 2,
                // giving {2,3,5}.
                shift(positionStart + itemCount, -itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Moves are not remapped; clearing means every visible item reports again.
                mVisiblePositions = new HashSet<>();
            }
        });
    }

    private void shift(int from, int offset) {
        Set<Integer> shifted = new HashSet<>();
        for (int position : mVisiblePositions) {
            // Positions below from keep their index; only those at or after it move.
            shifted.add(position >= from ? position + offset : position);
        }
        mVisiblePositions = shifted;
    }

    private boolean isExposed(View view) {
        // getLocalVisibleRect fills mRect with the part of the view that is not clipped and
        // returns false when none of it shows; a zero-height view has no ratio to test.
        if (view == null || view.getHeight() <= 0 || !view.getLocalVisibleRect(mRect)) {
            return false;
        }
        // A 300px item needs at least 150 visible pixels; exactly half counts as exposed.
        return mRect.height() >= view.getHeight() * EXPOSE_PERCENT;
    }

    private static int min(int[] values) {
        int result = -1;
        for (int value : values) {
            // Negative entries are ignored; the result stays -1 only when every entry is negative.
            if (value >= 0 && (result < 0 || value < result)) {
                result = value;
            }
        }
        return result;
    }

    private static int max(int[] values) {
        int result = -1;
        for (int value : values) {
            // Seeding with -1 makes an all-negative array return -1, which the first >= 0 check
            // then rejects.
            result = Math.max(result, value);
        }
        return result;
    }
}
