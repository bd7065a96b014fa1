/*
 * Single-method callback interface; implementers receive one Int position per notification.
 */
package com.ralrotix.base.base

interface OnItemExposeListener {
    /**
     *  viewholder 底部side出现在屏幕上时父deal中当前view的position
     */

    fun onItemViewVisible(position: Int)

}
