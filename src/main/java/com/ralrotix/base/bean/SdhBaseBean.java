/*
 * Holds one operation slot item: display fields, the jump action in two forms, login requirements,
 * display limits, a badge and an after-click image, plus three statistics fields that the showing
 * list fills in. Every field has a plain getter and setter with no validation, so limits and flags
 * must be checked by the code that uses them.
 */
package com.ralrotix.base.bean;

/**
 * 运营位通用数据（banner、弹窗、图标、二楼等）。
 * 服务器同时下发 action（对象）和 action_json_str（同一个 action 的 json 字符串），跳转时一般用后者。
 * listPositon、listPositonStr、tjType 不是服务器字段，由列表填充，用于统计。
 */
public class SdhBaseBean {

    private String id;
    private String title;
    private String name;
    private String imgurl;
    private String remark;
    private String content;
    /**
     * Object form of the action; action_json_str carries the same action as text, and setting one
     * does not update the other.
     */
    private Action action;
    private String action_json_str;
    private boolean must_login;//是否必须登录
    private boolean must_wechat_auth;//是否必须微信授权
    /**
     * A negative value of -1 means no limit, so it has to be checked before comparing with a
     * count; 3, for example, allows three showings.
     */
    private int display_limit_time;//最多展示次数，-1 不限
    /**
     * In seconds, unlike millisecond timestamps: multiply by 1000 before comparing, so 3600 means
     * 3,600,000 ms between showings.
     */
    private long display_limit_time_duration;//两次展示的间隔（秒），-1 不限
    private BadgeBean badge;//角标
    private String after_click_img_url;//点击后的图片

    /**
     * Stays 0 until the list sets it, so 0 cannot tell the first item from an unset one.
     */
    private int listPositon;//列表中的位置
    private String listPositonStr;//多维列表中的位置，如 "0-1"
    /**
     * Also 0 until the list sets it.
     */
    private int tjType;//统计类型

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

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public String getAction_json_str() {
        return action_json_str;
    }

    public void setAction_json_str(String action_json_str) {
        this.action_json_str = action_json_str;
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

    public int getDisplay_limit_time() {
        return display_limit_time;
    }

    public void setDisplay_limit_time(int display_limit_time) {
        this.display_limit_time = display_limit_time;
    }

    public long getDisplay_limit_time_duration() {
        return display_limit_time_duration;
    }

    public void setDisplay_limit_time_duration(long display_limit_time_duration) {
        this.display_limit_time_duration = display_limit_time_duration;
    }

    public BadgeBean getBadge() {
        return badge;
    }

    public void setBadge(BadgeBean badge) {
        this.badge = badge;
    }

    public String getAfter_click_img_url() {
        return after_click_img_url;
    }

    public void setAfter_click_img_url(String after_click_img_url) {
        this.after_click_img_url = after_click_img_url;
    }

    public int getListPositon() {
        return listPositon;
    }

    public void setListPositon(int listPositon) {
        this.listPositon = listPositon;
    }

    public String getListPositonStr() {
        return listPositonStr;
    }

    public void setListPositonStr(String listPositonStr) {
        this.listPositonStr = listPositonStr;
    }

    public int getTjType() {
        return tjType;
    }

    public void setTjType(int tjType) {
        this.tjType = tjType;
    }
}
