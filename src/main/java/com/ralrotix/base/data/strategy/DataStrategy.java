/*
 * Loads a Task from a DataSource given per call and reports the result through callback.
 */
package com.ralrotix.base.data.strategy;

import com.ralrotix.base.data.DataSource;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;

public interface DataStrategy {
    void loadingData(DataSource dataSource, Task task, LoadDataCallback<Object> callback) ;
}
