/*
 * onFailure carries a numeric code and a message for the caller.
 */
package com.ralrotix.base.callback;

/**
 * Result of a mall/account operation (login, logout, bind ...).
 */
public interface MallCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
