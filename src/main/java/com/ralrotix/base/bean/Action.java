/*
 * Holds an action read from JSON with Gson: whether it needs login or WeChat authorization, its
 * launch and second-level launch targets, and a nested block of launch parameters. Only the
 * mustLogin field is renamed for JSON; every other field reads the key spelled exactly like the
 * field. A key missing from the JSON leaves the Java default, so the booleans read false and the
 * strings and objects read null. The class does not act on any of these values; callers read them
 * through the accessors.
 */
package com.ralrotix.base.bean;

import com.google.gson.annotations.SerializedName;

public class Action {
    /**
     * Maps the JSON key must_login onto this camel-case field; without the annotation Gson would
     * look for a key named mustLogin.
     */
    @SerializedName("must_login")
    private boolean mustLogin;//必须登录?
    private String launch;//处理入口类
    private String secondLaunch;//二级页面
    /**
     * The snake_case field name lets Gson match the key must_wechat_auth without an annotation.
     */
    private boolean must_wechat_auth;//是否必须微信授权

    /**
     * Returns null when the JSON carried no launch key.
     */
    public String getLaunch() {
        return launch;
    }

    public boolean isMust_wechat_auth() {
        return must_wechat_auth;
    }

    public void setMust_wechat_auth(boolean must_wechat_auth) {
        this.must_wechat_auth = must_wechat_auth;
    }

    public boolean isMustLogin() {
        return mustLogin;
    }

    public void setMustLogin(boolean mustLogin) {
        this.mustLogin = mustLogin;
    }

    public void setLaunch(String launch) {
        this.launch = launch;
    }

    public String getSecondLaunch() {
        return secondLaunch;
    }

    public void setSecondLaunch(String secondLaunch) {
        this.secondLaunch = secondLaunch;
    }

    /**
     * Nested object that is null when the JSON has no launchParams key, so callers must check it
     * before reading its fields.
     */
    private LaunchParamsBean launchParams;

    public LaunchParamsBean getLaunchParams() {
        return launchParams;
    }

    public void setLaunchParams(LaunchParamsBean launchParams) {
        this.launchParams = launchParams;
    }

    /**
     * Launch parameters for the target. Most fields are typed Object, so Gson fills them with
     * whatever JSON type arrives: an object becomes a map, an array a list, a string a String, a
     * boolean a Boolean and a number a Double. For example, 1 reads back as 1.0.
     */
    public static class LaunchParamsBean {
        /**
         * The snake_case name matches the JSON key trace_info directly.
         */
        private String trace_info;

        private boolean mustRelationRecord;//是否必须关联邀请码
        private String environment; //运行环境
        private String htmlUrl;
        /**
         * From here to withHead the fields are untyped, so the same key can hold different runtime
         * types in different payloads; check with instanceof before casting.
         */
        private Object callbackWhenResumeAndPause;
        private Object showMsgType;
        private Object clearTop;
        private Object takeOverBackPressed;
        private Object showTitle;
        private Object showToolbar;
        private Object title;
        private Object tab;
        private Object isTitleBarImmerse;
        private Object injectJsContent;
        private Object injectCss;
        private Object canBlockNetworkImg;
        private Object reloadWhenLogin;
        private Object reloadWhenAddCoin;
        private Object backLaunchParams;
        private Object postData;
        private Object userPost;
        private Object data;
        private Object titleUrl;
        private Object withHead;

        /**
         * Returns the raw value Gson stored. No accessor in this class converts or checks types.
         */
        public Object getTab() {
            return tab;
        }

        public void setTab(Object tab) {
            this.tab = tab;
        }

        public Object getTitle() {
            return title;
        }

        public void setTitle(Object title) {
            this.title = title;
        }

        public Object getTitleUrl() {
            return titleUrl;
        }

        public void setTitleUrl(Object titleUrl) {
            this.titleUrl = titleUrl;
        }

        public String getHtmlUrl() {
            return htmlUrl;
        }

        public void setHtmlUrl(String htmlUrl) {
            this.htmlUrl = htmlUrl;
        }

        public Object getWithHead() {
            return withHead;
        }

        public void setWithHead(Object withHead) {
            this.withHead = withHead;
        }

        public Object getShowToolbar() {
            return showToolbar;
        }

        public void setShowToolbar(Object showToolbar) {
            this.showToolbar = showToolbar;
        }

        public Object getUserPost() {
            return userPost;
        }

        public void setUserPost(Object userPost) {
            this.userPost = userPost;
        }

        public Object getPostData() {
            return postData;
        }

        public void setPostData(Object postData) {
            this.postData = postData;
        }

        public Object getBackLaunchParams() {
            return backLaunchParams;
        }

        public void setBackLaunchParams(Object backLaunchParams) {
            this.backLaunchParams = backLaunchParams;
        }

        public Object getClearTop() {
            return clearTop;
        }

        public void setClearTop(Object clearTop) {
            this.clearTop = clearTop;
        }

        public Object getCanBlockNetworkImg() {
            return canBlockNetworkImg;
        }

        public void setCanBlockNetworkImg(Object canBlockNetworkImg) {
            this.canBlockNetworkImg = canBlockNetworkImg;
        }

        public Object getReloadWhenLogin() {
            return reloadWhenLogin;
        }

        public void setReloadWhenLogin(Object reloadWhenLogin) {
            this.reloadWhenLogin = reloadWhenLogin;
        }

        public Object getReloadWhenAddCoin() {
            return reloadWhenAddCoin;
        }

        public void setReloadWhenAddCoin(Object reloadWhenAddCoin) {
            this.reloadWhenAddCoin = reloadWhenAddCoin;
        }

        public Object getTakeOverBackPressed() {
            return takeOverBackPressed;
        }

        public void setTakeOverBackPressed(Object takeOverBackPressed) {
            this.takeOverBackPressed = takeOverBackPressed;
        }

        public Object getCallbackWhenResumeAndPause() {
            return callbackWhenResumeAndPause;
        }

        public void setCallbackWhenResumeAndPause(Object callbackWhenResumeAndPause) {
            this.callbackWhenResumeAndPause = callbackWhenResumeAndPause;
        }

        public Object getIsTitleBarImmerse() {
            return isTitleBarImmerse;
        }

        public void setIsTitleBarImmerse(Object isTitleBarImmerse) {
            this.isTitleBarImmerse = isTitleBarImmerse;
        }

        public Object getShowTitle() {
            return showTitle;
        }

        public void setShowTitle(Object showTitle) {
            this.showTitle = showTitle;
        }

        public Object getInjectCss() {
            return injectCss;
        }

        public void setInjectCss(Object injectCss) {
            this.injectCss = injectCss;
        }

        public Object getInjectJsContent() {
            return injectJsContent;
        }

        public void setInjectJsContent(Object injectJsContent) {
            this.injectJsContent = injectJsContent;
        }

        public Object getShowMsgType() {
            return showMsgType;
        }

        public void setShowMsgType(Object showMsgType) {
            this.showMsgType = showMsgType;
        }

        public Object getData() {
            return data;
        }

        /**
         * Any object can be stored here; when serialized, Gson writes it as whatever JSON its
         * runtime type produces.
         */
        public void setData(Object data) {
            this.data = data;
        }

        public String getTrace_info() {
            return trace_info;
        }

        public void setTrace_info(String trace_info) {
            this.trace_info = trace_info;
        }

        /**
         * Reads false when the key is absent, the same as an explicit false.
         */
        public boolean isMustRelationRecord() {
            return mustRelationRecord;
        }

        public void setMustRelationRecord(boolean mustRelationRecord) {
            this.mustRelationRecord = mustRelationRecord;
        }

        public String getEnvironment() {
            return environment;
        }

        public void setEnvironment(String environment) {
            this.environment = environment;
        }
    }
}
