/*
 * A process-wide isRecycle flag reached through get(), separate from the video one. The nested
 * holder class creates the single instance on the first get().
 */
package com.ralrotix.savemoney.widget;

public class ViewRecycleManager {
    private boolean isRecycle;

    public boolean isRecycle() {
        return isRecycle;
    }

    public void setRecycle(boolean recycle) {
        isRecycle = recycle;
    }

    public static ViewRecycleManager get(){
        return ViewRecycleManager.Instance.manager;
    }
    private static class Instance{
        private static ViewRecycleManager manager = new ViewRecycleManager();
    }
}
