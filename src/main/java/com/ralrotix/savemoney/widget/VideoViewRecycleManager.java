/*
 * A process-wide isRecycle flag reached through get(). The nested holder class creates the single
 * instance when get() is first called.
 */
package com.ralrotix.savemoney.widget;

public class VideoViewRecycleManager {
    private boolean isRecycle;

    public boolean isRecycle() {
        return isRecycle;
    }

    public void setRecycle(boolean recycle) {
        isRecycle = recycle;
    }

    public static VideoViewRecycleManager get(){
        return VideoViewRecycleManager.Instance.manager;
    }
    private static class Instance{
        private static VideoViewRecycleManager manager = new VideoViewRecycleManager();
    }
}
