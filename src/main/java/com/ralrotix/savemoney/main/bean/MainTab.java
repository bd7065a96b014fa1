/*
 * Holds one main tab entry: identity, title and name, an order number, several image URLs, a
 * badge, login and WeChat authorization flags, and an ActionBean. The ActionBean names a launch
 * target and carries a nested LaunchParamsBean of page options. Members are plain get/set pairs
 * except where an accessor converts or renames its field. No field is validated, so every
 * reference can be null and every flag defaults to false.
 */
package com.ralrotix.savemoney.main.bean;

import com.ralrotix.base.bean.BadgeBean;

public class MainTab {

    /**
     * One of three separate image URL fields, with imgurl and after_click_img_url; none is derived
     * from another or used as a fallback when null.
     */
    private String render_img_url;
    /**
     * Kept as an int; only getIs_Big turns it into a boolean.
     */
    private int is_big;
    private String id;
    private String title;
    private String name;
    /**
     * Order value as given; nothing here sorts by it or checks for duplicates.
     */
    private int orderNum;
    private int openType;
    /**
     * content and extra are opaque strings; nothing in this class parses them.
     */
    private String content;
    private String extra;
    /**
     * May stay null; check it before reading launch or launchParams from it.
     */
    private ActionBean action;
    /**
     * Raw string kept beside the parsed action; nothing here parses it, so setting only this
     * string leaves getAction null, and the two are never kept consistent.
     */
    private String action_json_str;
    private BadgeBean badge;
    /**
     * Typed Object, so readers must check the runtime type before casting.
     */
    private Object titleUrl;
    private String imgurl;
    private String after_click_img_url;
    /**
     * Both requirement flags default to false when never set.
     */
    private boolean must_login;
    private boolean must_wechat_auth;

    /**
     * Reads isSkip, which is declared below these accessors and defaults to false.
     */
    public boolean isSkip() {
        return isSkip;
    }

    public void setSkip(boolean skip) {
        isSkip = skip;
    }

    private boolean isSkip;

    public String getRender_img_url() {
        return render_img_url;
    }

    public void setRender_img_url(String render_img_url) {
        this.render_img_url = render_img_url;
    }

    /**
     * True only when is_big equals exactly 1; for example 0, 2 or -1 all give false.
     */
    public boolean getIs_Big() {
        return is_big == 1;
    }

    /**
     * Takes the raw int rather than a boolean; the value is stored unchanged and only interpreted
     * by getIs_Big.
     */
    public void setIs_Big(int is_big) {
        this.is_big = is_big;
    }

    /**
     * The id is a String, so comparisons need equals rather than ==.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public ActionBean getAction() {
        return action;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }

    public String getAction_json_str() {
        return action_json_str;
    }

    public void setAction_json_str(String action_json_str) {
        this.action_json_str = action_json_str;
    }

    public BadgeBean getBadge() {
        return badge;
    }

    public void setBadge(BadgeBean badge) {
        this.badge = badge;
    }

    public Object getTitleUrl() {
        return titleUrl;
    }

    public void setTitleUrl(Object titleUrl) {
        this.titleUrl = titleUrl;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getAfter_click_img_url() {
        return after_click_img_url;
    }

    public void setAfter_click_img_url(String after_click_img_url) {
        this.after_click_img_url = after_click_img_url;
    }

    public boolean isMust_login() {
        return must_login;
    }

    public void setMust_login(boolean must_login) {
        this.must_login = must_login;
    }

    public boolean isMust_wechat_auth() {
        return must_wechat_auth;
    }

    public void setMust_wechat_auth(boolean must_wechat_auth) {
        this.must_wechat_auth = must_wechat_auth;
    }

    /**
     * Describes what a tab opens: a primary launch string, a secondLaunch string, launch
     * parameters and a callback URL.
     */
    public static class ActionBean {

        private String launch;
        private LaunchParamsBean launchParams;
        /**
         * Typed Object, so any value can be stored here; callers must cast or check its type.
         */
        private Object callback_url;
        /**
         * Stored apart from launch; nothing here chooses between the two.
         */
        private String secondLaunch;

        public String getSecondLaunch() {
            return secondLaunch;
        }

        public void setSecondLaunch(String secondLaunch) {
            this.secondLaunch = secondLaunch;
        }

        public String getLaunch() {
            return launch;
        }

        public void setLaunch(String launch) {
            this.launch = launch;
        }

        public LaunchParamsBean getLaunchParams() {
            return launchParams;
        }

        public void setLaunchParams(LaunchParamsBean launchParams) {
            this.launchParams = launchParams;
        }

        public Object getCallback_url() {
            return callback_url;
        }

        public void setCallback_url(Object callback_url) {
            this.callback_url = callback_url;
        }

        /**
         * Page options carried by a launch: tab, title and HTML URL strings, boolean switches that
         * all default to false, and several Object-typed slots whose content type is not fixed
         * here.
         */
        public static class LaunchParamsBean {

            private String tab;
            private String title;
            /**
             * A String here, while MainTab's own titleUrl is an Object, so one can't be assigned
             * to the other without conversion.
             */
            private String titleUrl;
            private String htmlUrl;
            private boolean withHead;
            private boolean showToolbar;
            /**
             * userPost, postData and backLaunchParams are Object-typed and stored without
             * conversion.
             */
            private Object userPost;
            private Object postData;
            private Object backLaunchParams;
            /**
             * The boolean switches from clearTop through injectCss are plain flags with no logic
             * attached in this class; each reads false until set.
             */
            private boolean clearTop;
            private boolean canBlockNetworkImg;
            private boolean reloadWhenLogin;
            private boolean reloadWhenAddCoin;
            private boolean takeOverBackPressed;
            private boolean callbackWhenResumeAndPause;
            /**
             * Its getter is named isIsTitleBarImmerse because the field name itself starts with
             * is.
             */
            private boolean isTitleBarImmerse;
            private boolean showTitle;
            private boolean injectCss;
            /**
             * injectJsContent, showMsgType and registerMessage are also Object-typed; nothing here
             * reads them.
             */
            private Object injectJsContent;
            private Object showMsgType;
            private Object registerMessage;
            /**
             * Defaults to false and is written only through setNeedLoad.
             */
            private boolean isNoNeedLoad;

            public String getTab() {
                return tab;
            }

            public void setTab(String tab) {
                this.tab = tab;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTitleUrl() {
                return titleUrl;
            }

            public void setTitleUrl(String titleUrl) {
                this.titleUrl = titleUrl;
            }

            public String getHtmlUrl() {
                return htmlUrl;
            }

            public void setHtmlUrl(String htmlUrl) {
                this.htmlUrl = htmlUrl;
            }

            public boolean isWithHead() {
                return withHead;
            }

            public void setWithHead(boolean withHead) {
                this.withHead = withHead;
            }

            public boolean isShowToolbar() {
                return showToolbar;
            }

            public void setShowToolbar(boolean showToolbar) {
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

            public boolean isClearTop() {
                return clearTop;
            }

            public void setClearTop(boolean clearTop) {
                this.clearTop = clearTop;
            }

            public boolean isCanBlockNetworkImg() {
                return canBlockNetworkImg;
            }

            public void setCanBlockNetworkImg(boolean canBlockNetworkImg) {
                this.canBlockNetworkImg = canBlockNetworkImg;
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

            public boolean isTakeOverBackPressed() {
                return takeOverBackPressed;
            }

            public void setTakeOverBackPressed(boolean takeOverBackPressed) {
                this.takeOverBackPressed = takeOverBackPressed;
            }

            public boolean isCallbackWhenResumeAndPause() {
                return callbackWhenResumeAndPause;
            }

            public void setCallbackWhenResumeAndPause(boolean callbackWhenResumeAndPause) {
                this.callbackWhenResumeAndPause = callbackWhenResumeAndPause;
            }

            public boolean isIsTitleBarImmerse() {
                return isTitleBarImmerse;
            }

            public void setIsTitleBarImmerse(boolean isTitleBarImmerse) {
                this.isTitleBarImmerse = isTitleBarImmerse;
            }

            public boolean isShowTitle() {
                return showTitle;
            }

            public void setShowTitle(boolean showTitle) {
                this.showTitle = showTitle;
            }

            public boolean isInjectCss() {
                return injectCss;
            }

            public void setInjectCss(boolean injectCss) {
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

            public Object getRegisterMessage() {
                return registerMessage;
            }

            public void setRegisterMessage(Object registerMessage) {
                this.registerMessage = registerMessage;
            }

            public boolean isNoNeedLoad() {
                return isNoNeedLoad;
            }

            /**
             * Stores its argument directly in isNoNeedLoad without negation, so setNeedLoad(true)
             * makes isNoNeedLoad() return true.
             */
            public void setNeedLoad(boolean needLoad) {
                isNoNeedLoad = needLoad;
            }
        }
    }

}
