/*
 * Plain holder for one task: its id, the taskExtra and jinDouValue strings, a description and the
 * list of ad configs tied to it. Getters and setters do no checks, and the list is stored and
 * returned as given.
 */
package com.ralrotix.advertise.net;

import java.util.List;

/**
 * description: 任务信息
 */
public class TaskBean {

    private String taskExtra;
    private String jinDouValue;
    /**
     * Starts at 0 here, while taskId in AdConfigBean starts at -1, so the two cannot be compared
     * for an unset value.
     */
    private int taskId;
    private String desc;

    public List<AdConfigBean> getAdConfigList() {
        return adConfigList;
    }

    public void setAdConfigList(List<AdConfigBean> adConfigList) {
        this.adConfigList = adConfigList;
    }

    private List<AdConfigBean> adConfigList;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getJinDouValue() {
        return jinDouValue;
    }

    public void setJinDouValue(String jinDouValue) {
        this.jinDouValue = jinDouValue;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTaskExtra() {
        return taskExtra;
    }

    public void setTaskExtra(String taskExtra) {
        this.taskExtra = taskExtra;
    }
}
