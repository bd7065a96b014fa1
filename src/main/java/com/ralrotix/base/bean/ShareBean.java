/*
 * Read-only share parameters from a web page's js call; every field is a string, including
 * shareStyle, so it is compared with "1" as text, and with that style imgUrl holds image data, not
 * a link.
 */
package com.ralrotix.base.bean;

/**
 * 网页 js 调用分享时传入的参数。shareStyle 为 "1" 时分享图片，imgUrl 为图片的 base64。
 */
public class ShareBean {

    private String url;
    private String title;
    private String content;
    private String imgUrl;
    private String platform;
    private String shareStyle;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPlatform() {
        return platform;
    }

    public String getShareStyle() {
        return shareStyle;
    }
}
