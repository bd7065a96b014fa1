/*
 * String keys used to read task and ad values, such as the task id, reward amount and ad config
 * list.
 */
package com.ralrotix.advertise.iml;

/**
 * 广告参数中的相关key
 */
public interface AdverIcons {
    String KEY_TASK_ACTION="action";
    String KEY_TASK_REWARD="reward_amount";
    String KEY_TASK_DESC="button_desc";
    String KEY_AD="ad_config_list";
    String KEY_TASK_EXTRA="taskExtra";
    String KEY_TASK_ID="taskId";
}
