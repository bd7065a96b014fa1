/*
 * Plain holder of two strings with getters, setters and no checks; either value is null until set.
 */
package com.ralrotix.mall.bean;

/**
 * One line of the detail page's "who bought" marquee: a buyer's avatar and the message shown next
 * to it.
 */
public class LanternBean {
    private String avatar;
    private String content;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
