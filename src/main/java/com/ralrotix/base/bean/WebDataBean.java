/*
 * Read-only page parameters; step_init is a boolean whose getter keeps the get prefix, and
 * topic_id stays 0 when not given.
 */
package com.ralrotix.base.bean;

/**
 * 网页页面参数中的 data（ConfigParams.data）：加载页展示的 logo、标题、副标题，
 * 以及 ua、介绍页地址、是否启动计步、专题 id、微信支付 Referer 域名。
 */
public class WebDataBean {

    private String logo;
    private String title;
    private String content;
    private String url;//介绍页地址
    private String ua;//自定义 UserAgent
    private boolean step_init;//是否启动计步服务
    private int topic_id;//专题 id
    private String wechat_pay_domain;//微信支付时使用的 Referer

    public String getLogo() {
        return logo;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getUa() {
        return ua;
    }

    public boolean getStep_init() {
        return step_init;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public String getWechat_pay_domain() {
        return wechat_pay_domain;
    }
}
