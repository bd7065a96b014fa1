/*
 * Static helpers shared by the search tests: clearing static view-model state between tests,
 * polling the main looper until an asynchronous condition holds, and reading an adapter's items.
 */
package com.ralrotix.mall.search;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.mall.ViewModelFactory;

import java.util.List;
import java.util.concurrent.Callable;

/** Shared helpers of the search tests. */
final class SearchTestSupport {
    private SearchTestSupport() {
    }

    /** The view-model factory keeps its data sources (and their Retrofit) across tests: start each test afresh. */
    static void reset() {
        // Clearing the two view-model statics as well stops history-refresh flags and cached
        // results from leaking into the next test.
        ViewModelFactory.destroyInstance();
        SearchViewModel.isFreshHistory = false;
        SearchResultViewModel.mCacheResultData = null;
    }

    /** Runs the main looper until the condition holds (network and Room answer on background threads). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // The condition is checked before each wait, and the loop allows at most 300 rounds of 10
        // ms, about 3 s. It returns quietly on timeout, leaving the following assertion to fail.
        // The looper is drained once more afterwards, so work posted by the final change also
        // runs.
        for (int i = 0; i < 300 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<MultiTypeAsyncAdapter.IItem> items(RecyclerView list) {
        // Requires a MultiTypeAsyncAdapter on the list; any other adapter type throws a
        // ClassCastException.
        return ((MultiTypeAsyncAdapter) list.getAdapter()).getList();
    }
}
