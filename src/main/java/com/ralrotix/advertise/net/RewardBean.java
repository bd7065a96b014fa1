/*
 * Gson-mapped result of completing a task. The JSON keys reward_amount and desc are mapped to
 * rewardValue and rewardDesc through SerializedName. ad_config_list and next_task_info bind by
 * their field names. The nested NextTaskInfoBean carries the action string of the next task. Any
 * key missing from the JSON leaves its field null.
 */
package com.ralrotix.advertise.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 任务完成（shop_user/mission_center/completed）的返回：奖励值为空表示没有发放奖励。
 */
public class RewardBean {
    @SerializedName("reward_amount")
    private String rewardValue;
    @SerializedName("desc")
    private String rewardDesc;
    /**
     * The field name is the JSON key here, so renaming this field would break the mapping unless a
     * SerializedName is added.
     */
    private List<AdConfigBean> ad_config_list;
    private NextTaskInfoBean next_task_info;

    public String getRewardValue() {
        return rewardValue;
    }

    public void setRewardValue(String rewardValue) {
        this.rewardValue = rewardValue;
    }

    public String getRewardDesc() {
        return rewardDesc;
    }

    public void setRewardDesc(String rewardDesc) {
        this.rewardDesc = rewardDesc;
    }

    public List<AdConfigBean> getAd_config_list() {
        return ad_config_list;
    }

    public void setAd_config_list(List<AdConfigBean> ad_config_list) {
        this.ad_config_list = ad_config_list;
    }

    public NextTaskInfoBean getNext_task_info() {
        return next_task_info;
    }

    public void setNext_task_info(NextTaskInfoBean next_task_info) {
        this.next_task_info = next_task_info;
    }

    /**
     * 下一个可做的任务
     */
    public static class NextTaskInfoBean {
        private String action;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }
    }
}
