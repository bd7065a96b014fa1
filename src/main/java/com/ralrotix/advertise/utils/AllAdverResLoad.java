/*
 * Facade that holds up to two platform loaders and creates them in init according to a kind
 * selector. Each load request is routed by the config's ad kind to the matching loader. A request
 * is silently dropped when its kind is unknown or its loader was not created, so init must run
 * with a matching selector before adLoad. onDestory releases whichever loaders exist.
 */
package com.ralrotix.advertise.utils;

import android.app.Activity;
import android.view.ViewGroup;

import com.ralrotix.advertise.iml.OnLoadListener;
import com.ralrotix.advertise.net.AdConfigBean;

/**
 * 广告资源加载
 */

public class AllAdverResLoad {
    protected CsjResLoad mCsjResLoad;
    protected YlhResLoad mYlhResLoad;

    public void init(Activity mActivity, ViewGroup sceneAdContainer) {
        // Selector -2 builds and initialises both loaders.
        init(mActivity, sceneAdContainer, -2);
    }

    /**
     * Values 1 and 2 match the getAdKind values used in adLoad; any other value except -2 leaves
     * both loaders null, so later loads do nothing.
     */
    public void init(Activity mActivity, ViewGroup sceneAdContainer, int adTyle) {
        switch (adTyle) {
            case -2://全部兼容
                mCsjResLoad = new CsjResLoad();
                mYlhResLoad = new YlhResLoad();
                mCsjResLoad.init(mActivity, sceneAdContainer);
                mYlhResLoad.init(mActivity, sceneAdContainer);
                break;
            case 1:
                mCsjResLoad = new CsjResLoad();
                mCsjResLoad.init(mActivity, sceneAdContainer);
                break;
            case 2:
                mYlhResLoad = new YlhResLoad();
                mYlhResLoad.init(mActivity, sceneAdContainer);
                break;
            default:
                break;
        }
    }

    public void adLoad(AdConfigBean adConfigBean, OnLoadListener listener) {
        // adConfigBean must be non-null, because getAdKind is called on it without a check.
        switch (adConfigBean.getAdKind()) {
            case 1:
                if (mCsjResLoad != null) {
                    mCsjResLoad.adLoad(adConfigBean, listener);
                }
                break;
            case 2:
                if (mYlhResLoad != null) {
                    mYlhResLoad.adLoad(adConfigBean, listener);
                }
                break;
            default:
                break;
        }
    }

    public void onDestory() {
        if (mCsjResLoad != null) {
            mCsjResLoad.onDestory();
        }
        if (mYlhResLoad != null) {
            mYlhResLoad.onDestory();
        }
    }

}
