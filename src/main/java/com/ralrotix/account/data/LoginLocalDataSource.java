package com.ralrotix.account.data;

import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.local.LocalDataSource;

/**
 * Local side of the login repository; it neither loads nor stores anything, so the callback given
 * to beginTask is never invoked.
 */
public class LoginLocalDataSource implements LocalDataSource {
    @Override
    public void beginTask(Task task, LoadDataCallback loadDataCallback) {
        return;
    }

    @Override
    public void saveData(Task task) {
        return;
    }
}
