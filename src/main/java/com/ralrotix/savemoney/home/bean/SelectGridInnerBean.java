/*
 * Describes one grid entry: its text, images, order number and open type, an optional badge, login
 * and must_wechat_auth flags, and its launch target. The target appears both as a structured
 * ActionBean and as a raw action_json_str string. ActionBean nests LaunchParamsBean with page
 * options, and BadgeBean holds badge data. All three nested types are static, so they can be
 * created without an outer instance. Every field stays null, 0 or false until set, and nothing
 * here validates values.
 */
package com.ralrotix.savemoney.home.bean;

public class SelectGridInnerBean {

    private String title;
    private String titleUrl;
    private String name;
    /**
     * orderNum and openType are stored as given; nothing here sorts entries or checks the open
     * type's range.
     */
    private int orderNum;
    private int openType;
    /**
     * content and extra are free-form strings with no format enforced here.
     */
    private String content;
    private String extra;

    /**
     * The structured launch description. action_json_str carries a separate string, and this class
     * does not keep the two in step.
     */
    private ActionBean action;
    /**
     * Null when no badge has been set.
     */
    private BadgeBean badge;
    private String imgurl;
    /**
     * A second image URL beside imgurl; this class does not choose which one is used.
     */
    private String after_click_img_url;
    /**
     * must_wechat_auth and must_login default to false, so an entry with neither set reports false
     * for both.
     */
    private boolean must_wechat_auth;
    /**
     * Independent of ActionBean's own must_login; setting one does not change the other.
     */
    private boolean must_login;
    /**
     * Null unless set; this class does not parse it into the action field.
     */
    private String action_json_str;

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
    public String getTitleUrl() {
        return titleUrl;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }
    public BadgeBean getBadge() {
        return badge;
    }

    public void setBadge(BadgeBean badge) {
        this.badge = badge;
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

    public boolean isMust_wechat_auth() {
        return must_wechat_auth;
    }

    public void setMust_wechat_auth(boolean must_wechat_auth) {
        this.must_wechat_auth = must_wechat_auth;
    }

    public boolean isMust_login() {
        return must_login;
    }

    public void setMust_login(boolean must_login) {
        this.must_login = must_login;
    }

    public String getAction_json_str() {
        return action_json_str;
    }

    public void setAction_json_str(String action_json_str) {
        this.action_json_str = action_json_str;
    }

    /**
     * Names a launch target and a second launch target as strings, plus LaunchParamsBean options
     * and its own must_login flag.
     */
    public static class ActionBean {

        /**
         * launch and secondLaunch are free strings; nothing here checks them against known
         * targets.
         */
        private String launch;
        private String secondLaunch;
        private LaunchParamsBean launchParams;
        private boolean must_login;

        public String getLaunch() {
            return launch;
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

        public LaunchParamsBean getLaunchParams() {
            return launchParams;
        }

        public void setLaunchParams(LaunchParamsBean launchParams) {
            this.launchParams = launchParams;
        }

        public boolean isMust_login() {
            return must_login;
        }

        public void setMust_login(boolean must_login) {
            this.must_login = must_login;
        }

        /**
         * Options for the launched page: a tab, titles and an HTML URL, then a set of boolean
         * switches that all default to false when not set.
         */
        public static class LaunchParamsBean {

            private String tab;
            private String title;
            /**
             * This titleUrl is separate from the outer bean's titleUrl; each has its own
             * accessors.
             */
            private String titleUrl;
            private String htmlUrl;
            private boolean withHead;
            private boolean showToolbar;
            private boolean clearTop;
            private boolean canBlockNetworkImg;
            private boolean reloadWhenLogin;
            private boolean takeOverBackPressed;
            private boolean callbackWhenResumeAndPause;
            /**
             * The field name already begins with "is", so its accessors are isIsTitleBarImmerse
             * and setIsTitleBarImmerse. Keep them matched to the field when renaming any of the
             * three.
             */
            private boolean isTitleBarImmerse;
            private boolean showTitle;
            /**
             * Last of the boolean switches; like the others, it is only stored and read back.
             */
            private boolean injectCss;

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
        }
    }

    /**
     * Badge data: a status, text, a resident number, a timestamp held as a long, and a location
     * number. None of the numbers is checked against a range here.
     */
    public static class BadgeBean {

        /**
         * status, resident and location are 0 until set, which a reader cannot tell apart from an
         * explicit 0.
         */
        private int status;
        private String text;
        private int resident;
        /**
         * Held as a long, so values beyond the int range fit; this class does not fix its unit.
         */
        private long timestamp;
        private int location;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getResident() {
            return resident;
        }

        public void setResident(int resident) {
            this.resident = resident;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public int getLocation() {
            return location;
        }

        public void setLocation(int location) {
            this.location = location;
        }
    }
}
