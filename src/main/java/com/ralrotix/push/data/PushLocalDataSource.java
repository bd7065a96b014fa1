/*
 * Implements LocalDataSource with empty bodies: beginTask returns without calling the callback,
 * and saveData stores nothing.
 */
package com.ralrotix.push.data;

import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.local.LocalDataSource;

public class PushLocalDataSource implements LocalDataSource {

    @Override
    public void beginTask(Task task, final LoadDataCallback callback) {

    }

    @Override
    public void saveData(Task task) {

    }

}
