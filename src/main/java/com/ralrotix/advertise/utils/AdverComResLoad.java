/*
 * Abstract base for ad loaders that turns each ad lifecycle event (request start, load success or
 * failure, show, show failure, click, close) into two effects: a callback on the listener, when
 * one is set, and a statistics record. Every event method goes through setAdTongJi. Its int
 * overloads wrap the event code and an optional status in an AdTjBean. The bean overload then
 * picks a platform name and log tag from the ad kind, a type label from the ad type, and a report
 * key from the event code. Subclasses share mAdConfigBean and mListener with these methods and
 * must set them before firing events.
 */
package com.ralrotix.advertise.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.socks.library.KLog;
import com.ralrotix.advertise.iml.BaseAdResLoad;
import com.ralrotix.advertise.iml.OnLoadListener;
import com.ralrotix.advertise.net.AdConfigBean;
import com.ralrotix.advertise.net.AdTjBean;
import com.ralrotix.base.statistics.StatisticsUitls;

/**
 * 广告资源加载
 */

public abstract class AdverComResLoad implements BaseAdResLoad {
    protected Activity mActivity;
    /**
     * Passed to every listener callback and statistics record; while it is null, setAdTongJi
     * returns before logging or reporting, but listener callbacks still run.
     */
    protected AdConfigBean mAdConfigBean;
    protected ViewGroup mAdViewGroup;
    /**
     * Optional; each event method checks it for null first, so statistics are still recorded when
     * no listener is registered.
     */
    protected OnLoadListener mListener;

    /**
     * 加载失败回调
     *
     * @param errorCode
     * @param message
     */
    protected void onLoadFailure(int errorCode, String message) {
        // The listener gets the message exactly as passed in, possibly empty; the fallback text
        // assigned below only reaches the statistics status.
        if (mListener != null) {
            mListener.onLoadFailure(message);
        }
        if (TextUtils.isEmpty(message)) {
            message = "广告未知道错误";
        }
        //统计广告请求失败
        setAdTongJi(mAdConfigBean, 9, String.valueOf(errorCode).concat(message));
    }

    /**
     * 加载成功
     */
    protected void onLoadSuccess() {
        if (mListener != null) {
            mListener.onLoadSuccess(mAdConfigBean);
        }
        //请求成功
        setAdTongJi(mAdConfigBean, 19);
    }

    /**
     * 点击广告
     */
    protected void onAdClick() {
        if (mListener != null) {
            mListener.onAdClick(mAdConfigBean);
        }
        //广告点击
        setAdTongJi(mAdConfigBean, 1);
    }

    /**
     * 广告展示
     */
    protected void onAdShow() {
        if (mListener != null) {
            mListener.onAdShowSuccess(mAdConfigBean);
        }
        //广告展示
        setAdTongJi(mAdConfigBean, 2);
    }

    /**
     * 广告展示失败
     */
    protected void onAdShowFail() {
        if (mListener != null) {
            mListener.onAdShowFail(mAdConfigBean);
        }
        //广告展示失败
        setAdTongJi(mAdConfigBean, 4);
    }

    /**
     * 广告关闭
     */
    protected void onAdClose() {
        if (mListener != null) {
            mListener.onAdClose(mAdConfigBean);
        }
        //广告关闭
        setAdTongJi(mAdConfigBean, 3);
    }

    /**
     * 广告请求开始
     */
    protected void onAdRequestStart() {
        //广告请求开始
        setAdTongJi(mAdConfigBean, 20);
    }

    /**
     * 广告统计
     */
    protected void setAdTongJi(AdConfigBean adConfig, AdTjBean tongji) {
        if (adConfig == null || tongji == null) {
            return;
        }
        // Any ad kind other than 2 keeps these kind-1 values, so tag is never empty.
        String name = "chuanshanjia";
        String tag = "CSJTAG";
        switch (adConfig.getAdKind()) {
            case 1:
                name = "chuanshanjia";
                tag = "CSJTAG";
                break;
            case 2:
                name = "youlianghui";
                tag = "YLHTAG";
                break;
            default:
                break;
        }

        // Stays null for an unlisted ad type; StringBuilder writes that as "null" in the log, and
        // null is passed to the report as the type.
        String typeStr = null;
        switch (adConfig.getAdType()) {
            case 1:
                typeStr = "开屏广告";
                break;
            case 2:
                typeStr = "激励视频广告";
                break;
            case 3:
                typeStr = "插屏信息广告";
                break;
            case 4:
                typeStr = "信息流广告";
                break;
            case 5:
                typeStr = "banner广告";
                break;
            default:

                break;
        }
        String key = null;
        //日志
        StringBuilder mLog = new StringBuilder();
        // Chooses the statistics call: true sends tongJiAdView, false sends tongJiAdClick; only
        // codes 1 and 3 clear it.
        boolean isShow = true;//广告展示上报
        // Because the type label and dash are appended first, mLog is never empty, so the log
        // check below always passes and every event is logged, including codes the switch does not
        // list.
        mLog.append(typeStr).append("-");
        // Only codes 1, 2, 3, 7, 9, 10, 11 and 20 set a key and are reported; every other code is
        // only logged.
        switch (tongji.getMethodType()) {
            case 7:
                key = "to_download";
                mLog.append("广告一直暂停");
                break;
            case 2:
                key = "show_ad";
                mLog.append("广告展示");
                break;
            case 1:
                key = "click_ad";
                isShow = false;
                mLog.append("广告点击");
                break;
            case 3:
                key = "finish_ad";
                isShow = false;
                mLog.append("广告关闭");
                break;
            case 11:
                key = "finish_download";
                mLog.append("下载包结束");
                break;
            case 10:
                key = "finish_install";
                mLog.append("下载包安装成功");
                break;
            case 9:
                // The key for code 9 depends on the ad type read from the mAdConfigBean field:
                // type 2 reports "finish_download", and every other type reports
                // "request_ad_failed".
                if (mAdConfigBean.getAdType() == 2) {
                    key = "finish_download";
                } else {
                    key = "request_ad_failed";
                }
                mLog.append("广告加载失败");
                break;
            case 20:
                key = "request_ad";
                mLog.append("广告的点击开始访问");
                break;
            case 4:
                mLog.append("广告渲染失败");
                break;
            case 5:
                mLog.append("广告渲染成功");
                break;
            case 6:
                mLog.append("开始加载广告");
                break;
            case 8:
                mLog.append("触发广告暂停");
                break;
            case 12:
                mLog.append("视频广告的点击");
                break;
            case 15:
                mLog.append("视频广告奖励是否有效");
                break;
            case 17:
                mLog.append("视频广告的缓存");
                break;
            case 13:
                mLog.append("视频广告缓存完成");
                break;
            case 14:
                mLog.append("视频出错");
                break;
            case 16:
                mLog.append("视频广告的跳转");
                break;
            case 18:
                mLog.append("广告的曝光");
                break;
            case 19:
                mLog.append("广告的下载成功");
                break;

            default:
                break;
        }
        if (!TextUtils.isEmpty(tag) && mLog.length() > 0) {
            // The status is added after another dash, e.g. a type 4 click with status "x" logs as
            // the type label, "-广告点击", then "-x".
            if (!TextUtils.isEmpty(tongji.getStatus())) {
                mLog.append("-");
                mLog.append(tongji.getStatus());
            }
            KLog.d(tag, mLog.toString());
        }
        //上报统计
        if (!TextUtils.isEmpty(key)) {
            // The return after the view report ensures one event never produces both a view report
            // and a click report.
            if (isShow) {
                StatisticsUitls.tongJiAdView(key, name, null, null, null, null, null,
                        String.valueOf(adConfig.getTaskId()), adConfig.getSpaceId(),
                        adConfig.getAdId(), String.valueOf(adConfig.getAdCodeId()),
                        typeStr, tongji.getStatus());
                return;//广告展示上报完成
            }
            StatisticsUitls.tongJiAdClick(key, name, null, null, null, null, null,
                    String.valueOf(adConfig.getTaskId()), adConfig.getSpaceId(),
                    adConfig.getAdId(), String.valueOf(adConfig.getAdCodeId()),
                    typeStr, tongji.getStatus());
        }
    }

    /**
     * 广告统计
     */
    protected void setAdTongJi(AdConfigBean adConfig, int methodType) {
        // Records the event with a null status, so nothing is appended after the log message.
        setAdTongJi(adConfig, methodType, null);
    }

    /**
     * 广告统计
     */
    protected void setAdTongJi(AdConfigBean adConfig, int methodType, String status) {
        // Wraps the code and status in a fresh bean so that every event goes through the same
        // bean-based path.
        AdTjBean tongji = new AdTjBean();
        tongji.setMethodType(methodType);
        tongji.setStatus(status);
        setAdTongJi(adConfig, tongji);
    }

}
