/*
 * Carries a title plus two optional display settings, a relative text size and a colour string,
 * for one money label.
 */
package com.ralrotix.base.bean;

public class MoneyYuanBean {
    private String title;
    private int relativeTextSize;
    private String yuanColor;

    /**
     * Delegates to the full constructor, leaving relativeTextSize at 0 and yuanColor null, the
     * same values the fields hold when never set.
     */
    public MoneyYuanBean(String title) {
        this(title,0,null);
    }

    public MoneyYuanBean(String title, int relativeTextSize, String yuanColor) {
        this.title = title;
        this.relativeTextSize = relativeTextSize;
        this.yuanColor = yuanColor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRelativeTextSize() {
        return relativeTextSize;
    }

    public void setRelativeTextSize(int relativeTextSize) {
        this.relativeTextSize = relativeTextSize;
    }

    public String getYuanColor() {
        return yuanColor;
    }

    public void setYuanColor(String yuanColor) {
        this.yuanColor = yuanColor;
    }
}
