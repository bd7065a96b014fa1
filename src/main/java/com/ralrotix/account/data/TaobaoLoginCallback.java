package com.ralrotix.account.data;

/**
 * Same contract as PhoneLoginCallback, kept as a separate type for the Taobao login flow.
 */
public interface TaobaoLoginCallback<T> {
    void onLoadingSuccess(T o);
    void onLoadingFailed(String msg);
}
