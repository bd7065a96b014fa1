/*
 * Pairs two theme configurations, top and bottom. Each is a ThemeBean carrying a page tone number
 * and two search-box colour strings. Accessor names follow the snake_case field names as written,
 * underscores included.
 */
package com.ralrotix.savemoney.home.bean;

import com.ralrotix.base.bean.SdhBaseBean;

public class HomeThemeBean {

    private ThemeBean top_mood_config;
    private ThemeBean bottom_mood_config;

    public ThemeBean getTop_mood_config() {
        return top_mood_config;
    }

    public void setTop_mood_config(ThemeBean top_mood_config) {
        this.top_mood_config = top_mood_config;
    }

    public ThemeBean getBottom_mood_config() {
        return bottom_mood_config;
    }

    public void setBottom_mood_config(ThemeBean bottom_mood_config) {
        this.bottom_mood_config = bottom_mood_config;
    }

    /**
     * Not static, so each ThemeBean is tied to an enclosing HomeThemeBean, and code outside must
     * create one as outer.new ThemeBean(). It also inherits whatever SdhBaseBean provides.
     */
    public class ThemeBean extends SdhBaseBean {

        /**
         * page_tone is 0 and both colour strings are null until set.
         */
        private int page_tone;
        private String search_box_color;
        private String search_box_font_color;

        public int getPage_tone() {
            return page_tone;
        }

        public void setPage_tone(int page_tone) {
            this.page_tone = page_tone;
        }

        public String getSearch_box_color() {
            return search_box_color;
        }

        public void setSearch_box_color(String search_box_color) {
            this.search_box_color = search_box_color;
        }

        public String getSearch_box_font_color() {
            return search_box_font_color;
        }

        public void setSearch_box_font_color(String search_box_font_color) {
            this.search_box_font_color = search_box_font_color;
        }
    }
}
