/*
 * Carries the settings for opening a web page: the address, title, display flags, reload triggers,
 * request options and an attached data object. parseParams builds a new instance from a JSON
 * string through GsonUtil, or returns one holding the defaults declared on the fields. Every other
 * member only stores a value.
 */
package com.ralrotix.base.bean;

import android.text.TextUtils;

import com.ralrotix.base.utils.GsonUtil;

public class ConfigParams {


    private String htmlUrl;

    /**
     * 页面标题
     */
    protected String title;

    /**
     * 是否显示嵌入ToolBar
     */
    private boolean showToolbar = true;

    /**
     * 是否登陆后刷新页面
     */
    private boolean reloadWhenLogin;

    /**
     * 是否金币增加后自动刷新页面
     */
    private boolean reloadWhenAddCoin;

    /**
     * 是否使用Post进行网络请求
     */
    private boolean usePost;

    /**
     * 注入JS地址
     */
    private String injectJS;

    /**
     * 是否需要加上请求头部
     */
    private boolean withHead = true;

    /**
     * Explicitly null, which is also the Java default, so no body exists unless one is set or
     * supplied in the JSON.
     */
    private String postData = null;
    /**
     * 是否显示标题栏
     */
    private boolean showTitle = true;
    /**
     * 是否沉浸式状态栏
     */
    private boolean isTitleBarImmerse = false;

    /**
     * Nested WebDataBean, read from key data under default naming. It is null unless supplied.
     */
    private WebDataBean data;
    /**
     * Under default naming the JSON key is isNoNeedLoad, while the accessors are isNoNeedLoad()
     * and setNoNeedLoad().
     */
    private boolean isNoNeedLoad;


    public WebDataBean getData() {
        return data;
    }

    public void setData(WebDataBean data) {
        this.data = data;
    }

    public boolean isTitleBarImmerse() {
        return isTitleBarImmerse;
    }

    public void setTitleBarImmerse(boolean titleBarImmerse) {
        isTitleBarImmerse = titleBarImmerse;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    /**
     * 是否需要子类接管页面返回按钮的点击事件
     */
    private boolean takeOverBackPressed;

    /**
     * 页面回到前台或进入后台时是否回调Js
     */
    private boolean callbackWhenResumeAndPause;

    public boolean isTakeOverBackPressed() {
        return takeOverBackPressed;
    }

    public void setTakeOverBackPressed(boolean takeOverBackPressed) {
        this.takeOverBackPressed = takeOverBackPressed;
    }

    public boolean isCallbackWhenResumeAndPause() {
        return callbackWhenResumeAndPause;
    }

    public void setCallbackWhenResumeAndPause(boolean onResumeAndPause) {
        this.callbackWhenResumeAndPause = onResumeAndPause;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    public boolean isShowToolbar() {
        return showToolbar;
    }

    public void setShowToolbar(boolean showToolbar) {
        this.showToolbar = showToolbar;
    }

    public boolean isReloadWhenLogin() {
        return reloadWhenLogin;
    }

    public void setReloadWhenLogin(boolean reloadWhenLogin) {
        this.reloadWhenLogin = reloadWhenLogin;
    }

    public boolean isReloadWhenAddCoin() {
        return reloadWhenAddCoin;
    }

    public void setReloadWhenAddCoin(boolean reloadWhenAddCoin) {
        this.reloadWhenAddCoin = reloadWhenAddCoin;
    }

    public boolean isUsePost() {
        return usePost;
    }

    public void setUsePost(boolean usePost) {
        this.usePost = usePost;
    }

    public String getInjectJS() {
        return injectJS;
    }

    public void setInjectJS(String injectJS) {
        this.injectJS = injectJS;
    }

    public boolean isWithHead() {
        return withHead;
    }

    public void setWithHead(boolean withHead) {
        this.withHead = withHead;
    }

    public String getPostData() {
        return postData;
    }

    public void setPostData(String postData) {
        this.postData = postData;
    }

    public boolean isNoNeedLoad() {
        return isNoNeedLoad;
    }

    public void setNoNeedLoad(boolean noNeedLoad) {
        isNoNeedLoad = noNeedLoad;
    }

    /**
     * 解析一般跳转参数
     */
    public ConfigParams parseParams(String params) {
        // parseParams never reads or changes the receiver; it always returns a separate object.
        // This default instance has showToolbar, withHead and showTitle true and everything else
        // false or null.
        ConfigParams configParams = new ConfigParams();
        // TextUtils.isEmpty also returns true for null, so both null and "" take this branch and
        // return the defaults.
        if (params == null || TextUtils.isEmpty(params)) {
            return configParams;
        } else {
            // The default instance is discarded and replaced by whatever GsonUtil returns. Gson
            // runs the no-argument constructor when one exists, so keys missing from the JSON keep
            // their field initializers: "{\"title\":\"A\"}" gives title A with showToolbar still
            // true.
            configParams = GsonUtil.fromJson(params, ConfigParams.class);
            return configParams;
        }
    }
}
