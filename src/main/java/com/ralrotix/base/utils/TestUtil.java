/*
 * Reports two environment flags: a test-server switch read from whether a marker file exists, and
 * whether the installed app is debuggable.
 */
package com.ralrotix.base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.ralrotix.base.consts.IGlobalPathConsts;

import java.io.File;

public class TestUtil {

    /**
     * 是否测试环境：开发者页面创建的标记文件存在即为测试环境
     */
    public static boolean isTestAddress() {
        // Only existence counts; the file's contents are never read, and each call checks the file
        // system again.
        return new File(IGlobalPathConsts.PATH_ADDRESS_TEST_FILE).exists();
    }

    /**
     * 是否 debug 包（android:debuggable）
     */
    public static boolean isDebugMode() {
        Context context = ContextUtil.get().getContext();
        if (context == null) {
            // Without the global context this reports false.
            return false;
        }
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
