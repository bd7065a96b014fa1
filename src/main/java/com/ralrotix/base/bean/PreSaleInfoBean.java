/*
 * Read-only presale fields; end, tail_start and tail_end are millisecond timestamps, so they
 * compare directly with System.currentTimeMillis().
 */
package com.ralrotix.base.bean;

/**
 * 预售信息（pre_sale_info），时间均为毫秒时间戳。
 */
public class PreSaleInfoBean {

    private String deposit;//定金
    private String info;//预售说明
    private long end;//定金结束时间
    private long tail_start;//尾款开始时间
    private long tail_end;//尾款结束时间

    public String getDeposit() {
        return deposit;
    }

    public String getInfo() {
        return info;
    }

    public long getEnd() {
        return end;
    }

    public long getTail_start() {
        return tail_start;
    }

    public long getTail_end() {
        return tail_end;
    }
}
