/*
 * Like MallCallback, except that success carries the order id as a string.
 */
package com.ralrotix.base.callback;

/**
 * Result of a mall page opened for buying; onSuccess carries the mall's order id.
 */
public interface MallCallbackTwo {
    void onSuccess(String mallOrderId);

    void onFailure(int code, String msg);
}
