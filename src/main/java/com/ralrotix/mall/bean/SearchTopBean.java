/*
 * Tab holder that mixes server fields, which have getters only, with fields the client fills
 * through setters: searchKey, source, searchWay, searchSource and environment. Those client fields
 * are unset until the page copies the search context in.
 */
package com.ralrotix.mall.bean;

import java.util.List;

/**
 * One tab of the search result page, from the "tabs" of the first search answer (api_id, name,
 * logo, description, selected, conditions are JSON keys). The page adds the search's key, source,
 * way and environment before handing the tab to its fragment as JSON.
 */
public class SearchTopBean {
    private int api_id;
    private String name;
    private String logo;
    private String description;
    /**
     * selected is an int flag, not a boolean, so any comparison must use the server's numeric
     * values.
     */
    private int selected;
    /**
     * Null when the tab has no sort conditions, so check before iterating.
     */
    private List<ConditionsBean> conditions;
    /**
     * searchKey and the following fields are not server data; they stay null or 0 until their
     * setters run.
     */
    private String searchKey;
    private int source;
    private int searchWay;
    private int searchSource;
    private String environment;

    public int getApi_id() {
        return api_id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getDescription() {
        return description;
    }

    public int getSelected() {
        return selected;
    }

    public List<ConditionsBean> getConditions() {
        return conditions;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getSearchWay() {
        return searchWay;
    }

    public void setSearchWay(int searchWay) {
        this.searchWay = searchWay;
    }

    public int getSearchSource() {
        return searchSource;
    }

    public void setSearchSource(int searchSource) {
        this.searchSource = searchSource;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    /**
     * One sort tab: key is its title, field the sort field sent with the search, sort_type -1 for
     * no arrow, 0 descending, 1 ascending.
     */
    public static class ConditionsBean {
        /**
         * field and key have getters only. sort_type and selected also have setters, so the page
         * can flip a condition's direction or selection in place without re-reading the answer.
         */
        private int field;
        private int sort_type;
        private String key;
        private int selected;

        public int getField() {
            return field;
        }

        public int getSort_type() {
            return sort_type;
        }

        public void setSort_type(int sort_type) {
            this.sort_type = sort_type;
        }

        public String getKey() {
            return key;
        }

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }
    }
}
