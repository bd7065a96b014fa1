/*
 * Holds one process-wide ResultListener and forwards login results to it. The notify methods post
 * a success or failure task to a main-looper Handler, so the listener always runs on the main
 * thread, whatever thread reports the result. Each task clears the listener after using it, so
 * setListener must be called again before the next flow.
 */
package com.unicom.xiaowo.login.b;

import android.os.Handler;
import android.os.Looper;

import com.unicom.xiaowo.login.ResultListener;

public class ResultDispatcher {

    /**
     * The field is volatile so double-checked locking in getInstance never publishes a half-built
     * instance.
     */
    private static volatile ResultDispatcher sInstance;

    private Handler handler;

    /**
     * This field is package-private so the callback tasks can read it and null it out after one
     * delivery. Calling setListener replaces any listener that is still pending.
     */
    ResultListener listener = null;

    private ResultDispatcher() {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 单例模式
     */
    public static ResultDispatcher getInstance() {
        if (null == sInstance) {
            synchronized (ResultDispatcher.class) {
                if (null == sInstance) {
                    sInstance = new ResultDispatcher();
                }
            }
        }
        return sInstance;
    }

    public final void setListener(ResultListener resultListener) {
        this.listener = resultListener;
    }

    public final void notifySuccess(final String message, final String data) {
        // 以通过Handler回调到主线程执行
        handler.post(new SuccessCallbackTask(this, message, data));
    }

    public final void notifyFailure(final String message) {
        // A failure reported this way carries an empty traceId.
        notifyFailureWithTraceId(message, "");
    }

    public final void notifyFailureWithTraceId(final String message, final String traceId) {
        // 以通过Handler回调到主线程执行
        handler.post(new FailureCallbackTask(this, message, traceId));
    }

    public final ResultListener getListener() {
        return this.listener;
    }

}
