/*
 * Static helpers for the ad SDK. One steps through a list of ad configs by index and returns the
 * next index together with the current config. The other initialises the SDK with fixed app
 * settings and catches and prints any exception, so the caller continues.
 */
package com.ralrotix.advertise.utils;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.socks.library.KLog;
import com.ralrotix.advertise.net.AdConfigBean;
import com.ralrotix.base.utils.TestUtil;

import java.util.List;

/**
 * 广告工具类
 */

public class CsjAdverLoad {

    /**
     * 获取下一个广告类型
     *
     * @param count  当前下标值
     * @param beians 广告列表
     * @return 下标值和广告类型
     */
    public static Object[] getAdConfigBean(int count, List<AdConfigBean> beians) {
        // Returns {next index, config at count}. With three configs, count 0 gives {1,
        // beians.get(0)} and count 3 gives null because 3 exceeds the last index 2. A null or
        // empty list also gives null.
        Object[] result = new Object[2];
        if (beians == null || beians.size() < 1) {
            return null;
        }

        if (count > (beians.size() - 1)) {
            KLog.d("YLHTAG", "广告次数超过！");
            return null;
        }
        result[1] = beians.get(count);
        // Stored as a boxed Integer; the caller reads it back as the count for the next call.
        result[0] = ++count;
        return result;
    }

    /**
     * 穿山甲 SDK 初始化
     * 穿山甲SDK初始化,需要填入appid
     *
     * @param context ApplicationContext(这是关键)
     */
    public static void initTTAdSdk(Context context) {
        try {
            // The application context is taken from the argument, so any Context, including an
            // Activity, may be passed; debug logging is enabled only when TestUtil.isTestAddress()
            // returns true.
            TTAdSdk.init(context.getApplicationContext(), new TTAdConfig.Builder()
                    .appId("YOUR_APP_ID")
                    .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                    .appName("示例应用_android")
                    .titleBarTheme(1)
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                    .debug(TestUtil.isTestAddress()) //测试环境打开调试日志
                    .directDownloadNetworkType(4, 5) //允许直接下载的网络状态集合
                    .supportMultiProcess(false)//是否支持多进程打开的视频
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
