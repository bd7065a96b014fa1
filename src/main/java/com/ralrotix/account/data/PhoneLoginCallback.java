package com.ralrotix.account.data;

/**
 * Generic result callback for phone login: one success payload of type T or a display message on
 * failure.
 */
public interface PhoneLoginCallback<T> {
    void onLoadingSuccess(T o);
    void onLoadingFailed(String msg);
}
