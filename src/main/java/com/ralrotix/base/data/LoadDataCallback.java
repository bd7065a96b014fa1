/*
 * Receives a task's outcome, which is either the loaded data or a failure message.
 */
package com.ralrotix.base.data;

public interface LoadDataCallback<T> {

    void onLoadingSuccess(T data);

    void onLoadingFailed(String failMessage);
}
