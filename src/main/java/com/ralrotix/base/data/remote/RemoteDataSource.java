/*
 * Network-side source that adds nothing, serving only as TasksRepository's distinct remote type.
 */
package com.ralrotix.base.data.remote;

import com.ralrotix.base.data.DataSource;

public interface RemoteDataSource extends DataSource {


}
