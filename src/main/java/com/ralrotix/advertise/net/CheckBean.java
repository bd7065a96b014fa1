/*
 * Gson-mapped result of the sign-in request, holding the sign-in texts, weekly and total sign-in
 * counts, reward amounts, a top-level ad config list and a nested task description with its own ad
 * configs. The two fields whose Java names differ from their JSON keys use @SerializedName; the
 * rest use snake_case names that must equal the keys. Getters and setters do no checks, so absent
 * keys leave ints at 0 and objects, lists and strings at null.
 */
package com.ralrotix.advertise.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckBean {
    /**
     * JSON key desc fills signTitle and second_desc fills signDescribe; the Java names can change,
     * the annotation values cannot.
     */
    @SerializedName("desc")
    private String signTitle;
    @SerializedName("second_desc")
    private String signDescribe;
    /**
     * Without an annotation, Gson's default naming matches this field to the JSON key of exactly
     * the same name, so renaming it stops it being filled.
     */
    private int checked_in_times_in_week;
    private int checked_in_days;
    private int amount;
    private int next_base_reward_amount;

    public int getChecked_in_times_in_week() {
        return checked_in_times_in_week;
    }

    public void setChecked_in_times_in_week(int checked_in_times_in_week) {
        this.checked_in_times_in_week = checked_in_times_in_week;
    }

    public String getSignTitle() {
        return signTitle;
    }

    public void setSignTitle(String signTitle) {
        this.signTitle = signTitle;
    }

    public String getSignDescribe() {
        return signDescribe;
    }

    public void setSignDescribe(String signDescribe) {
        this.signDescribe = signDescribe;
    }

    public int getNext_base_reward_amount() {
        return next_base_reward_amount;
    }

    public void setNext_base_reward_amount(int next_base_reward_amount) {
        this.next_base_reward_amount = next_base_reward_amount;
    }

    public int getNext_multiple() {
        return next_multiple;
    }

    public void setNext_multiple(int next_multiple) {
        this.next_multiple = next_multiple;
    }

    /**
     * Declared after its accessors; where a field sits in the class has no effect on parsing.
     */
    private int next_multiple;


    public int getChecked_in_days() {
        return checked_in_days;
    }

    public void setChecked_in_days(int checked_in_days) {
        this.checked_in_days = checked_in_days;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public CanJoinTaskInfoBean getCan_join_task_info() {
        return can_join_task_info;
    }

    public void setCan_join_task_info(CanJoinTaskInfoBean can_join_task_info) {
        this.can_join_task_info = can_join_task_info;
    }

    /**
     * Stays null when the response has no can_join_task_info object, so callers should check it
     * before reading its fields.
     */
    private CanJoinTaskInfoBean can_join_task_info;

    public List<AdConfigBean> getAd_config_list() {
        return ad_config_list;
    }

    public void setAd_config_list(List<AdConfigBean> ad_config_list) {
        this.ad_config_list = ad_config_list;
    }

    /**
     * Top-level ad configs, separate from the list inside CanJoinTaskInfoBean; either one may be
     * null.
     */
    private List<AdConfigBean> ad_config_list;

    /**
     * Being static, it can be created without an enclosing CheckBean instance, as Gson needs for
     * nested objects.
     */
    public static class CanJoinTaskInfoBean{

        private String action;
        private int app_task_type;
        /**
         * The field name botton_desc must equal the JSON key as spelled, under the same default
         * naming.
         */
        private String botton_desc;
        private int completed_time;
        private String icon;
        /**
         * Held as an int, so a JSON number parses into it but a JSON true or false would fail to
         * parse.
         */
        private int is_completed;
        private int single_reward_amount;
        private String sub_title;
        private int time_limit;
        private String title;
        /**
         * This task's own ad configs, not shared with the top-level ad_config_list of CheckBean.
         */
        private List<AdConfigBean> ad_config_list;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public int getApp_task_type() {
            return app_task_type;
        }

        public void setApp_task_type(int app_task_type) {
            this.app_task_type = app_task_type;
        }

        public String getBotton_desc() {
            return botton_desc;
        }

        public void setBotton_desc(String botton_desc) {
            this.botton_desc = botton_desc;
        }

        public int getCompleted_time() {
            return completed_time;
        }

        public void setCompleted_time(int completed_time) {
            this.completed_time = completed_time;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getIs_completed() {
            return is_completed;
        }

        public void setIs_completed(int is_completed) {
            this.is_completed = is_completed;
        }

        public int getSingle_reward_amount() {
            return single_reward_amount;
        }

        public void setSingle_reward_amount(int single_reward_amount) {
            this.single_reward_amount = single_reward_amount;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public int getTime_limit() {
            return time_limit;
        }

        public void setTime_limit(int time_limit) {
            this.time_limit = time_limit;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<AdConfigBean> getAd_config_list() {
            return ad_config_list;
        }

        public void setAd_config_list(List<AdConfigBean> ad_config_list) {
            this.ad_config_list = ad_config_list;
        }
    }
}
