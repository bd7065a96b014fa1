/*
 * Keeps a registry of weakly held callbacks grouped by message type and passes values to them
 * through a subclass hook. Callers register under a specific type or under MESSAGETYPE_ALL, and
 * can remove a callback from one type or from every type. notifyCallBack delivers to the listeners
 * of that type plus the catch-all listeners, and skips referents that have been collected. Every
 * public method synchronizes on the manager. destory drops the map, and the next addCallBack
 * creates a new one.
 */
package com.ralrotix.web.callback;

import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class BaseCallbackManager<C, V> {
    /**
     * Integer.MIN_VALUE is the key for catch-all listeners. notifyCallBack adds them to the
     * delivery for every other type, so a type equal to this value is treated as the catch-all
     * bucket.
     */
    public static final int            MESSAGETYPE_ALL   = Integer.MIN_VALUE;
    /**
     * Null until the first addCallBack, and null again after destory. The lists hold
     * WeakReferences, so registering does not keep a callback alive. Cleared references stay in
     * their list and are skipped at notify time.
     */
    protected SparseArray<ArrayList<WeakReference<C>>> mCallBacks;

    public synchronized void addCallBack(C callBack) {
        addCallBack(MESSAGETYPE_ALL, callBack);
    }

    public synchronized void addCallBack(int messageType, C callback) {
        if (callback == null) {
            return;
        }

        if (mCallBacks == null) {
            mCallBacks = new SparseArray<>();
        }

        ArrayList<WeakReference<C>> arrayList = mCallBacks.get(messageType);
        if (arrayList == null) {
            arrayList = new ArrayList<>();
            mCallBacks.put(messageType, arrayList);
        }

        // Duplicates are not checked. Adding the same callback twice stores two distinct
        // references, and the callback then receives each notification twice.
        WeakReference<C> wf = new WeakReference<>(callback);

        arrayList.add(wf);
    }

    public synchronized void removeCallBack(int messageType, C callback) {
        if (callback == null || mCallBacks == null) {
            return;
        }

        ArrayList<WeakReference<C>> arrayList = mCallBacks.get(messageType);
        if (arrayList == null) {
            return;
        }

        // Walks backwards so that removing an entry does not shift entries not yet visited. It
        // removes every reference whose referent is this exact object, so duplicate registrations
        // are all dropped.
        for (int i = arrayList.size() - 1; i >= 0; i--) {
            WeakReference<C> wf = arrayList.get(i);
            if(wf != null && callback == wf.get()){
                arrayList.remove(wf);
            }
        }
    }

    /**
     * Removes the callback from every type's list, including MESSAGETYPE_ALL. Lists left empty
     * stay in the map.
     */
    public synchronized void cleanCallBack(C callback){
        if (callback == null || mCallBacks == null) {
            return;
        }

        int size = mCallBacks.size();
        for (int position = 0; position < size; position++) {
            ArrayList<WeakReference<C>> arrayList = mCallBacks.valueAt(position);
            if (arrayList == null) {
                return;
            }

            for (int i = arrayList.size() - 1; i >= 0; i--) {
                WeakReference<C> wf = arrayList.get(i);
                if(wf != null && callback == wf.get()){
                    arrayList.remove(wf);
                }
            }
        }
    }
    /**
     * Null data is never delivered.
     */
    public synchronized void notifyCallBack(int messageType, V data) {
        if (data == null) {
            return;
        }

        if (mCallBacks == null) {
            return;
        }

        // The insertion order puts type-specific listeners first and catch-all listeners after
        // them. Entries are WeakReference objects, so a callback registered under type 5 and also
        // under MESSAGETYPE_ALL is called twice for type 5.
        LinkedHashSet<WeakReference<C>> linksets = new LinkedHashSet<>();

        ArrayList<WeakReference<C>> success = mCallBacks.get(messageType);
        if (success != null) {
            linksets.addAll(success);
        }
        // Notifying with MESSAGETYPE_ALL itself reaches only the catch-all list, not the listeners
        // of every type.
        if (messageType != MESSAGETYPE_ALL) {
            ArrayList<WeakReference<C>> all = mCallBacks.get(MESSAGETYPE_ALL);
            if (all != null) {
                linksets.addAll(all);
            }
        }

        for (WeakReference<C> wf : linksets) {
            if (wf == null) {
                continue;
            }

            C callback = wf.get();
            if (callback == null) {
                continue;
            }

            // Runs while the manager's lock is held, so the subclass hook executes under that
            // lock.
            sendValueToSingleCallback(callback, data);

        }
    }

    public synchronized void destory() {
        if (mCallBacks != null) {
            mCallBacks.clear();
            mCallBacks = null;
        }
    }

    /**
     * Called once for each live referent collected by notifyCallBack.
     */
    protected abstract void sendValueToSingleCallback(C callback, V data);
}
