/*
 * Immutable EventBus payload carrying one int state code set at construction; there is no setter.
 */
package com.ralrotix.base.bus.event;

/**
 * EventBus message with the lifecycle state of the page that posts it (the product page posts
 * 0 on pause, 1 on resume, 2 on destroy).
 */
public class ActivityEvent {

    private int event;

    public ActivityEvent(int event) {
        this.event = event;
    }

    public int getEvent() {
        return event;
    }
}
