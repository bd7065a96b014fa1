/*
 * Plain data holder for coupon display state: a numeric countdown with a separately formatted text
 * form, a display flag and a reward amount kept as a String.
 */
package com.ralrotix.mall.bean;

public class CouponShowBean {
    /**
     * countdown and countdown_format are independent fields; nothing here keeps them in step, so
     * update both together.
     */
    private long countdown;
    private String countdown_format;
    private boolean display;
    private String reward_amount;

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public String getCountdown_format() {
        return countdown_format;
    }

    public void setCountdown_format(String countdown_format) {
        this.countdown_format = countdown_format;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public String getReward_amount() {
        return reward_amount;
    }

    public void setReward_amount(String reward_amount) {
        this.reward_amount = reward_amount;
    }
}
