/*
 * Immutable payload: visibility is fixed at construction and read through isVisible.
 */
package com.ralrotix.base.bus.event;

/**
 * EventBus message: whether the view holding a video is visible on screen.
 */
public class VisibleEvent {

    private boolean visible;

    public VisibleEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
