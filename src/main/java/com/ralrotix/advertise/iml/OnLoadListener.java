package com.ralrotix.advertise.iml;

/**
 * 广告状态回调接口
 */
public interface OnLoadListener {
    /**
     * 广告加载成功
     */
     void onLoadSuccess(Object object);

    /**
     * 广告加载错误
     */
     void onLoadFailure(String err);

    /**
     * 广告开始请求
     */
     void onAdStartLoad(Object object);

    /**
     * 广告加载完毕
     */
     void onAdEndLoad(Object object);

    /**
     * 广告展示成功
     */
     void onAdShowSuccess(Object object);

    /**
     * 广告展示失败
     */
     void onAdShowFail(Object object);

    /**
     * 广告被点击
     */
     void onAdClick(Object object);

    /**
     * 广告关闭
     */
    void onAdClose(Object object);

}
