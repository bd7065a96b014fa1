/*
 * Cache-side source that adds saveData, which TasksRepository calls to store network results.
 */
package com.ralrotix.base.data.local;

import com.ralrotix.base.data.DataSource;
import com.ralrotix.base.data.Task;

public interface LocalDataSource extends DataSource {

    void saveData(Task task);
}
