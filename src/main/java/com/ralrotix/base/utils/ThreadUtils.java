/*
 * Moves work onto the main thread through one shared Handler on the main Looper, immediately or
 * after a delay, and cancels work that has not run yet.
 */
package com.ralrotix.base.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程任务。runInUIThread(runnable) 总是 post 到主线程消息队列（在主线程调用也不会立即执行），
 * 调用方依赖这一点，例如 SubClassifyActivity 在 ViewPager 设置 adapter 后再选中页面。
 */
public class ThreadUtils {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static void runInUIThread(Runnable runnable) {
        runInUIThread(runnable, true);
    }

    /**
     * @param forcePost false 时如果当前就在主线程则直接执行，否则 post
     */
    public static void runInUIThread(Runnable runnable, boolean forcePost) {
        // Looper.myLooper() is null on a thread without a looper, so background threads always
        // post.
        if (!forcePost && Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            sMainHandler.post(runnable);
        }
    }

    public static void runInUIThreadDelay(Runnable runnable, long delayMillis) {
        // The delay is measured in uptime, so time the device spends in deep sleep does not count
        // toward it.
        sMainHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * 移除还未执行的 runInUIThread/runInUIThreadDelay 任务
     */
    public static void removeFromUIThread(Runnable runnable) {
        // Matches by instance, so the same Runnable object that was posted must be passed; all
        // pending copies of it are removed.
        sMainHandler.removeCallbacks(runnable);
    }
}
