/*
 * Starts JPush once per process. The first initPushConfig call queues SDK initialisation on a
 * background thread, with debug logging on for test addresses; getRegistrationID asks the SDK for
 * this device's id.
 */
package com.ralrotix.push;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.TestUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 主要用于Application中初始化极光推送的配置信息
 **/

public class PushUtils {

    private static boolean isInitPush;

    /**
     * 初始化推送
     * @param context   Application
     */
    public static void initPushConfig(final Application context) {

        if (isInitPush) {
            return;//防止多次调用
        }
        ExecutorService newCachedThreadPool = Executors.newCachedThreadPool();
        newCachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {

                if (TestUtil.isTestAddress()) {
                    JPushInterface.setDebugMode(true);  // 测试环境开启日志
                }
                JPushInterface.init(context);
            }
        });
        // The flag is set as soon as the task is queued, before init has run, so a second call
        // made meanwhile still returns early.
        isInitPush = true;
    }

    public static String getRegistrationID() {
        return JPushInterface.getRegistrationID(ContextUtil.get().getContext());
    }
}
