/*
 * Holds a video view's playback position, pause flag and mute flag as plain values.
 */
package com.ralrotix.base.bean;

public class VideoViewCacheBean {
    /**
     * Position is kept twice, as int and as long, and the setters are independent, so callers must
     * write whichever one they later read.
     */
    private int currentDuration;
    /**
     * Both flags default to false.
     */
    private boolean isPause;
    //用户静音
    private boolean isMute;
    private long currentLongDuration;

    public long getCurrentLongDuration() {
        return currentLongDuration;
    }

    public void setCurrentLongDuration(long currentLongDuration) {
        this.currentLongDuration = currentLongDuration;
    }

    public boolean isMute() {
        return isMute;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

    public int getCurrentDuration() {
        return currentDuration;
    }

    public void setCurrentDuration(int currentDuration) {
        this.currentDuration = currentDuration;
    }

    public boolean isPause() {
        return isPause;
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }
}
