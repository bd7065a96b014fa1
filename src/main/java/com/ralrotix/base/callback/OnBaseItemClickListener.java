/*
 * Receives the clicked item itself, not its position in the list.
 */
package com.ralrotix.base.callback;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;

/**
 * Click on a list item of a MultiTypeAsyncAdapter.
 */
public interface OnBaseItemClickListener {
    void onItemClick(MultiTypeAsyncAdapter.IItem item);
}
