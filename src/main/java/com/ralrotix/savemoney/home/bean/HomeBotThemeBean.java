/*
 * Public-field holder for a theme background URL and an int theme style.
 */
package com.ralrotix.savemoney.home.bean;

public class HomeBotThemeBean {
    public String themeBgUrl;
    public int themeStyle;
}
