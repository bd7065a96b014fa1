/*
 * Holds one category with no logic of its own: every getter returns its field as stored, and every
 * setter replaces it.
 */
package com.ralrotix.savemoney.home.bean;

import java.util.List;

/**
 * One category from the server: id, name, icon, the action that opens it and its sub-categories
 * (which are ClassifyBeans again, one level down). Gson fills the fields by their JSON names.
 */
public class ClassifyBean {
    /**
     * This is an int, so a missing id reads as 0.
     */
    private int category_id;
    private String name;
    private String logo;
    private String action;
    /**
     * Each child is another ClassifyBean, so a category tree can nest to any depth. The list is
     * null when absent, and callers must check for that before iterating.
     */
    private List<ClassifyBean> children;

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public List<ClassifyBean> getChildren() {
        return children;
    }

    public void setChildren(List<ClassifyBean> children) {
        this.children = children;
    }
}
