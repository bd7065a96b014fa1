/*
 * Singleton holding a map from key to MutableLiveData; with and remove are synchronized because
 * the HashMap itself does no locking.
 */
package com.ralrotix.base.bus;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide message bus: one MutableLiveData per key, created on first use. A LiveData keeps its
 * last value, so an observer that subscribes later still gets the latest message of its key.
 */
public class LiveDataBus {

    private final Map<String, MutableLiveData<Object>> bus = new HashMap<>();

    private LiveDataBus() {
    }

    public static LiveDataBus get() {
        return Instance.mIns;
    }

    /**
     * Holder class: mIns is built on the first get(), and the JVM runs class initialisation once
     * even with concurrent first calls.
     */
    private static final class Instance {
        private static final LiveDataBus mIns = new LiveDataBus();
    }

    /**
     * Callable from any thread; post from worker threads with postValue.
     */
    public synchronized MutableLiveData<Object> with(String key) {
        // The same key returns the same instance until remove, so two with("login") calls share
        // one LiveData.
        MutableLiveData<Object> liveData = bus.get(key);
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            bus.put(key, liveData);
        }
        return liveData;
    }

    /**
     * Drops the key, so the next with(key) starts without a value. Observers of the old LiveData
     * get nothing more.
     */
    public synchronized void remove(String key) {
        bus.remove(key);
    }
}
