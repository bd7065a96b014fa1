/*
 * Declares the ARouter-provided web service that works on a caller's WebView, launches an auto
 * page from a url and syncs a YzLoginBean.
 */
package com.ralrotix.base.provider;

import android.app.Activity;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ralrotix.base.bean.SpiderWebBean;
import com.ralrotix.base.bean.YzLoginBean;
import com.ralrotix.base.callback.MallCallback;

import java.util.List;

public interface IWebService extends IProvider {
    void spiderWeb(int type, Activity activity, WebView webView, MallCallback mallCallback);


    /**
     * Marked deprecated; spiderWeb above takes a type and one WebView instead of a list of beans.
     */
    @Deprecated
    void spiderAllWeb(Activity activity, MallCallback mallCallback, List<SpiderWebBean> beans);

    void launchTBAutoActivity(Activity context, String auto_url);
    void youZanSync(YzLoginBean bean);
}
