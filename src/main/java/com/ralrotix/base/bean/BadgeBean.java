/*
 * Badge fields filled when the object is built; only status can be changed afterwards, and the
 * other values are read-only.
 */
package com.ralrotix.base.bean;

/**
 * 角标/气泡：status 1 红点，2 气泡（picture）；resident 0 表示点击后消失。
 */
public class BadgeBean {

    private int status;
    private String text;
    private int resident;
    private long timestamp;
    private String picture;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getText() {
        return text;
    }

    public int getResident() {
        return resident;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getPicture() {
        return picture;
    }
}
