/*
 * Plain EventBus payload: what is an int code the subscriber switches on, and data is whatever the
 * poster attaches, null when built without it.
 */
package com.ralrotix.base.base;

/**
 * EventBus payload: what tells the subscriber which event it is, data is optional.
 */
public class BaseEvent {

    private int what;
    private Object data;

    public BaseEvent() {
    }

    public BaseEvent(int what) {
        this.what = what;
    }

    public BaseEvent(int what, Object data) {
        this.what = what;
        this.data = data;
    }

    public int getWhat() {
        return what;
    }

    public void setWhat(int what) {
        this.what = what;
    }

    public Object getData() {
        return data;
    }
}
