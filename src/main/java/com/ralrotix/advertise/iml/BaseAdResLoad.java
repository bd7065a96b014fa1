package com.ralrotix.advertise.iml;

import android.app.Activity;
import android.view.ViewGroup;

import com.ralrotix.advertise.net.AdConfigBean;

/**
 * 广告请求接口
 */
public interface BaseAdResLoad {
    /**
     * 广告初始化
     */
    void init(Activity activity, ViewGroup viewGroup);

    /**
     * 根据广告配置参数开始请求广告，并通过回调返回结果
     */
    void adLoad(AdConfigBean adConfigBean, OnLoadListener onLoadListener);

    /**
     * 将请求到的广告绑定到容器上
     */
    void bindAdListener(ViewGroup container, Object object);

    /**
     * 销毁
     */
    void onDestory();
}
