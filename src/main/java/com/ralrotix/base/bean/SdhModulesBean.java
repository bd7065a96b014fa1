/*
 * Describes one module with a numeric type, a title, drawing data, an icon URL, and jump
 * description, action and focus strings. The fields are protected so subclasses can read them
 * directly, and each is a plain value with a matching getter and setter.
 */
package com.ralrotix.base.bean;

import com.google.gson.annotations.SerializedName;

public class SdhModulesBean {
    /**
     * type defaults to 0 when absent, and every other field stays null.
     */
    protected int type;
    protected String title;
    protected String draw_data;
    /**
     * Kept as a String rather than a boolean.
     */
    protected String jumpActionIsFocus;
    /**
     * Filled from the JSON key icon, not from a key named leftImgUrl.
     */
    @SerializedName("icon")
    protected String leftImgUrl;
    protected String jump_desc;
    protected String jump_action;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDraw_data() {
        return draw_data;
    }

    public void setDraw_data(String draw_data) {
        this.draw_data = draw_data;
    }

    public String getJumpActionIsFocus() {
        return jumpActionIsFocus;
    }

    public void setJumpActionIsFocus(String jumpActionIsFocus) {
        this.jumpActionIsFocus = jumpActionIsFocus;
    }

    public String getLeftImgUrl() {
        return leftImgUrl;
    }

    public void setLeftImgUrl(String leftImgUrl) {
        this.leftImgUrl = leftImgUrl;
    }

    public String getJump_desc() {
        return jump_desc;
    }

    public void setJump_desc(String jump_desc) {
        this.jump_desc = jump_desc;
    }

    public String getJump_action() {
        return jump_action;
    }

    public void setJump_action(String jump_action) {
        this.jump_action = jump_action;
    }
}
