/*
 * Checks how TasksRepository combines a cache source and a network source under each loading
 * strategy, using in-memory fakes whose answers come from the cache and remote fields. Both fakes
 * answer synchronously, so load can return the event list right after loadingData. Every success,
 * failure and cache save is appended to events in order. That lets a test assert both what the
 * caller got and whether the network result was written back.
 */
package com.ralrotix.base.data;

import static org.junit.Assert.assertEquals;

import com.ralrotix.base.data.local.LocalDataSource;
import com.ralrotix.base.data.remote.RemoteDataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TasksRepositoryTest {
    private final List<String> events = new ArrayList<>();
    /**
     * When null, the local fake fails with "no cache"; any other value is returned as the cached
     * data. remote works the same way for the network fake with "offline".
     */
    private String cache;
    private String remote;

    private final LocalDataSource local = new LocalDataSource() {
        @Override
        public void beginTask(Task task, LoadDataCallback callback) {
            if (cache == null) callback.onLoadingFailed("no cache"); else callback.onLoadingSuccess(cache);
        }

        @Override
        public void saveData(Task task) {
            // Records the task type and the saved object; the object appears quoted, e.g. "new",
            // so the repository stores the result serialized as JSON text.
            events.add("saved " + task.getLoadingType() + " " + task.getObject());
        }
    };

    private final RemoteDataSource network = new RemoteDataSource() {
        @Override
        public void beginTask(Task task, LoadDataCallback callback) {
            if (remote == null) callback.onLoadingFailed("offline"); else callback.onLoadingSuccess(remote);
        }
    };

    private List<String> load(int strategy) {
        // Cleared on every call so each assertion sees only one strategy's events; the returned
        // copy is unaffected by later clears.
        events.clear();
        Task task = new Task();
        task.setLoadingType("tabs");
        new TasksRepository(RuntimeEnvironment.getApplication(), network, local).loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                events.add("got " + data);
            }

            @Override
            public void onLoadingFailed(String failMessage) {
                events.add("failed " + failMessage);
            }
        }, strategy);
        return new ArrayList<>(events);
    }

    @Test
    public void eachStrategyReadsAndSavesItsSources() {
        cache = "old";
        remote = "new";
        assertEquals(List.of("got old"), load(TasksRepository.ONLY_CACHE));
        assertEquals(List.of("got new"), load(TasksRepository.ONLY_NETWORK));
        // Cache-then-network reports both answers, cache first, and saves only the network one.
        assertEquals(List.of("got old", "got new", "saved tabs \"new\""), load(TasksRepository.FIRST_CACHE_THEN_NETWORK));
        // Cache-fail-network stops at a successful cache read: no network answer and no save.
        assertEquals(List.of("got old"), load(TasksRepository.FIRST_CACHE_FAIL_NETWORK));
        assertEquals(List.of("got new", "saved tabs \"new\""), load(TasksRepository.FIRST_NETWORK_SAVE_NETWORK));
    }

    @Test
    public void aMissingCacheFallsBackToTheNetworkAndFailuresReachTheCaller() {
        cache = null;
        remote = "new";
        assertEquals(List.of("got new", "saved tabs \"new\""), load(TasksRepository.FIRST_CACHE_THEN_NETWORK));
        assertEquals(List.of("got new", "saved tabs \"new\""), load(TasksRepository.FIRST_CACHE_FAIL_NETWORK));
        assertEquals(List.of("failed no cache"), load(TasksRepository.ONLY_CACHE));
        remote = null;
        // When both sources fail, the network's failure is what reaches the caller.
        assertEquals(List.of("failed offline"), load(TasksRepository.FIRST_CACHE_FAIL_NETWORK));
        // This strategy reports its own fixed failure text instead of the network's message.
        assertEquals(List.of("failed TAB列表获取失败"), load(TasksRepository.FIRST_NETWORK_SAVE_NETWORK));
        cache = "old";
        // A cache hit with the network offline delivers only the cached value and reports no
        // failure.
        assertEquals(List.of("got old"), load(TasksRepository.FIRST_CACHE_THEN_NETWORK));
    }
}
