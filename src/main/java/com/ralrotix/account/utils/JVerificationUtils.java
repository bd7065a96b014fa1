/*
 * Initialises the JiGuang verification SDK and starts its pre-login, as static calls that keep no
 * state of their own. preLogin takes its context from ContextUtil rather than from the Application
 * passed to init.
 */
package com.ralrotix.account.utils;

import android.app.Application;
import android.os.Build;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;

import com.socks.library.KLog;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.TestUtil;

import java.lang.reflect.Method;

public class JVerificationUtils {

    /**
     * 初始化极光验证 sdk
     */
    public static void init(Application application) {
        // Debug mode is turned on only when TestUtil reports a test address.
        if (TestUtil.isTestAddress()) {
            JVerificationInterface.setDebugMode(true);
        }
        //在 OPPO 设备上通过反射关闭 sdk 的 wifi 控制开关
        if (Build.MANUFACTURER.toLowerCase().contains("oppo")) {
            // This runs before JVerificationInterface.init. Any failure, including the method
            // being absent, is caught as Throwable and printed, so initialisation still goes
            // ahead.
            try {
                Method method = JVerificationInterface.class.getDeclaredMethod("setControlWifiSwitch", new Class<?>[]{boolean.class});
                method.setAccessible(true);
                method.invoke(JVerificationInterface.class, new Object[]{false});
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        JVerificationInterface.init(application);
    }

    /**
     * 预登录，超时时间 3000 毫秒，结果仅记录日志
     */
    public static void preLogin() {
        JVerificationInterface.preLogin(ContextUtil.get().getContext(), 3000, new PreLoginListener() {
            @Override
            public void onResult(final int code, final String message) {
                // The code and message are written only to the log under the
                // "JVerificationInterface" tag; callers learn nothing of the outcome.
                KLog.d("JVerificationInterface", "[" + code + "]message=" + message);
            }
        });
    }

}
