/*
 * Puts a local cache source and a remote source behind one call, and picks one of five strategies
 * for serving each Task. Every strategy that gets data from the remote source also stores it. It
 * does this by building a new Task with the caller's loading type and the serialized result, and
 * passing it to the local source's saveData. Results reach the caller only through the
 * LoadDataCallback passed to loadingData, and each strategy nests one source's callback inside the
 * other's to order the two lookups.
 */
package com.ralrotix.base.data;

import android.content.Context;

import com.socks.library.KLog;
import com.ralrotix.base.data.local.LocalDataSource;
import com.ralrotix.base.data.remote.RemoteDataSource;
import com.ralrotix.base.utils.GsonUtil;

public class TasksRepository {


    /**
     * Strategy codes for the third argument of loadingData; any other value matches no branch, so
     * nothing is loaded and the callback is never called.
     */
    public final static int ONLY_CACHE = 0;

    public final static int ONLY_NETWORK = 1;

    /**
     * The caller can get onLoadingSuccess twice for one call: first with cached data, then with
     * network data.
     */
    public final static int FIRST_CACHE_THEN_NETWORK = 2;

    /**
     * The network is asked only when the cache reports failure.
     */
    public final static int FIRST_CACHE_FAIL_NETWORK = 3;

    /**
     * Skips the cache for reading but still stores the network result in it.
     */
    public final static int FIRST_NETWORK_SAVE_NETWORK = 4;

    private Context context;

    private RemoteDataSource mRemoteDataSource;

    private LocalDataSource mLocalDataSource;
    private boolean mCacheIsDirty = false;

    /**
     * Both sources are dereferenced in loadingData without checks, so they must be non-null for
     * any strategy that uses them.
     */
    public TasksRepository(Context context, RemoteDataSource mRemoteDataSource, LocalDataSource mLocalDataSource) {
        this.context = context;
        this.mRemoteDataSource = mRemoteDataSource;
        this.mLocalDataSource = mLocalDataSource;

    }

    public LocalDataSource getmLocalDataSource() {
        return mLocalDataSource;
    }

    public void setmLocalDataSource(LocalDataSource mLocalDataSource) {
        this.mLocalDataSource = mLocalDataSource;
    }


    /**
     * Defaults to FIRST_CACHE_THEN_NETWORK.
     */
    public void loadingData(Task task, final LoadDataCallback<Object> callback) {
        loadingData(task, callback, FIRST_CACHE_THEN_NETWORK);
    }

    /**
     * Branches are tested in order against the constants above, and each branch starts exactly one
     * source first.
     */
    public void loadingData(Task task, final LoadDataCallback<Object> callback, int strategate) {
        if (strategate == ONLY_CACHE) {
            mLocalDataSource.beginTask(task, new LoadDataCallback() {
                @Override
                public void onLoadingSuccess(Object data) {
                    callback.onLoadingSuccess(data);
                }

                @Override
                public void onLoadingFailed(String failMessage) {
                    callback.onLoadingFailed(failMessage);
                }
            });
        } else if (strategate == ONLY_NETWORK) {
            mRemoteDataSource.beginTask(task, new LoadDataCallback<Object>() {
                @Override
                public void onLoadingSuccess(Object data) {
                    callback.onLoadingSuccess(data);
                }

                @Override
                public void onLoadingFailed(String failMessage) {
                    callback.onLoadingFailed(failMessage);
                }
            });
        } else if (strategate == FIRST_CACHE_THEN_NETWORK) {
            mLocalDataSource.beginTask(task, new LoadDataCallback<Object>() {
                @Override
                public void onLoadingSuccess(Object cacheData) {
                    // Cached data is delivered before the network request even starts.
                    callback.onLoadingSuccess(cacheData);
                    //获取数据,然后在获取网络数据.
                    mRemoteDataSource.beginTask(task, new LoadDataCallback<Object>() {
                        @Override
                        public void onLoadingSuccess(Object remoteData) {
                            // This is the second success delivery for the same call; the network
                            // data is then handed to saveData under the caller's loading type.
                            callback.onLoadingSuccess(remoteData);
                            Task saveTask = new Task();
                            saveTask.setLoadingType(task.getLoadingType());
                            saveTask.setObject(GsonUtil.toJson(remoteData));
                            mLocalDataSource.saveData(saveTask);
                        }

                        @Override
                        public void onLoadingFailed(String failMessage) {
                            KLog.i(failMessage);

                        }
                    });
                }

                @Override
                public void onLoadingFailed(String failMessage) {
                    //缓存获取失败,请求网络数据
                    mRemoteDataSource.beginTask(task, new LoadDataCallback<Object>() {
                        @Override
                        public void onLoadingSuccess(Object data) {
                            // Here the network result is the only delivery, and it reaches the
                            // caller before saveData runs. If saving throws, the caller already
                            // has the data.
                            callback.onLoadingSuccess(data);
                            Task saveTask = new Task();
                            saveTask.setLoadingType(task.getLoadingType());
                            saveTask.setObject(GsonUtil.toJson(data));
                            mLocalDataSource.saveData(saveTask);
                        }

                        @Override
                        public void onLoadingFailed(String failMessage) {
                            // The network's failure message is passed on unchanged, so a cache
                            // miss followed by a network failure shows only the network's reason.
                            callback.onLoadingFailed(failMessage);
                        }
                    });

                }
            });

        } else if (strategate == FIRST_CACHE_FAIL_NETWORK) {
            // A cache hit ends the call, and the network is never contacted.
            mLocalDataSource.beginTask(task, new LoadDataCallback() {
                @Override
                public void onLoadingSuccess(Object data) {
                    callback.onLoadingSuccess(data);
                }

                @Override
                public void onLoadingFailed(String failMessage) {

                    mRemoteDataSource.beginTask(task, new LoadDataCallback<Object>() {
                        @Override
                        public void onLoadingSuccess(Object data) {
                            callback.onLoadingSuccess(data);
                            Task saveTask = new Task();
                            saveTask.setLoadingType(task.getLoadingType());
                            saveTask.setObject(GsonUtil.toJson(data));
                            mLocalDataSource.saveData(saveTask);
                        }

                        @Override
                        public void onLoadingFailed(String failMessage) {
                            callback.onLoadingFailed(failMessage);
                        }
                    });

                }
            });
        } else if (strategate == FIRST_NETWORK_SAVE_NETWORK) {
            mRemoteDataSource.beginTask(task, new LoadDataCallback<Object>() {
                @Override
                public void onLoadingSuccess(Object data) {
                    callback.onLoadingSuccess(data);
                    Task saveTask = new Task();
                    saveTask.setLoadingType(task.getLoadingType());
                    saveTask.setObject(GsonUtil.toJson(data));
                    mLocalDataSource.saveData(saveTask);
                }

                @Override
                public void onLoadingFailed(String failMessage) {
                    // The source's failure message is dropped and a fixed message is passed on
                    // instead.
                    callback.onLoadingFailed("TAB列表获取失败");
                }
            });

        }

    }


}
