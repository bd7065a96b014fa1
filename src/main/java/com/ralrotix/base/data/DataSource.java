/*
 * Runs a Task against some data source and reports the result through a callback.
 */
package com.ralrotix.base.data;

public interface DataSource {

    void beginTask(Task task, LoadDataCallback callback);
}
