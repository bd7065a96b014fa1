/*
 * Callback that receives the adapter item of the tapped subcategory.
 */
package com.ralrotix.savemoney.home.listener;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;

/**
 * description ： 子分类页的子分类点击回调接口
 */

public interface OnItemClickListener {

    void onItemClick(MultiTypeAsyncAdapter.IItem item);
}
