/*
 * Declares an ARouter-provided service with two red packet hooks, one taking no input and one
 * needing a FragmentActivity.
 */
package com.ralrotix.base.provider;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * des:APP内部红包相关的service
 */

public interface IRedPacketService extends IProvider {
    void startRedPageDialog();
    void handRedPacketEvent(FragmentActivity activity);
}
