/*
 * A single-method callback that receives its answer as one string, so a lambda can implement it.
 */
package com.ralrotix.mall.search.listener;

/**
 * Answer of the search started from the search page: the search answer's action (e.g. the
 * zero-purchase page) to launch instead of the result page, or an empty string.
 */
public interface ZeroBuyListener {
    void onZeroCallBack(String zeroUrl);
}
