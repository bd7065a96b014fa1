/*
 * Shows short toasts from any thread. Every public method first checks for a Context, then hands
 * its work to runOnMain, which either runs it at once on the main thread or posts it to a Handler
 * bound to the main Looper. The plain text toasts use the platform's standard look. The reward
 * toast and the favourite toast inflate their own layouts and pass the view to showViewToast,
 * which centres it. The single-toast path keeps one static Toast across calls, so each new message
 * replaces the last one instead of waiting in a queue.
 */
package com.ralrotix.base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrotix.base.R;

/**
 * @Name ToastUtils
 * @Description Toast工具类
 * Every toast is shown on the main thread, so callers on JS-bridge or worker threads can use it
 * directly.
 */
public class ToastUtils {

    /**
     * The Handler is tied to the main Looper when the class loads, so anything posted to it from
     * any thread runs on the UI thread.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    /**
     * showSingleToast 复用的Toast，连续调用只替换文字而不叠加
     */
    private static Toast sSingleToast;

    /**
     * 单例Toast：同一时间只显示一个
     */
    public static void showSingleToast(final Context context, final String msg) {
        // A null context is dropped silently, and nothing is posted.
        if (context == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // The shared Toast is created only inside the runnable, so both creating it and
                // reusing it happen on the main thread. It is built from the application Context,
                // so the cached instance does not keep the caller's Activity alive.
                if (sSingleToast == null) {
                    sSingleToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
                } else {
                    sSingleToast.setText(msg);
                }
                sSingleToast.show();
            }
        });
    }

    /**
     * 使用全局Context的系统Toast
     */
    public static void showSysToast(final String msg) {
        // The global Context is read at call time. If it has not been set yet, the toast is
        // skipped without any feedback.
        final Context context = ContextUtil.get().getContext();
        if (context == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 任务奖励Toast：描述 + 获得的锦鲤币
     *
     * @param desc  奖励描述
     * @param value 奖励数值
     */
    public static void showSignToast(final String desc, final String value) {
        final Context context = ContextUtil.get().getContext();
        if (context == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // The layout is inflated with a null parent, so its root layout params are not
                // applied. The toast supplies its own window.
                View view = LayoutInflater.from(context).inflate(R.layout.base_toast_sign_layout, null);
                ((TextView) view.findViewById(R.id.base_toast_desc)).setText(desc);
                ((TextView) view.findViewById(R.id.base_toast_value)).setText("+" + value + "锦鲤币");
                showViewToast(context, view);
            }
        });
    }

    /**
     * 收藏相关的自定义Toast
     *
     * @param type 0 加入收藏，1 取消收藏
     */
    public static void showCustomToast(final Context context, final int type) {
        if (context == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // Any type other than 0 shows the cancel text. For example, both 1 and -1 produce
                // 已取消收藏.
                View view = LayoutInflater.from(context).inflate(R.layout.base_toast_custom_layout, null);
                ((TextView) view.findViewById(R.id.base_toast_text)).setText(type == 0 ? "收藏成功" : "已取消收藏");
                showViewToast(context, view);
            }
        });
    }

    /**
     * This is called only from inside runOnMain runnables, so the Toast is always built and shown
     * on the main thread. The view is centred with no x or y offset.
     */
    private static void showViewToast(Context context, View view) {
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private static void runOnMain(Runnable runnable) {
        // On the main thread the work runs inline, so it keeps its order with the caller's other
        // UI work. From any other thread the runnable is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            sHandler.post(runnable);
        }
    }
}
