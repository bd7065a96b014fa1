/*
 * Plain holder for one ad statistics event, with an int method type and a string status, read and
 * written through unchecked getters and setters.
 */
package com.ralrotix.advertise.net;

/**
 * 广告统计事件：methodType 为 AdverIConstans.AdMethodType 中的值，status 为附加状态。
 */
public class AdTjBean {
    private int methodType;
    private String status;

    public int getMethodType() {
        return methodType;
    }

    public void setMethodType(int methodType) {
        this.methodType = methodType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
