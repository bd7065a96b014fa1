package com.ralrotix.base.provider;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * des:聊天服务接口
 */

public interface IChatService extends IProvider {
    /**
     * 进入聊天的页面调用此方法
     * @param activity
     */

    void openChat(Activity activity);
}
