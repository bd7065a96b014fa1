/*
 * Callback contract for a load that yields a list of results or fails.
 */
package com.ralrotix.web.callback;

import java.util.List;

public interface OnLoadingCallbackListener<T> {
    void onLoadingSuccess(List<T> result);

    void onLoadingFailed();
}
