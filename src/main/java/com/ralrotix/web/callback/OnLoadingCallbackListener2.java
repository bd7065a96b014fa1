/*
 * Callback contract for a load that yields a single result or fails.
 */
package com.ralrotix.web.callback;

/**
 * 加载回调接口
 */
public interface OnLoadingCallbackListener2<T> {
    void onLoadingSuccess(T result);

    void onLoadingFailed();
}
