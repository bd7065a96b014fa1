/*
 * Event codes for push work: updating the client id, receiving a new pass-through message, and
 * loading, deleting, updating and handling stored messages. Each code is passed to the BaseEvent
 * constructors with an optional data object. Subscribers switch on getWhat() to tell the events
 * apart.
 */
package com.ralrotix.push.event;

import com.ralrotix.base.base.BaseEvent;

public class PushEvent extends BaseEvent {
    /**
     * Each code is one more than the one before, so the codes run from 1 here to 16 for
     * WHAT_HANDLE_BUSINESS_DATA. Putting a new constant in the middle of the chain shifts every
     * later value.
     */
    public static final int WHAT_UPDATE_CLIENTID_START = 1;
    public static final int WHAT_UPDATE_CLIENTID_FINISH = 1 + WHAT_UPDATE_CLIENTID_START;
    public static final int WHAT_UPDATE_CLIENTID_ERROR = 1 + WHAT_UPDATE_CLIENTID_FINISH;

    /**
     * 透传接口收到新消息
     */
    public static final int WHAT_GET_NEW_MESSAGE=1+WHAT_UPDATE_CLIENTID_ERROR;

    public static final int WHAT_GET_ALL_MESSAGE_START = 1 + WHAT_GET_NEW_MESSAGE;
    public static final int WHAT_GET_ALL_MESSAGE_FINISH = 1 + WHAT_GET_ALL_MESSAGE_START;
    public static final int WHAT_GET_ALL_MESSAGE_ERROR = 1 + WHAT_GET_ALL_MESSAGE_FINISH;

    public static final int WHAT_DELETE_MESSAGE_START = 1 + WHAT_GET_ALL_MESSAGE_ERROR;
    public static final int WHAT_DELETE_MESSAGE_FINISH = 1 + WHAT_DELETE_MESSAGE_START;
    public static final int WHAT_DELETE_MESSAGE_ERROR = 1 + WHAT_DELETE_MESSAGE_FINISH;
    public static final int WHAT_UPDATE_MESSAGE_START = 1 + WHAT_DELETE_MESSAGE_ERROR;
    public static final int WHAT_UPDATE_MESSAGE_FINISH = 1 + WHAT_UPDATE_MESSAGE_START;
    public static final int WHAT_UPDATE_MESSAGE_ERROR = 1 + WHAT_UPDATE_MESSAGE_FINISH;
    public static final int WHAT_HANDLE_MESSAGE_FINISH = 1 + WHAT_UPDATE_MESSAGE_ERROR;
    public static final int WHAT_HANDLE_MESSAGE_ERROR = 1 + WHAT_HANDLE_MESSAGE_FINISH;
    public static final int WHAT_HANDLE_BUSINESS_DATA = 1 + WHAT_HANDLE_MESSAGE_ERROR;


    public PushEvent() {
        super();
    }

    public PushEvent(int what) {
        super(what);
    }

    public PushEvent(int what, Object data) {
        super(what, data);
    }
}
