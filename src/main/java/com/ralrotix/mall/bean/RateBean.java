/*
 * Plain holder of three strings with getters, setters and no checks; each stays null until set.
 */
package com.ralrotix.mall.bean;

/**
 * The one buyer comment shown on the detail page: avatar, buyer name and comment text.
 */
public class RateBean {
    private String headPic;
    private String userName;
    private String content;

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
