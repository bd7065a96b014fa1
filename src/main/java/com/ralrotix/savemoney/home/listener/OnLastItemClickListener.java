/*
 * Callback for a last-item click that passes a single boolean.
 */
package com.ralrotix.savemoney.home.listener;

public interface OnLastItemClickListener {
    void onLastItemClick(boolean b);
}
