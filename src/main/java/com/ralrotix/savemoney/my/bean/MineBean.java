/*
 * Plain holder with public fields for an entry's action, icon URL, title, hint title and showRed
 * flag.
 */
package com.ralrotix.savemoney.my.bean;

public class MineBean {
    public String action;
    public String iconUrl;
    public String title;
    public String hintTitle;
    public boolean showRed;
}
