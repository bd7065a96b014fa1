/*
 * Holds one process-wide Context in a lazily created singleton, and getContext returns null until
 * initContext is called.
 */
package com.ralrotix.base.utils;

import android.content.Context;

/**
 * @Name ContextUtil
 * @Description Context工具类
 */
public class ContextUtil {

    public static ContextUtil get() {
        return Instance.mIns;
    }

    /**
     * The holder class is initialised on the first get() call, so the instance is created lazily.
     */
    private static final class Instance {
        private static final ContextUtil mIns = new ContextUtil();
    }

    private Context context;

    /**
     * 初始化Context
     *
     * @param context
     */
    public void initContext(Context context) {
        this.context = context;
    }

    /**
     * 获取Context
     *
     * @return
     */
    public Context getContext() {
        return context;
    }
}
