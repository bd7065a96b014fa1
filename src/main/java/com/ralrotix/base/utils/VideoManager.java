/*
 * Holds one process-wide video state: a lazily built HttpProxyCacheServer, a map from each video
 * url to its saved VideoViewCacheBean, the url last recorded, and a first-enter flag. Screens read
 * and write this state through get(). onDestroy resets everything except the proxy server, which
 * stays alive for later pages.
 */
package com.ralrotix.base.utils;

import com.danikula.videocache.HttpProxyCacheServer;
import com.ralrotix.base.bean.VideoViewCacheBean;

import java.util.HashMap;
import java.util.Map;

/**
 * @Name VideoManager
 * @Description 商品视频管理：播放进度缓存 + 边播边缓存的代理服务
 */
public class VideoManager {

    public static VideoManager get() {
        return Instance.mIns;
    }

    /**
     * This holder class creates the instance on the first call to get(). Class initialisation
     * guarantees that creation happens only once.
     */
    private static final class Instance {
        private static final VideoManager mIns = new VideoManager();
    }

    /**
     * url -> 播放状态（进度、暂停、静音）
     */
    private final Map<String, VideoViewCacheBean> mVideoViewCacheMap = new HashMap<>();
    private HttpProxyCacheServer mProxyCacheServer;
    /**
     * 当前记录的视频地址
     */
    private String mUrl;
    /**
     * 是否首次进入（首个视频自动播放）
     */
    private boolean isFirstEnter = true;

    private VideoManager() {
    }

    /**
     * The server is built on first use with whatever the global Context is at that moment. Later
     * calls return the same server.
     */
    public HttpProxyCacheServer getHttpProxyCacheServer() {
        if (mProxyCacheServer == null) {
            mProxyCacheServer = new HttpProxyCacheServer(ContextUtil.get().getContext());
        }
        return mProxyCacheServer;
    }

    public boolean isFirstEnter() {
        return isFirstEnter;
    }

    public void setFirstEnter(boolean firstEnter) {
        isFirstEnter = firstEnter;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    /**
     * Returns null for a url that was never stored or has already been removed.
     */
    public VideoViewCacheBean getVideoViewCacheMap(String url) {
        return mVideoViewCacheMap.get(url);
    }

    public void setVideoViewCacheMap(String url, VideoViewCacheBean bean) {
        mVideoViewCacheMap.put(url, bean);
    }

    public void removeVideoCache(String url) {
        mVideoViewCacheMap.remove(url);
    }

    /**
     * 页面销毁：清空播放状态，下一个页面的首个视频重新按首次进入处理
     */
    public void onDestroy() {
        // The proxy server is deliberately not cleared here, so video data it has already cached
        // stays available to later pages.
        mVideoViewCacheMap.clear();
        mUrl = null;
        isFirstEnter = true;
    }
}
